/*
 * Gathers one online activity record's values: a DITEM and DOCNO, then the same review, bank,
 * purchase channel and receipt groups as OnlineActAddResponse, and a product list. It lacks the
 * add form's regCheck and memCheck values, and its product type has no Register. Every value is
 * final and set only through the single positional constructor.
 */
package com.zennolor.panasonic.net.response.online_act;

import java.util.List;

public class OnlineActEditResponse {
    final String DITEM;
    final String DOCNO;
    //覆核訊息
    final String PERSONID, CNAME, IDNO, regIdFront, regIdBack, POST, CITY1, CITY2, ADDR1G, TEL1A, TEL1B, TEL1C;
    //銀行訊息
    final String BANKBRCH, ACCNO, regBankbook;
    //購買通路訊息
    final String BUYCHANNEL, SHOPNAME, SHOPNAMEBH, MOBILE;
    //收據訊息
    final String INVNO, regInvoce;

    /**
     * Holds the caller's list reference directly, so later changes to that list are visible here.
     */
    final List<OnlineActEditProduct> models;

    /**
     * Matches the add form's product except for the absent Register field; static, so no outer
     * instance is needed.
     */
    public static class OnlineActEditProduct {
        final String MODEL, MODID, PDATE, GNO, VERICODE, regGuar;

        public OnlineActEditProduct(String MODEL, String MODID, String PDATE, String GNO, String VERICODE, String regGuar) {
            this.MODEL = MODEL;
            this.MODID = MODID;
            this.PDATE = PDATE;
            this.GNO = GNO;
            this.VERICODE = VERICODE;
            this.regGuar = regGuar;
        }
    }

    /**
     * Takes 23 strings, then the product list, matching declaration order with DOCNO second. Any
     * two strings passed in swapped order still compile and land in the wrong fields.
     */
    public OnlineActEditResponse(String DITEM, String DOCNO, String PERSONID, String CNAME, String IDNO, String regIdFront, String regIdBack, String POST, String CITY1, String CITY2, String ADDR1G, String TEL1A, String TEL1B, String TEL1C, String BANKBRCH, String ACCNO, String regBankbook, String BUYCHANNEL, String SHOPNAME, String SHOPNAMEBH, String MOBILE, String INVNO, String regInvoce, List<OnlineActEditProduct> models) {
        this.DITEM = DITEM;
        this.DOCNO = DOCNO;
        this.PERSONID = PERSONID;
        this.CNAME = CNAME;
        this.IDNO = IDNO;
        this.regIdFront = regIdFront;
        this.regIdBack = regIdBack;
        this.POST = POST;
        this.CITY1 = CITY1;
        this.CITY2 = CITY2;
        this.ADDR1G = ADDR1G;
        this.TEL1A = TEL1A;
        this.TEL1B = TEL1B;
        this.TEL1C = TEL1C;
        this.BANKBRCH = BANKBRCH;
        this.ACCNO = ACCNO;
        this.regBankbook = regBankbook;
        this.BUYCHANNEL = BUYCHANNEL;
        this.SHOPNAME = SHOPNAME;
        this.SHOPNAMEBH = SHOPNAMEBH;
        this.MOBILE = MOBILE;
        this.INVNO = INVNO;
        this.regInvoce = regInvoce;
        this.models = models;
    }
}

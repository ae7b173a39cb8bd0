/*
 * Gathers the values of one online activity submission: a DITEM value, the review details, bank
 * details, purchase channel, receipt, two confirmation values and a list of products. Every value
 * is a final field set once by a single positional constructor. Each entry in models is an
 * OnlineActProduct with its own model, date, code and guarantee fields.
 */
package com.zennolor.panasonic.net.response.online_act;

import java.util.List;

public class OnlineActAddResponse {
    final String DITEM;
    //覆核訊息
    final String PERSONID, CNAME, IDNO, regIdFront, regIdBack, POST, CITY1, CITY2, ADDR1G, TEL1A, TEL1B, TEL1C;
    //銀行訊息
    final String BANKBRCH, ACCNO, regBankbook;
    //購買通路訊息
    final String BUYCHANNEL, SHOPNAME, SHOPNAMEBH, MOBILE;
    //收據訊息
    final String INVNO, regInvoce;
    //余項確認訊息
    final String regCheck, memCheck;

    /**
     * Stores the caller's list reference as is, not a copy, so later changes to that list show up
     * here.
     */
    final List<OnlineActProduct> models;

    /**
     * Static nested, so a product can be built without an enclosing response instance.
     */
    public static class OnlineActProduct {
        final String MODEL, MODID, PDATE, GNO, VERICODE, Register, regGuar;

        public OnlineActProduct(String MODEL, String MODID, String PDATE, String GNO, String VERICODE, String Register, String regGuar) {
            this.MODEL = MODEL;
            this.MODID = MODID;
            this.PDATE = PDATE;
            this.GNO = GNO;
            this.VERICODE = VERICODE;
            this.Register = Register;
            this.regGuar = regGuar;
        }
    }

    /**
     * Takes 24 strings followed by the product list, in the same order as the field declarations.
     * Because all the strings share one type, two arguments passed in swapped positions still
     * compile and land in the wrong fields.
     */
    public OnlineActAddResponse(String DITEM, String PERSONID, String CNAME, String IDNO, String regIdFront, String regIdBack, String POST, String CITY1, String CITY2, String ADDR1G, String TEL1A, String TEL1B, String TEL1C, String BANKBRCH, String ACCNO, String regBankbook, String BUYCHANNEL, String SHOPNAME, String SHOPNAMEBH, String MOBILE, String INVNO, String regInvoce, String regCheck, String memCheck, List<OnlineActProduct> models) {
        this.DITEM = DITEM;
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
        this.regCheck = regCheck;
        this.memCheck = memCheck;
        this.models = models;
    }
}

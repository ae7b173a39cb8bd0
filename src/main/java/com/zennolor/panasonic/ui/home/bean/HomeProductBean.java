package com.zennolor.panasonic.ui.home.bean;

import com.zennolor.panasonic.ui.product.bean.ProductListBean;

/**
 * A hot product on Home: the same fields, in the same order, as a points-shop product line.
 */
public class HomeProductBean extends ProductListBean {
    public HomeProductBean(String autoid, String customizetext, String customizeurl, String amount, String listprice,
                           String point, String productname, String maxorderamount, String productimg) {
        super(autoid, customizetext, customizeurl, amount, listprice, point, productname, maxorderamount, productimg);
    }
}

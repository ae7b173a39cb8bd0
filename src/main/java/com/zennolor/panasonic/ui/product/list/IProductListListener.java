/*
 * Callbacks that a product row raises for a quantity tap or an info link tap.
 */
package com.zennolor.panasonic.ui.product.list;

import com.zennolor.panasonic.ui.product.bean.ProductListBean;

public interface IProductListListener {
    void onNumberClick(int position, ProductListBean data);
    void onInfoClick(String title, String url);
}

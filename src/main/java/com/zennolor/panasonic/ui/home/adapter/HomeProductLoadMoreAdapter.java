/*
 * Binds product items into the item_home_product row, showing each product's name, its point value
 * wrapped in a fixed label, and its image loaded from the product's URL.
 */
package com.zennolor.panasonic.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.home.bean.HomeProductBean;

public class HomeProductLoadMoreAdapter extends BaseQuickAdapter<HomeProductBean, BaseViewHolder> {


    public HomeProductLoadMoreAdapter() {
        super(R.layout.item_home_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductBean item) {
        String name = item.getProductname();
        String point = item.getPoint();
        String productImgURL = item.getProductimg();
        ((TextView)helper.getView(R.id.tvName)).setText(name);
        ((TextView)helper.getView(R.id.tvPoint)).setText("兌換點數："+point+"點");
        ImageView ivPhoto = helper.getView(R.id.ivPhoto);
        // Glide fetches the URL asynchronously and ties the request to this image view, so a
        // recycled row's earlier load is replaced by the new one.
        Glide.with(ivPhoto)
                .load(productImgURL)
                .into(ivPhoto);
    }

}

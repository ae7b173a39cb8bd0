/*
 * Shows one row for each chosen product on the product detail screen. For each ProductListBean the
 * adapter fills the item layout with the photo, the name, the quantity followed by "個", and the
 * line total in points.
 */
package com.zennolor.panasonic.ui.product.detail.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.product.bean.ProductListBean;

public class ProductDetailAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    public ProductDetailAdapter() {
        // Every row is inflated from item_product_detail, whose view ids convert looks up.
        super(R.layout.item_product_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {

        // 設定資料
        String productimg = item.getProductimg();
        String productname = item.getProductname();

        String point = item.getPoint();
        String number = item.getNum();
        String pointText = "";
        try {
            // Line total is unit points times quantity, e.g. "30" and "2" give "60點"; a
            // non-numeric value, such as the "數量" placeholder, throws and leaves the point view
            // empty.
            pointText = String.valueOf(Integer.valueOf(point) * Integer.valueOf(number));
            pointText += "點";
            ((TextView) helper.getView(R.id.tvPoint)).setText(pointText);
        } catch (Exception e) {
            ((TextView) helper.getView(R.id.tvPoint)).setText(pointText);
        }

        // 圖片
        ImageView imageView = helper.getView(R.id.ivPhoto);
        // Glide ties the load to the image view, so a recycled row gets its new image in place of
        // the old request.
        Glide.with(imageView).load(productimg).into(imageView);

        // 商品名稱
        ((TextView) helper.getView(R.id.tvName)).setText(productname);

        // 數量
        ((TextView) helper.getView(R.id.tvNumber)).setText(number + "個");

    }
}

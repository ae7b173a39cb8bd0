/*
 * Fills each product-list row with one product's text fields and photo, and forwards taps on the
 * info and number views to an optional listener. The listener receives the info text and its URL,
 * or the item's current position together with the item.
 */
package com.zennolor.panasonic.ui.product.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.product.bean.ProductListBean;
import com.zennolor.panasonic.ui.product.list.IProductListListener;

public class ProductListAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    /**
     * Optional; while it is unset, row taps do nothing.
     */
    private IProductListListener mListener;

    public ProductListAdapter() {
        super(R.layout.item_product_list);
    }

    public void setListener(IProductListListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        //獲取屬性
        String name = item.getProductname();
        String price = item.getListprice();
        String point = item.getPoint();
        String photo = item.getProductimg();
        String info = item.getCustomizetext();
        String number = item.getNum();
        helper.<TextView>getView(R.id.tvName).setText(name);
        helper.<TextView>getView(R.id.tvPrice).setText(price);
        helper.<TextView>getView(R.id.tvPoint).setText(point);
        helper.<TextView>getView(R.id.tvInfo).setText(info);
        helper.<TextView>getView(R.id.tvNumber).setText(number);
        ImageView imageView = helper.getView(R.id.ivPhoto);
        // Glide ties the load to the view, so a recycled row's earlier request is replaced by the
        // new photo.
        Glide.with(imageView).load(photo).into(imageView);
        helper.getView(R.id.tvInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after the rows were bound still receives
                // clicks.
                if (mListener == null) return;
                mListener.onInfoClick(info, item.getCustomizeurl());
            }
        });
        helper.getView(R.id.tvNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) return;
                // The position is looked up when the tap happens, so it reflects any change to the
                // list since the row was bound.
                mListener.onNumberClick(getItemPosition(item), item);
            }
        });
    }

}

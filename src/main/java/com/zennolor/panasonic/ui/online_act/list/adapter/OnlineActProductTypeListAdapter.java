/*
 * Shows product categories as icon-and-name cells and tracks a single selected category. The
 * selected flag lives on the data items themselves. This adapter also remembers the selected item,
 * so a tap can clear the old flag, set the new one, report the item with its position and color to
 * the listener, and redraw the whole list. refreshSelectStatus lets the owner clear the highlight
 * from outside.
 */
package com.zennolor.panasonic.ui.online_act.list.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.response.online_act.OnlineActTypeJson;
import com.zennolor.panasonic.ui.online_act.list.IOnlineActProductTypeListListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OnlineActProductTypeListAdapter extends BaseQuickAdapter<OnlineActTypeJson.OnlineActTypeListData, BaseViewHolder> {
    private IOnlineActProductTypeListListener mListener;
    static List<String> SELECTED_COLOR_LIST = new ArrayList<>(Arrays.asList("#6F57CF", "#1D3D6D", "#207AF9", "#FB923C", "#18B9E2", "#E760A1", "#22C55E", "#0DDEC2", "#54537C", "#7C5653"));
    public static String COMMON_COLOR = "#626262";
    private OnlineActTypeJson.OnlineActTypeListData mSelectedProductType = null;

    public OnlineActProductTypeListAdapter() {
        super(R.layout.item_online_act_product_type);
    }

    public void setListener(IOnlineActProductTypeListListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OnlineActTypeJson.OnlineActTypeListData item) {
        String prodKindName = item.getProdKindName();
        String imgUrl = item.getImgUrl();

        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(prodKindName);

        ImageView ivIcon = holder.getView(R.id.ivIcon);
        // 產品圖片
        Glide.with(ivIcon).load(imgUrl).into(ivIcon);
        boolean isSelected = item.isSelected();
        if (isSelected) {
            // The color is picked by position modulo the color count. With the ten entries,
            // position 12 uses index 2, and the colors repeat every ten rows.
            int index = getItemPosition(item) % SELECTED_COLOR_LIST.size();
            tvName.setTextColor(Color.parseColor(SELECTED_COLOR_LIST.get(index)));
        } else {
            tvName.setTextColor(Color.parseColor(COMMON_COLOR));
        }

        holder.getView(R.id.vRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is a reference comparison, so tapping the already selected item does
                // nothing and the listener fires only on a change.
                if (mSelectedProductType != item) {
                    if (mSelectedProductType != null) {
                        mSelectedProductType.setSelected(false);
                    }
                    mSelectedProductType = item;
                    item.setSelected(true);

                    // Computed the same way as in convert, so the color reported to the listener
                    // matches the text color drawn after the redraw.
                    int color = Color.parseColor(SELECTED_COLOR_LIST.get(getItemPosition(item) % SELECTED_COLOR_LIST.size()));

                    mListener.onClick(getItemPosition(item), item, color);

                    // The whole list is redrawn because both the old and the new selection change
                    // color.
                    notifyDataSetChanged();
                }
            }
        });

    }

    public void refreshSelectStatus() {
        // Clears only the flag on the remembered item and redraws; the reference itself is kept.
        if (mSelectedProductType != null) {
            mSelectedProductType.setSelected(false);
            notifyDataSetChanged();
        }
    }


}

/*
 * Binds each more-menu entry to one row of the item_more_list layout. The row's single title view
 * gets the entry's button name as text, and its fill and text colors come from color strings that
 * the entry carries.
 */
package com.zennolor.panasonic.ui.more.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.more.bean.MoreListBean;

public class MoreListAdapter extends BaseQuickAdapter<MoreListBean, BaseViewHolder> {
    public MoreListAdapter() {
        super(R.layout.item_more_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MoreListBean item) {
        // The background is re-set from the resource before mutate() so that this row holds its
        // own drawable copy, and the fill color set below does not tint other rows that share that
        // resource. Color.parseColor throws on any string it cannot parse.
        baseViewHolder.getView(R.id.tvMoreListTitle).setBackgroundResource(R.drawable.bg_round_home_menu);

        // 按鈕文字
        ((TextView) baseViewHolder.getView(R.id.tvMoreListTitle)).setText(item.getBtnName());

        // 按鈕邊線+背景
        ((GradientDrawable) baseViewHolder.getView(R.id.tvMoreListTitle).getBackground().mutate()).setColor(Color.parseColor(item.getBgColor()));

        // 按鈕文字顏色
        ((TextView) baseViewHolder.getView(R.id.tvMoreListTitle)).setTextColor(Color.parseColor(item.getTxtColor()));
    }
}

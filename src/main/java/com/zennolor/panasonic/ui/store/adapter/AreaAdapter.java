package com.zennolor.panasonic.ui.store.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.response.store.LocallListDataJson;

/**
 * Binds each area entry to R.layout.item_area, showing only its name in tvArea.
 */
public class AreaAdapter  extends BaseQuickAdapter<LocallListDataJson.AreaListData, BaseViewHolder> {
    public AreaAdapter() {
        super(R.layout.item_area);
    }

    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Tints clickable text with colorAccent and underlines it; the span is never attached
            // to any view here, so onClick stays empty.
            ds.setColor(getContext().getResources().getColor(R.color.colorAccent));
            ds.setUnderlineText(true);    //下划线
        }

        @Override
        public void onClick(View widget) {

        }
    };

    @Override
    protected void convert(BaseViewHolder helper, LocallListDataJson.AreaListData item) {
        ((TextView) helper.getView(R.id.tvArea)).setText(item.getName());
    }
}

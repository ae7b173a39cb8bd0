/*
 * Binds each action button of an online activity to a row showing its label. Tapping the row hands
 * the button's URL to the listener given at construction, so the owner decides what opening the
 * link means.
 */
package com.zennolor.panasonic.ui.online_act.list.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.response.online_act.OnlineActJson;
import com.zennolor.panasonic.ui.online_act.list.IOnlineActBtnListener;

public class OnlineActBtnListAdapter extends BaseQuickAdapter<OnlineActJson.OnlineActListData.OnlineActBtns, BaseViewHolder> {
    private IOnlineActBtnListener mListener;

    public OnlineActBtnListAdapter(IOnlineActBtnListener listener) {
        super(R.layout.item_online_act_product_btn);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OnlineActJson.OnlineActListData.OnlineActBtns item) {
        String actTitle = item.getBtnTxt();


        TextView tvAct = holder.getView(R.id.tvAct);

        tvAct.setText(actTitle);

        holder.getView(R.id.vRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = item.getUrl();
                // An empty URL or a missing listener makes the tap do nothing, so buttons without
                // a link stay inert.
                if (!url.isEmpty() && mListener != null) {
                    mListener.onClick(url);
                }
            }
        });
    }
}

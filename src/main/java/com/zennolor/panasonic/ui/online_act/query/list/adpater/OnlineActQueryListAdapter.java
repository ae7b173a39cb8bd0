/*
 * Fills each row of the online activity query list from an OnlineActQueryData item, using the
 * item_online_act_query layout. BaseQuickAdapter calls convert for every bound row. convert loads
 * the image with Glide and sets the title, id, status and model texts. It picks the status marker
 * and text colour from whether dsp is empty, and shows the edit button only when editSw is "1".
 * Taps on that button go to the listener given to setListener, so the listener must be set before
 * any row is tapped.
 */
package com.zennolor.panasonic.ui.online_act.query.list.adpater;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryJson;
import com.zennolor.panasonic.ui.online_act.query.list.IOnlineActQueryListener;

public class OnlineActQueryListAdapter extends BaseQuickAdapter<OnlineActQueryJson.OnlineActQueryData, BaseViewHolder> {
    /**
     * Gets the item whose edit button was tapped, and is set by the owning screen through
     * setListener.
     */
    private IOnlineActQueryListener mListener;

    public OnlineActQueryListAdapter() {
        // Layout id handed to the base adapter, which inflates it for each row.
        super(R.layout.item_online_act_query);
    }

    public void setListener(IOnlineActQueryListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OnlineActQueryJson.OnlineActQueryData item) {
        // The item's fields are read once up front, and editSw and dsp must be non-null because
        // equals and isEmpty are called on them below.
        String imgUrl = item.getImgUrl();
        String actTitle = item.getActTitle();
        String cname = item.getCname();
        String editSw = item.getEditSw();
        String cond = item.getCond();
        String dsp = item.getDsp();
        String modelList = item.getModelList();

        ImageView photoIv=helper.getView(R.id.ivPhoto);
        Glide.with(photoIv).load(imgUrl).into(photoIv);
        TextView mInfoTv=helper.getView(R.id.tvInfo);
        mInfoTv.setText(actTitle);
        TextView mIdTv=helper.getView(R.id.tvId);
        mIdTv.setText(cname);
        LinearLayout mBtnEditProductLL=helper.getView(R.id.btnEditProduct);
        // Only the exact string "1" shows the button; "0", "" or " 1" hide it with GONE, so it
        // takes no space in the row.
        if(editSw.equals("1")){
            mBtnEditProductLL.setVisibility(View.VISIBLE);
        }else {
            mBtnEditProductLL.setVisibility(View.GONE);
        }
        TextView mStatusTv=helper.getView(R.id.tvStatus);
        mStatusTv.setText(cond);
        TextView mStatusInfoTv=helper.getView(R.id.tvStatusInfo);
        mStatusInfoTv.setText(dsp);
        View mStatusRV=helper.getView(R.id.vStatus_r);
        View mStatusBV=helper.getView(R.id.vStatus_b);
        // An empty dsp shows the second status marker in the layout's text colour; a non-empty one
        // shows the first and paints both status texts red. A null dsp throws.
        if(dsp.isEmpty()){
            // INVISIBLE rather than GONE keeps both markers' space reserved, so the row layout
            // does not shift between the two status cases.
            mStatusRV.setVisibility(View.INVISIBLE);
            mStatusBV.setVisibility(View.VISIBLE);
            int textColor = ContextCompat.getColor(mStatusTv.getContext(), R.color.colorText);
            mStatusTv.setTextColor(textColor);
            mStatusInfoTv.setTextColor(textColor);
        }else {
            mStatusRV.setVisibility(View.VISIBLE);
            mStatusBV.setVisibility(View.INVISIBLE);
            mStatusTv.setTextColor(Color.RED);
            mStatusInfoTv.setTextColor(Color.RED);
        }
        TextView mModelInfoTv=helper.getView(R.id.tvModelInfo);
        mModelInfoTv.setText(modelList);

        // A fresh listener is set on every bind because rows are recycled; capturing this item
        // means a reused row reports the item it now shows, not an earlier one.
        mBtnEditProductLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(item);
            }
        });
    }
}

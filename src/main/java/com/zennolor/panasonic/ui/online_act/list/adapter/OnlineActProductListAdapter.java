/*
 * Binds each online activity to a card showing its product image (loaded through Glide), its
 * purchase and activity date ranges, its title, and a nested horizontal list of its action
 * buttons. Taps on the search and go areas send the item and its current adapter position to the
 * product listener. Button taps go to the separate button listener, which is captured when each
 * nested adapter is created, so it must be set before rows are bound.
 */
package com.zennolor.panasonic.ui.online_act.list.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.response.online_act.OnlineActJson;
import com.zennolor.panasonic.ui.online_act.list.IOnlineActBtnListener;
import com.zennolor.panasonic.ui.online_act.list.IOnlineActProductListListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnlineActProductListAdapter extends BaseQuickAdapter<OnlineActJson.OnlineActListData, BaseViewHolder> {
    private IOnlineActProductListListener mListener;
    private IOnlineActBtnListener mBtnListener;
    /**
     * Replaced by a new nested adapter on every bind, so it only refers to the buttons of the most
     * recently bound row.
     */
    private OnlineActBtnListAdapter mProductActBtnAdapter;

    public OnlineActProductListAdapter() {
        super(R.layout.item_online_act_product);
    }

    public void setListener(IOnlineActProductListListener listener) {
        mListener = listener;
    }

    public void setBtnListener(IOnlineActBtnListener listener) {
        mBtnListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OnlineActJson.OnlineActListData item) {

        String imgUrl = item.getImgUrl();
        String timeFr = item.getTimeFr();
        String timeTo = item.getTimeTo();
        String buyTimeFr = item.getBuyTimeFr();
        String buyTimeTo = item.getBuyTimeTo();
        String actTitle = item.getActTitle();
        // Copied into a new list so the reversal below does not reorder the item's own button
        // list.
        List<OnlineActJson.OnlineActListData.OnlineActBtns> actBtns = new ArrayList<>(item.getoActBtns());

        ImageView ivPhoto = holder.getView(R.id.ivPhoto);
        // 產品圖片
        Glide.with(ivPhoto).load(imgUrl).into(ivPhoto);

        holder.setText(R.id.tvBuyDate, buyTimeFr + " ~ " + buyTimeTo);

        holder.setText(R.id.tvActDate, timeFr + " ~ " + timeTo);

        holder.setText(R.id.tvInfo, actTitle);

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        mProductActBtnAdapter = new OnlineActBtnListAdapter(mBtnListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setReverseLayout(true);//加入後按鈕才能從右邊排列
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mProductActBtnAdapter);
        // 倒轉元素排列
        Collections.reverse(actBtns);
        mProductActBtnAdapter.setList(actBtns);


        holder.getView(R.id.vSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at tap time rather than bind time, so it reflects any
                // changes to the list since the row was drawn.
                mListener.onSearchClick(getItemPosition(item), item);
            }
        });

        holder.getView(R.id.vGo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onGoClick(getItemPosition(item), item);
            }
        });
    }


}

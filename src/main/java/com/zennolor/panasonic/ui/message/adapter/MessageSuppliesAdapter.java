/*
 * Binds a MessageListBean to an item_supplies_message row. It fills the top title, content title,
 * content and description, and grays the top title when the message ID is in the local
 * read_message table. Rows are filled only when MsgType is "1"; for any other type, convert sets
 * nothing. The bean's visibility flag shows or hides the lySupplies section and swaps the arrow
 * icon.
 */
package com.zennolor.panasonic.ui.message.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.database.table.read_message;
import com.zennolor.panasonic.ui.message.bean.MessageListBean;

import org.litepal.LitePal;

public class MessageSuppliesAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> {

  public MessageSuppliesAdapter() {
    super(R.layout.item_supplies_message);
  }

  @Override
  protected void convert(BaseViewHolder holder, MessageListBean item) {
    //是否顯示Item
    if (item.getMsgType().equals("1")){
      // 是否有已讀
      if (LitePal.where("msg_id like ? ", item.getPushMsgID()).find(read_message.class).size() != 0){
        // This is the same read test as the news list: one or more matching rows gives gray, and
        // otherwise black is set again because the view may be recycled.
        holder.<TextView>getView(R.id.tvSuppliesTitleTop).setTextColor(Color.parseColor("#8e8e93"));
      }
      else{
        holder.<TextView>getView(R.id.tvSuppliesTitleTop).setTextColor(Color.parseColor("#000000"));
      }
      holder.<TextView>getView(R.id.tvSuppliesTitleTop).setText(item.getTitle());
      // The supplies row shows contentTitle as a second heading under the top title.
      holder.<TextView>getView(R.id.tvSuppliesTitle).setText(item.getContentTitle());
      holder.<TextView>getView(R.id.ivSuppliesContent).setText(item.getMsgContent());
      holder.<TextView>getView(R.id.tvSuppliesDescription).setText(item.getDescription());
      if (item.getVisibility()){
        // The expanded state comes from the bean on each bind, so it follows the data rather than
        // the recycled view.
        holder.getView(R.id.lySupplies).setVisibility(View.VISIBLE);
        holder.getView(R.id.ivSuppliesopen).setBackgroundResource(R.mipmap.icon_toparrow);
      }
      else{
        holder.getView(R.id.lySupplies).setVisibility(View.GONE);
        holder.getView(R.id.ivSuppliesopen).setBackgroundResource(R.mipmap.icon_grayarrow);
      }
    }
  }
}

/*
 * Binds one MessageListBean to an item_message row in the news list. For each row, convert looks
 * up the push message ID in the local LitePal read_message table and grays the title when the
 * message has been read. It then fills the title, time and content. The phone, link and map icons
 * are shown only when the matching bean field is non-empty, and the phone and map icons launch the
 * dialer or a view intent through the adapter's context. The bean's visibility flag decides
 * whether the expanded body is shown and which arrow is drawn.
 */
package com.zennolor.panasonic.ui.message.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.database.table.read_message;
import com.zennolor.panasonic.ui.message.bean.MessageListBean;

import org.litepal.LitePal;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> {

  public MessageListAdapter() {
    super(R.layout.item_message);
  }

  @Override
  protected void convert(BaseViewHolder holder, MessageListBean item) {
    // 是否有已讀
    if (LitePal.where("msg_id like ? ", item.getPushMsgID()).find(read_message.class).size() != 0){
      // One or more read_message rows whose msg_id matches the push ID count as read, and the
      // title turns gray.
      holder.<TextView>getView(R.id.tvMessageNewsTitle).setTextColor(Color.parseColor("#8e8e93"));
    }
    else{
      // Black is set explicitly because rows are recycled, so a view that last showed a read
      // message would otherwise stay gray.
      holder.<TextView>getView(R.id.tvMessageNewsTitle).setTextColor(Color.parseColor("#000000"));
    }
    holder.<TextView>getView(R.id.tvMessageNewsTitle).setText(item.getTitle());
    holder.<TextView>getView(R.id.tvMessageNewsTime).setText(item.getSendtime());
    holder.<TextView>getView(R.id.tvMessageNewsContent).setText(item.getMsgContent());
    //撥打電話
    if (item.getPhone().equals("")){
      // GONE rather than INVISIBLE, so a hidden icon takes no space in the row; an empty phone
      // string is what hides it.
      holder.getView(R.id.ivMessagephone).setVisibility(View.GONE);
    }
    else{
      holder.getView(R.id.ivMessagephone).setVisibility(View.VISIBLE);
      holder.getView(R.id.ivMessagephone).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // ACTION_DIAL only opens the dialer with the number filled in; the user still presses
          // call. NEW_TASK lets startActivity run from a context that may not be an Activity.
          Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhone()));
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          getContext().startActivity(intent);
        }
      });
    }
    //顯示網址圖示
    if (item.getUrl().equals("")){
      // Only visibility is set for the link icon; no click listener is attached to it here.
      holder.getView(R.id.ivMessageLink).setVisibility(View.GONE);
    }
    else{
      holder.getView(R.id.ivMessageLink).setVisibility(View.VISIBLE);
    }
    //顯示地圖
    if (item.getGoogleurl().equals("")){
      holder.getView(R.id.ivMessageMap).setVisibility(View.GONE);
    }
    else{
      holder.getView(R.id.ivMessageMap).setVisibility(View.VISIBLE);
      holder.getView(R.id.ivMessageMap).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The googleurl string is parsed as-is into a VIEW intent, so whichever installed app
          // handles that URI opens it.
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getGoogleurl()));
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          getContext().startActivity(intent);
        }
      });
    }
    //設置隱藏
    if (item.getVisibility()){
      // The flag is read from the bean on every bind, so a row's expanded state and arrow icon
      // survive view recycling.
      holder.getView(R.id.lyMessageClose).setVisibility(View.VISIBLE);
      holder.getView(R.id.ivopen).setBackgroundResource(R.mipmap.icon_toparrow);
    }
    else{
      holder.getView(R.id.lyMessageClose).setVisibility(View.GONE);
      holder.getView(R.id.ivopen).setBackgroundResource(R.mipmap.icon_grayarrow);
    }


  }
}

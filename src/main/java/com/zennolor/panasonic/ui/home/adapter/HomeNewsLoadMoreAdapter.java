/*
 * Binds news items into the item_news row for a load-more list. Each row shows the title and
 * splits the publish date into characters to fill two date views, choosing character offsets by
 * Android version.
 */
package com.zennolor.panasonic.ui.home.adapter;

import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.home.bean.HomeNewsBean;

public class HomeNewsLoadMoreAdapter extends BaseQuickAdapter<HomeNewsBean, BaseViewHolder> {

    public HomeNewsLoadMoreAdapter(){
        super(R.layout.item_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewsBean item) {
        String date = item.getPublishDate();
        // Splitting on the empty pattern gives one element per character. The API 29+ branch reads
        // indexes 0 to 7 and the other branch reads 1 to 8, skipping a leading empty element, so
        // the date needs at least eight characters.
        String day[] = date.split("");
        ((TextView)helper.getView(R.id.tvHomeNewsTitle)).setText(item.getTitle());

        //檢查版本是否為10以上
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            ((TextView)helper.getView(R.id.tvHomeNewsdate1)).setText(day[0]+day[1]+day[2]+day[3]+"."+day[4]+day[5]);
            ((TextView)helper.getView(R.id.tvHomeNewsdate2)).setText(day[6]+day[7]);
        }else {
            ((TextView)helper.getView(R.id.tvHomeNewsdate1)).setText(day[1]+day[2]+day[3]+day[4]+"."+day[5]+day[6]);
            ((TextView)helper.getView(R.id.tvHomeNewsdate2)).setText(day[7]+day[8]);
        }




    }


    /**
     * Paints span text in the accent color with an underline; clicking it does nothing.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getContext().getResources().getColor(R.color.colorAccent));
            ds.setUnderlineText(true); // underline
        }

        @Override
        public void onClick(View widget) {
        }
    };

}

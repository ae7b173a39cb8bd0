package com.zennolor.panasonic.ui.store.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.store.StoreFragment;
import com.zennolor.panasonic.ui.store.been.StoreBean;

/**
 * Renders one store row; extra contact rows appear only when the item's visibility flag is true.
 */
public class StoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {
    private StoreFragment storeFragment;

    public StoreAdapter() {
        super(R.layout.item_expandlistview);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StoreBean item) {
        // Store type codes R, D, F and B each pick a badge background and label; any other code
        // leaves the recycled view's previous badge in place.
        if ("R".equals(item.getBfType())){
            helper.getView(R.id.storetitle).setBackgroundResource(R.drawable.bg_news_round_rlist);
            ((TextView) helper.getView(R.id.storetitle)).setText("3 C\n量販");
        }
        else if ("D".equals(item.getBfType())){
            helper.getView(R.id.storetitle).setBackgroundResource(R.drawable.bg_news_round_dlist);
            ((TextView) helper.getView(R.id.storetitle)).setText("百貨\n公司");
        }
        else if ("F".equals(item.getBfType())){
            helper.getView(R.id.storetitle).setBackgroundResource(R.drawable.bg_news_round_flist);
            ((TextView) helper.getView(R.id.storetitle)).setText("維修站");
        }
        else if ("B".equals(item.getBfType())){
            helper.getView(R.id.storetitle).setBackgroundResource(R.drawable.bg_news_round_blist);
            ((TextView) helper.getView(R.id.storetitle)).setText("經銷商");
        }

        // All four texts are set before the visibility checks, because the phone check below reads
        // back the TextView's text rather than the item.
        helper.setText(R.id.tvstore, item.getStoreName());
        helper.setText(R.id.tvstorelocal, item.getAddress());
        helper.setText(R.id.tvstorephone, item.getPhone());
        helper.setText(R.id.tvstoreintroduction, item.getDescription());


        // Expanded state: show description, divider, up arrow and whichever contact icons have
        // data.
        if (item.getVisibility() == true) {
            helper.getView(R.id.tvstoreintroduction).setVisibility(View.VISIBLE);

            helper.getView(R.id.ivopen).setBackgroundResource(R.mipmap.icon_toparrow);
            helper.getView(R.id.view_line1).setVisibility(View.VISIBLE);

            helper.getView(R.id.tvstorephone).setVisibility(View.VISIBLE);

            // An empty phone hides both icon and number; the same check is repeated below with the
            // same effect.
            if (((TextView) helper.getView(R.id.tvstorephone)).getText().equals("")) {
                helper.getView(R.id.ivphone).setVisibility(View.GONE);
                helper.getView(R.id.tvstorephone).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivphone).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvstorephone).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivphone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
                        Intent phoneintent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + item.getPhone()));
                        // NEW_TASK is set because the adapter context may not be an Activity.
                        phoneintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(phoneintent);
                    }
                });
            }

            if (((TextView) helper.getView(R.id.tvstorephone)).getText().equals("")) {
                helper.getView(R.id.ivphone).setVisibility(View.GONE);
                helper.getView(R.id.tvstorephone).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivphone).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvstorephone).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivphone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent phoneintent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + item.getPhone()));
                        phoneintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(phoneintent);
                    }
                });
            }
            // getEmail() must not be null here, or equals throws; an empty string hides the mail
            // icon.
            if (item.getEmail().equals("")) {
                helper.getView(R.id.ivmail).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivmail).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivmail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + item.getEmail()));
                        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(emailIntent);
                    }
                });
            }

            // The link icon is only shown or hidden; no click handler is attached to it in this
            // method.
            if (item.getWebsite().equals("")) {
                helper.getView(R.id.ivlink).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivlink).setVisibility(View.VISIBLE);
            }

        } else {
            helper.getView(R.id.tvstoreintroduction).setVisibility(View.GONE);

            helper.getView(R.id.ivopen).setBackgroundResource(R.mipmap.icon_grayarrow);
            // Collapsed state: phone text becomes INVISIBLE, keeping its space, while the icons
            // are GONE.
            helper.getView(R.id.view_line1).setVisibility(View.GONE);

            helper.getView(R.id.tvstorephone).setVisibility(View.INVISIBLE);

            helper.getView(R.id.ivphone).setVisibility(View.GONE);
            helper.getView(R.id.ivmail).setVisibility(View.GONE);
            helper.getView(R.id.ivlink).setVisibility(View.GONE);
        }
    }
}

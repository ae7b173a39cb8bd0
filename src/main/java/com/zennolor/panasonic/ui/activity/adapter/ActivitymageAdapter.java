/*
 * Supplies the pages of a carousel banner. Each page is a full-size ImageView built in code by
 * onCreateHolder, and onBindView loads the bean's image URL or resource into it through Glide,
 * cropped to fill and given rounded corners.
 */
package com.zennolor.panasonic.ui.activity.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.activity.bean.CarouselActivityDataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ActivitymageAdapter extends BannerAdapter<CarouselActivityDataBean,ActivitymageAdapter.BannerViewHolder> {
    public ActivitymageAdapter(List<CarouselActivityDataBean> data) {
        super(data);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated, so the view's size and scaling are set here: MATCH_PARENT makes
        // each page fill the banner, and CENTER_CROP fills it without stretching.
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, CarouselActivityDataBean data, int position, int size) {

        // The launcher icon loads as a thumbnail and shows until the real image arrives. The
        // transforms run in order: first the center crop, then 20-pixel rounded corners on the
        // cropped result.
        Glide.with(holder.itemView)
                .load(data.getImg())
                .thumbnail(Glide.with(holder.itemView).load(R.mipmap.ic_launcher))
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                .into(holder.imageView);

    }

    /**
     * The holder's itemView and imageView are the same object, so binding can reach the ImageView
     * without a cast.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}

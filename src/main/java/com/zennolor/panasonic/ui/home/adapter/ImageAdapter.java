/*
 * Supplies pages to a banner carousel. onCreateHolder builds a full-size ImageView for each page
 * in code, the holder keeps a direct reference to it, and onBindView loads each carousel item's
 * image into that view with Glide.
 */
package com.zennolor.panasonic.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zennolor.panasonic.ui.home.bean.CarouselListDataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<CarouselListDataBean, ImageAdapter.BannerViewHolder> {
    public ImageAdapter(List<CarouselListDataBean> datas) {
        super(datas);
    }

    @Override
    public ImageAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes the image fill the banner page, and FIT_XY then
        // stretches the loaded bitmap to the view's bounds.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, CarouselListDataBean data, int position, int size) {

        // The transforms run in order: FitCenter scales the image to fit the target size, then
        // RoundedCorners rounds its corners with a 20-pixel radius.
        Glide.with(holder.itemView)
                .load(data.getImg())
                .apply(new RequestOptions()
                        .transforms(new FitCenter(), new RoundedCorners(20))
                )
                .into(holder.imageView);

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
        ImageView imageView;
    }
}

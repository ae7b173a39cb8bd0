/*
 * Declares the callbacks that entry views use to report a field tap, a photo-slot tap with its
 * text, container and image views, and a product deletion.
 */
package com.zennolor.panasonic.ui.online_act.enter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zennolor.panasonic.ui.custom.OnlineActEnterProduct;

/**
 * Click callbacks from the online activity entry views.
 */
public interface IOnlineActEnterListener {
    void onViewClick(View v);

    void onPicClick(RelativeLayout textV, FrameLayout imageContainerV, ImageView imageV);

    void onDeleteClick(OnlineActEnterProduct productV);
}

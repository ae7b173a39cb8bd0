/*
 * Wires OnlineActMenuFragment to its layout: the constructor finds a photo, an info text, a join
 * frame and a loading spinner and assigns them to the fragment's fields. It then attaches
 * debouncing click listeners to three views that call backNewsFragment, button_join and
 * button_inquire. Each of those three views is kept in a field so that unbind can remove its
 * listener. unbind clears everything once and throws on a second call.
 */
package com.zennolor.panasonic.ui.online_act.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.R;

/**
 * Binds OnlineActMenuFragment's views and click handlers, in the form that ButterKnife generates.
 */
public class OnlineActMenuFragment_ViewBinding implements Unbinder {
  private OnlineActMenuFragment target;

  /**
   * Kept only so unbind can remove its listener; the fragment never sees it.
   */
  private View backView;

  private View buttonJoinView;

  private View buttonInquireView;

  @UiThread
  public OnlineActMenuFragment_ViewBinding(final OnlineActMenuFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so bad layouts fail at bind time.
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'mPhotoIv'", ImageView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'mInfoTv'", TextView.class);
    target.mJoinV = Utils.findRequiredViewAsType(source, R.id.vJoin, "field 'mJoinV'", FrameLayout.class);
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    // The back view is treated as a plain View, so only the id has to exist in the layout, not any
    // particular widget type.
    view = Utils.findRequiredView(source, R.id.back, "method 'backNewsFragment'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNewsFragment();
      }
    });
    // The local view variable is reused for each clickable view, which is why each one is copied
    // into its own field first.
    view = Utils.findRequiredView(source, R.id.button_join, "method 'button_join'");
    buttonJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_join();
      }
    });
    // Same pattern for the inquire button, calling target.button_inquire on click.
    view = Utils.findRequiredView(source, R.id.button_inquire, "method 'button_inquire'");
    buttonInquireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_inquire();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineActMenuFragment target = this.target;
    // A null target means unbind already ran, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoIv = null;
    target.mInfoTv = null;
    target.mJoinV = null;
    target.loadingSpinKit = null;

    // Each listener is removed and its field cleared, so no view keeps the anonymous listener that
    // references target.
    backView.setOnClickListener(null);
    backView = null;
    buttonJoinView.setOnClickListener(null);
    buttonJoinView = null;
    buttonInquireView.setOnClickListener(null);
    buttonInquireView = null;
  }
}

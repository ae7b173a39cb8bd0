/*
 * Binds the banner page's loading spinner into HomeBannerView and sends taps on its back view to
 * backNewsFragment through a debounced listener. unbind runs once: it clears the field and the
 * listener, and a second call throws.
 */
package com.zennolor.panasonic.ui.home.bannerview;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.R;

/**
 * Binds HomeBannerView's views and its back button, in the form that ButterKnife generates.
 */
public class HomeBannerView_ViewBinding implements Unbinder {
  private HomeBannerView target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View backNewfragmentView;

  @UiThread
  public HomeBannerView_ViewBinding(final HomeBannerView target, View source) {
    this.target = target;

    View view;
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    // Required: if R.id.back_newfragment is missing from the layout, the binding throws
    // IllegalStateException at once.
    view = Utils.findRequiredView(source, R.id.back_newfragment, "method 'backNewsFragment'");
    backNewfragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNewsFragment();
      }
    });
  }

  @Override
  public void unbind() {
    HomeBannerView target = this.target;
    // target doubles as the "still bound" flag, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSpinKit = null;

    backNewfragmentView.setOnClickListener(null);
    backNewfragmentView = null;
  }
}

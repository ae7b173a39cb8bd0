/*
 * Links the WebView activity's spinner field and back button to views in its window, sending
 * back-button clicks to backNewsFragment; unbind undoes both and may run only once.
 */
package com.zennolor.panasonic.ui.slide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.R;

public class WebView_ViewBinding implements Unbinder {
  private WebView target;

  private View ibNewsContentBack;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public WebView_ViewBinding(WebView target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebView_ViewBinding(final WebView target, View source) {
    this.target = target;

    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibNewsContentBack, "method 'backNewsFragment'");
    ibNewsContentBack = view;
    // The debouncing listener drops a second click posted before the first one is handled, so a
    // double tap can't call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNewsFragment();
      }
    });
  }

  @Override
  public void unbind() {
    WebView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSpinKit = null;

    ibNewsContentBack.setOnClickListener(null);
    ibNewsContentBack = null;
  }
}

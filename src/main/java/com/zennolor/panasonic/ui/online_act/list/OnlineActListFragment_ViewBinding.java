/*
 * Wires OnlineActListFragment to its layout: the constructor finds two RecyclerViews, a divider
 * view and a loading spinner in source and assigns them to the fragment's fields, then gives the
 * back button a click listener that calls backNewsFragment. unbind undoes this, and can run only
 * once per binding.
 */
package com.zennolor.panasonic.ui.online_act.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.R;

/**
 * Binds OnlineActListFragment's views and its back button, in the form that ButterKnife generates.
 */
public class OnlineActListFragment_ViewBinding implements Unbinder {
  private OnlineActListFragment target;

  private View ibActivityContentBackView;

  @UiThread
  public OnlineActListFragment_ViewBinding(final OnlineActListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so a layout mismatch fails here at bind time rather than later.
    target.mTypeRv = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'mTypeRv'", RecyclerView.class);
    target.mProductRv = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'mProductRv'", RecyclerView.class);
    target.mTypeLineV = Utils.findRequiredView(source, R.id.vTypeLine, "field 'mTypeLineV'");
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.ibActivityContentBack, "method 'backNewsFragment'");
    ibActivityContentBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNewsFragment();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineActListFragment target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeRv = null;
    target.mProductRv = null;
    target.mTypeLineV = null;
    target.loadingSpinKit = null;

    // Removing the listener drops the view's hold on the anonymous listener, which in turn
    // references target.
    ibActivityContentBackView.setOnClickListener(null);
    ibActivityContentBackView = null;
  }
}

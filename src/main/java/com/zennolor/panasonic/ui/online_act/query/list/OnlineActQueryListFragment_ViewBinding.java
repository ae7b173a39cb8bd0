/*
 * Wires OnlineActQueryListFragment's spinner, list and all button from an inflated root view into
 * the fragment's fields, and attaches click handlers that call button_all and backNewsFragment.
 * The two clicked views are kept in fields so unbind can detach their listeners and clear every
 * reference, and unbind may run only once.
 */
package com.zennolor.panasonic.ui.online_act.query.list;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.R;

public class OnlineActQueryListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OnlineActQueryListFragment target;

  /**
   * This field and the next each hold a clicked view only so unbind can remove its listener later.
   */
  private View view7f0900b4;

  private View view7f090159;

  public OnlineActQueryListFragment_ViewBinding(final OnlineActQueryListFragment target,
      View source) {
    this.target = target;

    View view;
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.bttAll, "field 'mAllBtn' and method 'button_all'");
    target.mAllBtn = Utils.castView(view, R.id.bttAll, "field 'mAllBtn'", Button.class);
    view7f0900b4 = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners, so a
    // rapid double tap here calls button_all only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_all();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibActivityContentBack, "method 'backNewsFragment'");
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNewsFragment();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineActQueryListFragment target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSpinKit = null;
    target.mRecyclerView = null;
    target.mAllBtn = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
  }
}

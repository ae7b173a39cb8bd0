/*
 * Wires a ProductListFragment to its inflated view tree using ButterKnife. It assigns seven view
 * fields and attaches three debounced click handlers that call the fragment's back, filter and
 * confirm methods. unbind later clears all of these, and it may be called only once.
 */
package com.zennolor.panasonic.ui.product.list;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.R;

public class ProductListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings were already cleared.
   */
  private ProductListFragment target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View view7fd3;

  private View view7f20;

  private View view7d96;

  @UiThread
  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or the view has another type,
    // so a layout mismatch fails here rather than later.
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'mAccountTv'", TextView.class);
    target.mTotalPointTv = Utils.findRequiredViewAsType(source, R.id.tvTotalPoint, "field 'mTotalPointTv'", TextView.class);
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'mPointTv'", TextView.class);
    target.mMinFilterPointEt = Utils.findRequiredViewAsType(source, R.id.etMinFilterPoint, "field 'mMinFilterPointEt'", EditText.class);
    target.mMaxFilterPointEt = Utils.findRequiredViewAsType(source, R.id.etMaxFilterPoint, "field 'mMaxFilterPointEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibActivityContentBack, "method 'backNewsFragment'");
    view7fd3 = view;
    // The debouncing listener ignores extra clicks posted at nearly the same moment, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNewsFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibFilter, "method 'onFilterClicked'");
    view7f20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClicked'");
    view7d96 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before the null check, so a second call throws instead of clearing
    // the fragment's fields again.
    ProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSpinKit = null;
    target.mAccountTv = null;
    target.mTotalPointTv = null;
    target.mPointTv = null;
    target.mMinFilterPointEt = null;
    target.mMaxFilterPointEt = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    view7fd3.setOnClickListener(null);
    view7fd3 = null;
    view7f20.setOnClickListener(null);
    view7f20 = null;
    view7d96.setOnClickListener(null);
    view7d96 = null;
  }
}

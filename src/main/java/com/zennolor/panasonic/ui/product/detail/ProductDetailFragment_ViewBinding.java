/*
 * Connects ProductDetailFragment to its layout. The constructor looks up the spinner, the three
 * text views and the list in the given root view and stores them in the fragment's fields. It then
 * hooks the back button and the confirm button to the fragment's backNewsFragment and
 * onConfirmClicked methods. unbind undoes all of this and may be called only once per binding.
 */
package com.zennolor.panasonic.ui.product.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.R;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  private ProductDetailFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f090159;

  private View view7f0900aa;

  @UiThread
  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout mismatch fails at bind time rather than on first use.
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'mAccountTv'", TextView.class);
    target.mTotalPointTv = Utils.findRequiredViewAsType(source, R.id.tvTotalPoint, "field 'mTotalPointTv'", TextView.class);
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'mPointTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibActivityContentBack, "method 'backNewsFragment'");
    view7f090159 = view;
    // The debouncing listener drops clicks that arrive before the first one has been handled, so a
    // quick double tap does not run backNewsFragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backNewsFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClicked'");
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailFragment target = this.target;
    // Clearing target first makes a second call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSpinKit = null;
    target.mAccountTv = null;
    target.mTotalPointTv = null;
    target.mPointTv = null;
    target.mRecyclerView = null;

    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}

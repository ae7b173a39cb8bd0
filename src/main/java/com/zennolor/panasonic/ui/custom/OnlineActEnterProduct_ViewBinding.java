/*
 * Connects an OnlineActEnterProduct to the views of its inflated layout, in the class form that
 * ButterKnife.bind looks up by name. The constructor finds each required view under the source,
 * casts it to the field's type and assigns it. For views with click methods it also installs a
 * debouncing listener that calls the matching method on the target. It keeps its own reference to
 * every clicked view, so unbind can remove the listeners and null the target's fields. unbind may
 * run only once.
 */
package com.zennolor.panasonic.ui.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolor.panasonic.R;

public class OnlineActEnterProduct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the bindings as already released.
   */
  private OnlineActEnterProduct target;

  /**
   * Kept only so unbind can remove the click listener from each of these views.
   */
  private View productDateView;
  private View productPicView;
  private View productPicContainerView;
  private View deleteView;
  private View idSampleButtonView;
  private View idCloseView;
  private View codeSampleButtonView;
  private View codeCloseView;

  public OnlineActEnterProduct_ViewBinding(OnlineActEnterProduct target) {
    // The row is its own layout root, so it serves as both the target and the search source.
    this(target, target);
  }

  public OnlineActEnterProduct_ViewBinding(final OnlineActEnterProduct target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw IllegalStateException, and this description
    // names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tvProductDate, "field 'mProductDateTv' and method 'button_product_date'");
    target.mProductDateTv = Utils.castView(view, R.id.tvProductDate, "field 'mProductDateTv'", TextView.class);
    productDateView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a double tap runs button_product_date once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_product_date();
      }
    });
    // Views that only fill a field are found and cast in one call and are not kept, because they
    // have no listener to remove.
    target.mProductIdEt = Utils.findRequiredViewAsType(source, R.id.etProductId, "field 'mProductIdEt'", EditText.class);
    target.mProductCodeEt = Utils.findRequiredViewAsType(source, R.id.etProductCode, "field 'mProductCodeEt'", EditText.class);
    target.mProductDeviceTv = Utils.findRequiredViewAsType(source, R.id.tvProductDevice, "field 'mProductDeviceTv'", TextView.class);
    target.mProductDeviceNumTv = Utils.findRequiredViewAsType(source, R.id.tvProductDeviceNum, "field 'mProductDeviceNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vProductPic, "field 'mProductPicV' and method 'button_product_pic'");
    target.mProductPicV = Utils.castView(view, R.id.vProductPic, "field 'mProductPicV'", RelativeLayout.class);
    productPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_product_pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.vProductPicContainer, "field 'mProductPicContainerV' and method 'button_product_pic_img'");
    target.mProductPicContainerV = Utils.castView(view, R.id.vProductPicContainer, "field 'mProductPicContainerV'", FrameLayout.class);
    productPicContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_product_pic_img();
      }
    });
    target.mProductPicIv = Utils.findRequiredViewAsType(source, R.id.ivProductPic, "field 'mProductPicIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'mDeleteTv' and method 'button_delete'");
    target.mDeleteTv = Utils.castView(view, R.id.tvDelete, "field 'mDeleteTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_delete();
      }
    });
    target.mCodeSampleV = Utils.findRequiredViewAsType(source, R.id.vCodeSample, "field 'mCodeSampleV'", RelativeLayout.class);
    target.mIdSampleV = Utils.findRequiredViewAsType(source, R.id.vIdSample, "field 'mIdSampleV'", RelativeLayout.class);
    // Views that only trigger a method are never cast or stored on the target; they are kept here
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.tvIdSample, "method 'button_id_sample'");
    idSampleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_id_sample();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdClose, "method 'view_id_sample'");
    idCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_id_sample();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCodeSample, "method 'button_code_sample'");
    codeSampleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_code_sample();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCodeClose, "method 'view_code_sample'");
    codeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_code_sample();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineActEnterProduct target = this.target;
    // A second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target holds no references to the released views.
    target.mProductDateTv = null;
    target.mProductIdEt = null;
    target.mProductCodeEt = null;
    target.mProductDeviceTv = null;
    target.mProductDeviceNumTv = null;
    target.mProductPicV = null;
    target.mProductPicContainerV = null;
    target.mProductPicIv = null;
    target.mDeleteTv = null;
    target.mCodeSampleV = null;
    target.mIdSampleV = null;

    // Removing each listener drops its reference to the target, so the views no longer keep the
    // target reachable.
    productDateView.setOnClickListener(null);
    productDateView = null;
    productPicView.setOnClickListener(null);
    productPicView = null;
    productPicContainerView.setOnClickListener(null);
    productPicContainerView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    idSampleButtonView.setOnClickListener(null);
    idSampleButtonView = null;
    idCloseView.setOnClickListener(null);
    idCloseView = null;
    codeSampleButtonView.setOnClickListener(null);
    codeSampleButtonView = null;
    codeCloseView.setOnClickListener(null);
    codeCloseView = null;
  }
}

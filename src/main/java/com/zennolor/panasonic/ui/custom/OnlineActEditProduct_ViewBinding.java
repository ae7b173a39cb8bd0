/*
 * Connects OnlineActEditProduct to its inflated layout in the shape ButterKnife binders use. The
 * constructor looks up each required view by id, casts it into the target's public fields, and
 * attaches click listeners that call the target's handler methods. Views that carry listeners are
 * also kept in this object's own fields so unbind can detach them later. unbind clears the
 * target's view fields and these listeners, and it may run once.
 */
package com.zennolor.panasonic.ui.custom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolor.panasonic.R;

public class OnlineActEditProduct_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private OnlineActEditProduct target;

  private View productPicView;
  private View productPicContainerView;

  private View idSampleCloseView;
  private View idSampleButtonView;
  private View codeSampleCloseView;
  private View codeSampleButtonView;

  @UiThread
  public OnlineActEditProduct_ViewBinding(OnlineActEditProduct target) {
    // With no separate source, the target itself is searched, since the inflated children are its
    // descendants.
    this(target, target);
  }

  @UiThread
  public OnlineActEditProduct_ViewBinding(OnlineActEditProduct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that exception's message.
    target.mProductDateTv = Utils.findRequiredViewAsType(source, R.id.tvProductDate, "field 'mProductDateTv'", TextView.class);
    target.mProductIdTv = Utils.findRequiredViewAsType(source, R.id.tvProductId, "field 'mProductIdTv'", TextView.class);
    target.mProductCodeTv = Utils.findRequiredViewAsType(source, R.id.tvProductCode, "field 'mProductCodeTv'", TextView.class);
    target.mProductDeviceTv = Utils.findRequiredViewAsType(source, R.id.tvProductDevice, "field 'mProductDeviceTv'", TextView.class);
    target.mProductDeviceNumTv = Utils.findRequiredViewAsType(source, R.id.tvProductDeviceNum, "field 'mProductDeviceNumTv'", TextView.class);

    // This view is both a field and a click source, so it is looked up once, cast for the field,
    // and kept for unbind.
    View viewProductPic = Utils.findRequiredView(source, R.id.vProductPic, "field 'mProductPicV' and method 'button_product_pic'");
    target.mProductPicV = Utils.castView(viewProductPic, R.id.vProductPic, "field 'mProductPicV'", RelativeLayout.class);
    productPicView = viewProductPic;
    // A DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls the handler once.
    viewProductPic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.button_product_pic(); }
    });

    View viewProductPicContainer = Utils.findRequiredView(source, R.id.vProductPicContainer, "field 'mProductPicContainerV' and method 'button_product_pic_img'");
    target.mProductPicContainerV = Utils.castView(viewProductPicContainer, R.id.vProductPicContainer, "field 'mProductPicContainerV'", FrameLayout.class);
    productPicContainerView = viewProductPicContainer;
    // Taps on the image container go to a separate handler, which skips onViewClick and only
    // starts picking.
    viewProductPicContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.button_product_pic_img(); }
    });

    target.mProductPicIv = Utils.findRequiredViewAsType(source, R.id.ivProductPic, "field 'mProductPicIv'", ImageView.class);
    target.mCodeSampleV = Utils.findRequiredViewAsType(source, R.id.vCodeSample, "field 'mCodeSampleV'", RelativeLayout.class);
    target.mIdSampleV = Utils.findRequiredViewAsType(source, R.id.vIdSample, "field 'mIdSampleV'", RelativeLayout.class);
    // The four sample buttons are needed only for their click handlers, so no target field is set.
    // They are kept here just so unbind can remove their listeners.
    idSampleButtonView = Utils.findRequiredView(source, R.id.tvIdSample, "method 'button_id_sample'");
    idSampleButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.button_id_sample(); }
    });

    idSampleCloseView = Utils.findRequiredView(source, R.id.ivIdClose, "method 'view_id_sample'");
    idSampleCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.view_id_sample(); }
    });
    codeSampleButtonView = Utils.findRequiredView(source, R.id.tvCodeSample, "method 'button_code_sample'");
    codeSampleButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.button_code_sample(); }
    });
    codeSampleCloseView = Utils.findRequiredView(source, R.id.ivCodeClose, "method 'view_code_sample'");
    codeSampleCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.view_code_sample(); }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OnlineActEditProduct target = this.target;
    // The target is read and cleared first, so a second unbind fails at this check instead of
    // touching fields of a view already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductDateTv = null;
    target.mProductIdTv = null;
    target.mProductCodeTv = null;
    target.mProductDeviceTv = null;
    target.mProductDeviceNumTv = null;
    target.mProductPicV = null;
    target.mProductPicContainerV = null;
    target.mProductPicIv = null;
    target.mCodeSampleV = null;
    target.mIdSampleV = null;

    // Removing each listener drops the anonymous class, which holds the target, from the view.
    // Each stored view is then set to null.
    productPicView.setOnClickListener(null);
    productPicView = null;
    productPicContainerView.setOnClickListener(null);
    productPicContainerView = null;

    idSampleButtonView.setOnClickListener(null);
    idSampleButtonView = null;
    idSampleCloseView.setOnClickListener(null);
    idSampleCloseView = null;
    codeSampleButtonView.setOnClickListener(null);
    codeSampleButtonView = null;
    codeSampleCloseView.setOnClickListener(null);
    codeSampleCloseView = null;
  }
}

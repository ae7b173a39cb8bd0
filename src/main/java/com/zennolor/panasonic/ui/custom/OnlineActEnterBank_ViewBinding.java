/*
 * Binds OnlineActEnterBank to its inflated layout in the shape ButterKnife binders use. Each
 * required view is found by id and stored in the target's public fields, and the two photo views
 * get click listeners that call button_bank_pic and button_bank_pic_img. unbind reverses all of
 * this and may run once.
 */
package com.zennolor.panasonic.ui.custom;

import android.view.View;
import android.widget.EditText;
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

public class OnlineActEnterBank_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private OnlineActEnterBank target;

  private View bankPicView;
  private View bankPicContainerView;

  @UiThread
  public OnlineActEnterBank_ViewBinding(OnlineActEnterBank target) {
    // The target is searched as its own source, since the inflated views are its children.
    this(target, target);
  }

  @UiThread
  public OnlineActEnterBank_ViewBinding(OnlineActEnterBank target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.mBankCodeEt = Utils.findRequiredViewAsType(source, R.id.etBankCode, "field 'mBankCodeEt'", EditText.class);
    target.mBankAccountEt = Utils.findRequiredViewAsType(source, R.id.etBankAccount, "field 'mBankAccountEt'", EditText.class);
    target.mBankPicTitleTv = Utils.findRequiredViewAsType(source, R.id.tvBankPicTitle, "field 'mBankPicTitleTv'", TextView.class);
    target.mBankPicInfoTitleTv = Utils.findRequiredViewAsType(source, R.id.tvBankPicInfoTitle, "field 'mBankPicInfoTitleTv'", TextView.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field,
    // and kept here so unbind can remove its listener.
    View viewBankPic = Utils.findRequiredView(source, R.id.vBankPic, "field 'mBankPicV' and method 'button_bank_pic'");
    target.mBankPicV = Utils.castView(viewBankPic, R.id.vBankPic, "field 'mBankPicV'", RelativeLayout.class);
    bankPicView = viewBankPic;
    viewBankPic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.button_bank_pic(); }
    });
    View viewBankPicContainer = Utils.findRequiredView(source, R.id.vBankPicContainer, "field 'mBankPicContainerV' and method 'button_bank_pic_img'");
    target.mBankPicContainerV = Utils.castView(viewBankPicContainer, R.id.vBankPicContainer, "field 'mBankPicContainerV'", FrameLayout.class);
    bankPicContainerView = viewBankPicContainer;
    // Container taps call a different handler, which starts picking without onViewClick.
    viewBankPicContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.button_bank_pic_img(); }
    });
    target.mBankPicIv = Utils.findRequiredViewAsType(source, R.id.ivBankPic, "field 'mBankPicIv'", ImageView.class);
    target.mEditInfo1Tv = Utils.findRequiredViewAsType(source, R.id.tvEditInfo1, "field 'mEditInfo1Tv'", TextView.class);
    target.mEditInfo2Tv = Utils.findRequiredViewAsType(source, R.id.tvEditInfo2, "field 'mEditInfo2Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineActEnterBank target = this.target;
    // The target is cleared before its fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankCodeEt = null;
    target.mBankAccountEt = null;
    target.mBankPicTitleTv = null;
    target.mBankPicInfoTitleTv = null;
    target.mBankPicV = null;
    target.mBankPicContainerV = null;
    target.mBankPicIv = null;
    target.mEditInfo1Tv = null;
    target.mEditInfo2Tv = null;

    // Both listeners are removed so the views no longer hold the target through the anonymous
    // classes.
    bankPicView.setOnClickListener(null);
    bankPicView = null;
    bankPicContainerView.setOnClickListener(null);
    bankPicContainerView = null;
  }
}

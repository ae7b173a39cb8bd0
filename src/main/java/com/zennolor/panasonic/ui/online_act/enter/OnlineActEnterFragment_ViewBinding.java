/*
 * Binds an OnlineActEnterFragment to its inflated layout with Butter Knife. The constructor finds
 * each required view by id, stores typed references in the fragment's fields and attaches
 * debouncing click listeners that call the fragment's handler methods. Views that get a listener
 * are also kept in this object's own fields so unbind can detach them later. unbind clears the
 * fragment's view fields and every listener, and it can succeed only once per binding.
 */
package com.zennolor.panasonic.ui.online_act.enter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.custom.OnlineActEnterBank;
import com.zennolor.panasonic.ui.custom.OnlineActEnterProduct;
import com.zennolor.panasonic.ui.custom.OnlineActEnterUserInfo;

public class OnlineActEnterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private OnlineActEnterFragment target;

  /**
   * This field and the view fields after it keep each clickable view only so unbind can remove its
   * listener.
   */
  private View loadingMaskView;

  private View moreView;

  private View privacyView;

  private View backNewsView;

  private View addProductView;

  private View memberView;

  private View registerView;

  private View privacyTextView;

  private View backView;

  private View finishView;

  /**
   * source must contain every id looked up below; findRequiredView throws when an id is missing,
   * and castView and findRequiredViewAsType throw when the view is not of the expected class.
   */
  public OnlineActEnterFragment_ViewBinding(OnlineActEnterFragment target, View source) {
    this.target = target;

    View view;
    // The loading container is stored in a field and also given a click listener, so taps on the
    // mask go to button_loading_mask.
    view = Utils.findRequiredView(source, R.id.vLoadingContainer, "field 'loadingSpinKit' and method 'button_loading_mask'");
    target.loadingSpinKit = Utils.castView(view, R.id.vLoadingContainer, "field 'loadingSpinKit'", ConstraintLayout.class);
    loadingMaskView = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself on the main thread,
    // which keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button_loading_mask();
      }
    });
    // These views are only stored in fields and get no listener, so unbind only nulls them.
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'mPhotoIv'", ImageView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'mInfoTv'", TextView.class);
    target.mDescription1Tv = Utils.findRequiredViewAsType(source, R.id.tvDescription1, "field 'mDescription1Tv'", TextView.class);
    target.mDescription2Tv = Utils.findRequiredViewAsType(source, R.id.tvDescription2, "field 'mDescription2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'mMoreTv' and method 'button_more'");
    target.mMoreTv = Utils.castView(view, R.id.tvMore, "field 'mMoreTv'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button_more();
      }
    });
    target.mUserInfoV = Utils.findRequiredViewAsType(source, R.id.vUserInfo, "field 'mUserInfoV'", OnlineActEnterUserInfo.class);
    target.mBankV = Utils.findRequiredViewAsType(source, R.id.vBank, "field 'mBankV'", OnlineActEnterBank.class);
    // mProductV binds vProduct1 and mProductContainer binds vProduct; they are separate ids and
    // both must exist in the layout.
    target.mProductV = Utils.findRequiredViewAsType(source, R.id.vProduct1, "field 'mProductV'", OnlineActEnterProduct.class);
    target.mProductContainer = Utils.findRequiredViewAsType(source, R.id.vProduct, "field 'mProductContainer'", LinearLayout.class);
    // vAddProduct is a different view from btnAddProduct, which gets the add-product click handler
    // below.
    target.mAddProductV = Utils.findRequiredViewAsType(source, R.id.vAddProduct, "field 'mAddProductV'", RelativeLayout.class);
    // mMemberIv and mRegisterIv get no listener; clicks are bound on the separate vMember and
    // vRegister ids further down.
    target.mMemberIv = Utils.findRequiredViewAsType(source, R.id.ivMember, "field 'mMemberIv'", ImageView.class);
    target.mRegisterIv = Utils.findRequiredViewAsType(source, R.id.ivRegister, "field 'mRegisterIv'", ImageView.class);
    // ivPrivacy calls button_privacy, while the tvPrivacy text further down calls
    // textview_privacy, so the two privacy controls have separate handlers.
    view = Utils.findRequiredView(source, R.id.ivPrivacy, "field 'mPrivacyIv' and method 'button_privacy'");
    target.mPrivacyIv = Utils.castView(view, R.id.ivPrivacy, "field 'mPrivacyIv'", ImageView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button_privacy();
      }
    });
    // From here on, views are looked up only for a click handler and are not assigned to any
    // fragment field.
    view = Utils.findRequiredView(source, R.id.ibActivityContentBack, "method 'backNewsFragment'");
    backNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backNewsFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddProduct, "method 'button_addProduct'");
    addProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button_addProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.vMember, "method 'button_member'");
    memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button_member();
      }
    });
    view = Utils.findRequiredView(source, R.id.vRegister, "method 'button_register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button_register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'textview_privacy'");
    privacyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.textview_privacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'button_back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bttFinish, "method 'button_finish'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button_finish();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled first, so a second unbind fails with the exception
    // below instead of repeating the work.
    OnlineActEnterFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every fragment field that the constructor assigned, so the fragment holds no
    // references to these views after unbinding.
    target.loadingSpinKit = null;
    target.mPhotoIv = null;
    target.mInfoTv = null;
    target.mDescription1Tv = null;
    target.mDescription2Tv = null;
    target.mMoreTv = null;
    target.mUserInfoV = null;
    target.mBankV = null;
    target.mProductV = null;
    target.mProductContainer = null;
    target.mAddProductV = null;
    target.mMemberIv = null;
    target.mRegisterIv = null;
    target.mPrivacyIv = null;

    // Each listener is removed before its field is nulled; the listeners capture the fragment, so
    // leaving them would keep it reachable from the views.
    loadingMaskView.setOnClickListener(null);
    loadingMaskView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    backNewsView.setOnClickListener(null);
    backNewsView = null;
    addProductView.setOnClickListener(null);
    addProductView = null;
    memberView.setOnClickListener(null);
    memberView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    privacyTextView.setOnClickListener(null);
    privacyTextView = null;
    backView.setOnClickListener(null);
    backView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}

/*
 * Looks up the views of a user-info entry screen by id, stores them in fields of an
 * OnlineActEnterUserInfo target, and wires ten of them to no-argument click handlers on that
 * target. The two-argument constructor does all lookups in one pass over the source view and
 * throws if any id is missing or has the wrong type. For each clickable view it also keeps its own
 * reference, so that unbind can detach the listener later without reading the target. Call unbind
 * once, after construction: it clears the target's fields and the listeners, and a second call
 * throws.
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

public class OnlineActEnterUserInfo_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind; a null value marks the bindings as already cleared, which
   * is what the guard in unbind tests.
   */
  private OnlineActEnterUserInfo target;

  /**
   * Each ...ClickView field holds the raw View that received a listener. It is kept here rather
   * than read back from the target, so unbind can remove listeners after the target's fields have
   * been nulled.
   */
  private View userCityClickView;

  private View userAreaClickView;

  private View userIdClickView;

  private View pathClickView;

  private View userPicFClickView;

  private View userPicFContainerClickView;

  private View userPicBClickView;

  private View userPicBContainerClickView;

  private View invoicePicClickView;

  private View invoicePicContainerClickView;

  /**
   * Uses the target itself as the root of the lookup, so the target must be a View whose own
   * subtree contains every id below.
   */
  public OnlineActEnterUserInfo_ViewBinding(final OnlineActEnterUserInfo target) {
    this(target, target);
  }

  /**
   * Every lookup is required: if an id is absent from source, ButterKnife's Utils throws
   * IllegalStateException with the quoted field or method text. The constructor then fails partway
   * and no binding object is returned.
   */
  public OnlineActEnterUserInfo_ViewBinding(final OnlineActEnterUserInfo target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The same instance is cast into the target field, stored for
    // unbind and given the listener.
    View view;
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tvUserNameTitle, "field 'mUserNameTv'", TextView.class);
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mUserNameEt'", EditText.class);
    target.mUserHomeTitleTv = Utils.findRequiredViewAsType(source, R.id.tvUserHomeTitle, "field 'mUserHomeTitleTv'", TextView.class);
    target.mUserCityTitleTv = Utils.findRequiredViewAsType(source, R.id.tvUserCityTitle, "field 'mUserCityTitleTv'", TextView.class);
    // Looked up untyped first because the same View is needed both as a TextView for the field and
    // as the listener holder. castView throws if the view under this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvUserCity, "field 'mUserCityTv' and method 'button_user_city'");
    target.mUserCityTv = Utils.castView(view, R.id.tvUserCity, "field 'mUserCityTv'", TextView.class);
    userCityClickView = view;
    // The debouncing listener ignores further clicks until its re-enable runnable has been run on
    // the main thread. Two quick taps therefore reach button_user_city once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button_user_city(
        );
      }
    });
    target.mUserAreaTitleTv = Utils.findRequiredViewAsType(source, R.id.tvUserAreaTitle, "field 'mUserAreaTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUserArea, "field 'mUserAreaTv' and method 'button_user_area'");
    target.mUserAreaTv = Utils.castView(view, R.id.tvUserArea, "field 'mUserAreaTv'", TextView.class);
    userAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button_user_area(
        );
      }
    });
    target.mUserAddressTitleTv = Utils.findRequiredViewAsType(source, R.id.tvUserAddressTitle, "field 'mUserAddressTitleTv'", TextView.class);
    target.mUserAddressEt = Utils.findRequiredViewAsType(source, R.id.etUserAddress, "field 'mUserAddressEt'", EditText.class);
    // The clickable mUserIdTv is distinct from mUserIdEt bound later. Only this view triggers
    // button_user_id.
    view = Utils.findRequiredView(source, R.id.tvUserId, "field 'mUserIdTv' and method 'button_user_id'");
    target.mUserIdTv = Utils.castView(view, R.id.tvUserId, "field 'mUserIdTv'", TextView.class);
    userIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button_user_id(
        );
      }
    });
    target.mUserPhoneEt = Utils.findRequiredViewAsType(source, R.id.etUserPhone, "field 'mUserPhoneEt'", EditText.class);
    target.mUserTel1Et = Utils.findRequiredViewAsType(source, R.id.etUserTel1, "field 'mUserTel1Et'", EditText.class);
    target.mUserTel2Et = Utils.findRequiredViewAsType(source, R.id.etUserTel2, "field 'mUserTel2Et'", EditText.class);
    target.mUserTel3Et = Utils.findRequiredViewAsType(source, R.id.etUserTel3, "field 'mUserTel3Et'", EditText.class);
    // Same untyped-then-cast pattern as the city and area views, forwarding clicks to button_path.
    view = Utils.findRequiredView(source, R.id.tvPath, "field 'mPathTv' and method 'button_path'");
    target.mPathTv = Utils.castView(view, R.id.tvPath, "field 'mPathTv'", TextView.class);
    pathClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button_path(
        );
      }
    });
    // Bound as TextView, not EditText, so the target field must be declared as TextView or a
    // supertype for this assignment to compile.
    target.mStoreEt = Utils.findRequiredViewAsType(source, R.id.etStore, "field 'mStoreEt'", TextView.class);
    target.mBranchStoreEt = Utils.findRequiredViewAsType(source, R.id.etBranchStore, "field 'mBranchStoreEt'", EditText.class);
    target.mUserIdEt = Utils.findRequiredViewAsType(source, R.id.etUserId, "field 'mUserIdEt'", EditText.class);
    // The front-picture wrapper is a RelativeLayout; its container below is a separate FrameLayout
    // with its own handler. A tap reaches whichever view the framework dispatches it to, not both.
    view = Utils.findRequiredView(source, R.id.vUserPicF, "field 'mUserPicFV' and method 'button_user_pic_f'");
    target.mUserPicFV = Utils.castView(view, R.id.vUserPicF, "field 'mUserPicFV'", RelativeLayout.class);
    userPicFClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button_user_pic_f(
        );
      }
    });
    // The container click goes to button_user_pic_container_f, not button_user_pic_f. Each handler
    // is tied to exactly one view id.
    view = Utils.findRequiredView(source, R.id.vUserPicFContainer, "field 'mUserPicFContainerV' and method 'button_user_pic_container_f'");
    target.mUserPicFContainerV = Utils.castView(view, R.id.vUserPicFContainer, "field 'mUserPicFContainerV'", FrameLayout.class);
    userPicFContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button_user_pic_container_f(
        );
      }
    });
    target.mUserPicFIv = Utils.findRequiredViewAsType(source, R.id.ivUserPicF, "field 'mUserPicFIv'", ImageView.class);
    // Back-picture views mirror the front-picture ones: RelativeLayout wrapper, FrameLayout
    // container, and an ImageView bound without a listener.
    view = Utils.findRequiredView(source, R.id.vUserPicB, "field 'mUserPicBV' and method 'button_user_pic_b'");
    target.mUserPicBV = Utils.castView(view, R.id.vUserPicB, "field 'mUserPicBV'", RelativeLayout.class);
    userPicBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button_user_pic_b(
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.vUserPicBContainer, "field 'mUserPicBContainerV' and method 'button_user_pic_container_b'");
    target.mUserPicBContainerV = Utils.castView(view, R.id.vUserPicBContainer, "field 'mUserPicBContainerV'", FrameLayout.class);
    userPicBContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button_user_pic_container_b(
        );
      }
    });
    target.mUserPicBIv = Utils.findRequiredViewAsType(source, R.id.ivUserPicB, "field 'mUserPicBIv'", ImageView.class);
    target.mUserPicTitleTv = Utils.findRequiredViewAsType(source, R.id.tvUserPicTitle, "field 'mUserPicTitleTv'", TextView.class);
    target.mUserPicInfoTitleTv = Utils.findRequiredViewAsType(source, R.id.tvUserPicInfoTitle, "field 'mUserPicInfoTitleTv'", TextView.class);
    target.mInvoiceEt = Utils.findRequiredViewAsType(source, R.id.etInvoice, "field 'mInvoiceEt'", EditText.class);
    target.mInvoicePicTitleTv = Utils.findRequiredViewAsType(source, R.id.tvInvoicePicTitle, "field 'mInvoicePicTitleTv'", TextView.class);
    // The invoice picture follows the same wrapper and container pairing as the user pictures.
    view = Utils.findRequiredView(source, R.id.vInvoicePic, "field 'mInvoicePicV' and method 'button_invoice_pic'");
    target.mInvoicePicV = Utils.castView(view, R.id.vInvoicePic, "field 'mInvoicePicV'", RelativeLayout.class);
    invoicePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button_invoice_pic(
        );
      }
    });
    // The container's handler is named button_invoice_pic_img, breaking the ..._container_ naming
    // used for the user pictures.
    view = Utils.findRequiredView(source, R.id.vInvoicePicContainer, "field 'mInvoicePicContainerV' and method 'button_invoice_pic_img'");
    target.mInvoicePicContainerV = Utils.castView(view, R.id.vInvoicePicContainer, "field 'mInvoicePicContainerV'", FrameLayout.class);
    invoicePicContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button_invoice_pic_img(
        );
      }
    });
    target.mInvoicePicIv = Utils.findRequiredViewAsType(source, R.id.ivInvoicePic, "field 'mInvoicePicIv'", ImageView.class);
    // These two fields are assigned without the m prefix, so the target must declare them under
    // exactly these names.
    target.tvUserIdTitle = Utils.findRequiredViewAsType(source, R.id.tvUserIdTitle, "field 'tvUserIdTitle'", TextView.class);
    target.tvUserIdInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvUserIdInfoTitle, "field 'tvUserIdInfoTitle'", TextView.class);
    // Six plain TextViews, bound only for display, with no listeners attached.
    target.mEditInfo1Tv = Utils.findRequiredViewAsType(source, R.id.tvEditInfo1, "field 'mEditInfo1Tv'", TextView.class);
    target.mEditInfo2Tv = Utils.findRequiredViewAsType(source, R.id.tvEditInfo2, "field 'mEditInfo2Tv'", TextView.class);
    target.mEditInfo3Tv = Utils.findRequiredViewAsType(source, R.id.tvEditInfo3, "field 'mEditInfo3Tv'", TextView.class);
    target.mEditInfo4Tv = Utils.findRequiredViewAsType(source, R.id.tvEditInfo4, "field 'mEditInfo4Tv'", TextView.class);
    target.mEditInfo5Tv = Utils.findRequiredViewAsType(source, R.id.tvEditInfo5, "field 'mEditInfo5Tv'", TextView.class);
    target.mEditInfo6Tv = Utils.findRequiredViewAsType(source, R.id.tvEditInfo6, "field 'mEditInfo6Tv'", TextView.class);
  }

  /**
   * Must follow a completed constructor. Every ...ClickView field is then non-null, so the
   * setOnClickListener calls below cannot hit a null reference on the first call.
   */
  @Override
  public void unbind() {
    OnlineActEnterUserInfo target = this.target;
    // A second call finds target already null and throws, so the binding cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above holds for any later call.
    this.target = null;

    // Nulls every field the constructor assigned on the target, so the target keeps no view
    // references after unbinding.
    target.mUserNameTv = null;
    target.mUserNameEt = null;
    target.mUserHomeTitleTv = null;
    target.mUserCityTitleTv = null;
    target.mUserCityTv = null;
    target.mUserAreaTitleTv = null;
    target.mUserAreaTv = null;
    target.mUserAddressTitleTv = null;
    target.mUserAddressEt = null;
    target.mUserIdTv = null;
    target.mUserPhoneEt = null;
    target.mUserTel1Et = null;
    target.mUserTel2Et = null;
    target.mUserTel3Et = null;
    target.mPathTv = null;
    target.mStoreEt = null;
    target.mBranchStoreEt = null;
    target.mUserIdEt = null;
    target.mUserPicFV = null;
    target.mUserPicFContainerV = null;
    target.mUserPicFIv = null;
    target.mUserPicBV = null;
    target.mUserPicBContainerV = null;
    target.mUserPicBIv = null;
    target.mUserPicTitleTv = null;
    target.mUserPicInfoTitleTv = null;
    target.mInvoiceEt = null;
    target.mInvoicePicTitleTv = null;
    target.mInvoicePicV = null;
    target.mInvoicePicContainerV = null;
    target.mInvoicePicIv = null;
    target.tvUserIdTitle = null;
    target.tvUserIdInfoTitle = null;
    target.mEditInfo1Tv = null;
    target.mEditInfo2Tv = null;
    target.mEditInfo3Tv = null;
    target.mEditInfo4Tv = null;
    target.mEditInfo5Tv = null;
    target.mEditInfo6Tv = null;

    // Detaches each listener and drops the stored view, so the views no longer hold anonymous
    // listeners that capture the target.
    userCityClickView.setOnClickListener(null);
    userCityClickView = null;
    userAreaClickView.setOnClickListener(null);
    userAreaClickView = null;
    userIdClickView.setOnClickListener(null);
    userIdClickView = null;
    pathClickView.setOnClickListener(null);
    pathClickView = null;
    userPicFClickView.setOnClickListener(null);
    userPicFClickView = null;
    userPicFContainerClickView.setOnClickListener(null);
    userPicFContainerClickView = null;
    userPicBClickView.setOnClickListener(null);
    userPicBClickView = null;
    userPicBContainerClickView.setOnClickListener(null);
    userPicBContainerClickView = null;
    invoicePicClickView.setOnClickListener(null);
    invoicePicClickView = null;
    invoicePicContainerClickView.setOnClickListener(null);
    invoicePicContainerClickView = null;
  }
}

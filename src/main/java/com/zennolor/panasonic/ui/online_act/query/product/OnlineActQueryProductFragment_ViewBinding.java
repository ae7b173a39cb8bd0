/*
 * Connects OnlineActQueryProductFragment's view fields and click handlers to its inflated layout.
 * The constructor looks up each view by id: seven are stored in fields of the fragment, and eight
 * others get a DebouncingOnClickListener that calls one of the fragment's methods. unbind undoes
 * this by nulling the fragment's fields, detaching every listener and dropping the fragment. It
 * may run only once per binding.
 */
package com.zennolor.panasonic.ui.online_act.query.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolor.panasonic.R;

/**
 * Binds OnlineActQueryProductFragment's views and click handlers, in the form that ButterKnife generates.
 */
public class OnlineActQueryProductFragment_ViewBinding implements Unbinder {
  /**
   * This keeps the fragment until unbind. A null value marks the binding as already cleared.
   */
  private OnlineActQueryProductFragment target;

  /**
   * Each clickable view is kept in a field like this one only so that unbind can remove its
   * listener later.
   */
  private View ibActivityContentBackView;

  private View btnIdSampleView;

  private View ibIdSampleCloseView;

  private View btnCodeSampleView;

  private View ibCodeSampleCloseView;

  private View ivArrowLeftWhiteView;

  private View bttnSubmitView;

  private View bttLoadingMaskView;

  /**
   * This must run on the main thread because it touches views. source is the root the fragment's
   * layout was inflated into.
   */
  @UiThread
  public OnlineActQueryProductFragment_ViewBinding(final OnlineActQueryProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted description names the field in that error message.
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.vLoadingContainer, "field 'loadingSpinKit'", ConstraintLayout.class);
    target.mIdSampleV = Utils.findRequiredViewAsType(source, R.id.vIdSample, "field 'mIdSampleV'", RelativeLayout.class);
    target.mCodeSampleV = Utils.findRequiredViewAsType(source, R.id.vCodeSample, "field 'mCodeSampleV'", RelativeLayout.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'mInfoTv'", TextView.class);
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'mPhotoIv'", ImageView.class);
    target.mProductIdEt = Utils.findRequiredViewAsType(source, R.id.etProductId, "field 'mProductIdEt'", EditText.class);
    target.mProductCodeEt = Utils.findRequiredViewAsType(source, R.id.etProductCode, "field 'mProductCodeEt'", EditText.class);
    // The same local is reused for each clickable view. Its value is copied to a field first so
    // unbind can still reach the view.
    view = Utils.findRequiredView(source, R.id.ibActivityContentBack, "method 'backNewsFragment'");
    ibActivityContentBackView = view;
    // DebouncingOnClickListener ignores a second click that lands before it re-enables itself on
    // the next main-thread pass. This keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler is reached through the final target captured by the constructor, not through
        // the field. It would still be called if clicked after unbind, except that unbind removes
        // the listener first.
        target.backNewsFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIdSample, "method 'button_id_sample'");
    btnIdSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_id_sample();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibIdSampleClose, "method 'view_id_sample'");
    ibIdSampleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_id_sample();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCodeSample, "method 'button_code_sample'");
    btnCodeSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_code_sample();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibCodeSampleClose, "method 'view_code_sample'");
    ibCodeSampleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_code_sample();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivArrowLeftWhite, "method 'button_back'");
    ivArrowLeftWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bttnSubmit, "method 'button_send'");
    bttnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_send();
      }
    });
    // The loading mask gets a listener too, so taps on it go to button_loading_mask and not to the
    // views beneath it.
    view = Utils.findRequiredView(source, R.id.bttLoadingMask, "method 'button_loading_mask'");
    bttLoadingMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_loading_mask();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineActQueryProductFragment target = this.target;
    // A second unbind fails loudly instead of silently running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the clean-up, so a repeat call is caught even if a
    // later step throws.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that has been torn
    // down.
    target.loadingSpinKit = null;
    target.mIdSampleV = null;
    target.mCodeSampleV = null;
    target.mInfoTv = null;
    target.mPhotoIv = null;
    target.mProductIdEt = null;
    target.mProductCodeEt = null;

    // Each listener captures the fragment, so it is removed from its view before the view
    // reference is dropped. Otherwise the view would keep the fragment reachable.
    ibActivityContentBackView.setOnClickListener(null);
    ibActivityContentBackView = null;
    btnIdSampleView.setOnClickListener(null);
    btnIdSampleView = null;
    ibIdSampleCloseView.setOnClickListener(null);
    ibIdSampleCloseView = null;
    btnCodeSampleView.setOnClickListener(null);
    btnCodeSampleView = null;
    ibCodeSampleCloseView.setOnClickListener(null);
    ibCodeSampleCloseView = null;
    ivArrowLeftWhiteView.setOnClickListener(null);
    ivArrowLeftWhiteView = null;
    bttnSubmitView.setOnClickListener(null);
    bttnSubmitView = null;
    bttLoadingMaskView.setOnClickListener(null);
    bttLoadingMaskView = null;
  }
}

/*
 * Wires the user query fragment to its layout. The constructor looks up each required view in the
 * given root and assigns five of them to fields of the fragment. It also attaches debounced click
 * listeners that call the fragment's handler methods. The four clickable views are kept in fields
 * so that unbind can detach their listeners later. unbind must run once, after the views are no
 * longer used; a second call throws.
 */
package com.zennolor.panasonic.ui.online_act.query.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolor.panasonic.R;

public class OnlineActQueryUserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private OnlineActQueryUserFragment target;

  private View view7f090378;

  private View view7f090159;

  private View view7f0900a9;

  private View view7f0900b6;

  @UiThread
  public OnlineActQueryUserFragment_ViewBinding(final OnlineActQueryUserFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at
    // binding time rather than later as a null field. This one view is both the loadingSpinKit
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.vLoadingContainer, "field 'loadingSpinKit' and method 'button_loading_mask'");
    target.loadingSpinKit = Utils.castView(view, R.id.vLoadingContainer, "field 'loadingSpinKit'", ConstraintLayout.class);
    view7f090378 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls button_loading_mask once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_loading_mask();
      }
    });
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'mPhotoIv'", ImageView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'mInfoTv'", TextView.class);
    target.etUserNameCompany = Utils.findRequiredViewAsType(source, R.id.etUserNameCompany, "field 'etUserNameCompany'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.etUserPhone, "field 'etUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibActivityContentBack, "method 'backNewsFragment'");
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNewsFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'button_back'");
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bttSend, "method 'button_send'");
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the fragment's fields can still be cleared through it after the
    // instance field is nulled.
    OnlineActQueryUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSpinKit = null;
    target.mPhotoIv = null;
    target.mInfoTv = null;
    target.etUserNameCompany = null;
    target.etUserPhone = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so the
    // views no longer keep it reachable.
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
  }
}

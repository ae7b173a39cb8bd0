/*
 * Connects the online-act edit fragment to its inflated layout. The constructor looks up each view
 * by id inside the given source view, stores it in a field of the fragment and, for clickable
 * views, attaches a listener that forwards the click to a fragment method. Each view that got a
 * listener is also kept in this object's own fields so unbind can detach it later. The constructor
 * runs on the UI thread once the layout exists, and unbind may be called only once; a second call
 * throws IllegalStateException.
 */
package com.zennolor.panasonic.ui.online_act.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.custom.OnlineActEditProduct;
import com.zennolor.panasonic.ui.custom.OnlineActEnterBank;
import com.zennolor.panasonic.ui.custom.OnlineActEnterUserInfo;

public class OnlineActEditFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private OnlineActEditFragment target;
    /**
     * Each View field here holds one view that received a click listener, kept only so unbind can
     * clear that listener.
     */
    private View view7f090159;
    private View view7f0900a9;
    private View view7f0900b5;
    private View view7f09018d;
    private View view7f09030d;
    private View view7f09031b;
    private View view7f090378;

    @UiThread
    public OnlineActEditFragment_ViewBinding(final OnlineActEditFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is not found in the source layout; the description
        // string names the field and method for that error message.
        View view = Utils.findRequiredView(source, R.id.vLoadingContainer, "field 'loadingSpinKit' and method 'button_loading_mask'");
        // castView throws if the found view is not a ConstraintLayout, so a changed view type in
        // the layout fails at bind time rather than later.
        target.loadingSpinKit = (ConstraintLayout) Utils.castView(view, R.id.vLoadingContainer, "field 'loadingSpinKit'", ConstraintLayout.class);
        this.view7f090378 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap invokes the
        // fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Calls the captured constructor parameter, not this.target, so the listener does
                // not depend on the field; that is why unbind removes each listener itself.
                target.button_loading_mask();
            }
        });
        // Views with no click handler are looked up and cast in one call and not kept here, since
        // unbind has no listener to remove from them.
        target.mPhotoIv = (ImageView) Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'mPhotoIv'", ImageView.class);
        target.mInfoTv = (TextView) Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'mInfoTv'", TextView.class);
        target.mDescription1Tv = (TextView) Utils.findRequiredViewAsType(source, R.id.tvDescription1, "field 'mDescription1Tv'", TextView.class);
        target.mDescription2Tv = (TextView) Utils.findRequiredViewAsType(source, R.id.tvDescription2, "field 'mDescription2Tv'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tvMore, "field 'mMoreTv' and method 'button_more'");
        target.mMoreTv = (TextView) Utils.castView(view2, R.id.tvMore, "field 'mMoreTv'", TextView.class);
        this.view7f09030d = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.button_more();
            }
        });
        target.mUserInfoV = (OnlineActEnterUserInfo) Utils.findRequiredViewAsType(source, R.id.vUserInfo, "field 'mUserInfoV'", OnlineActEnterUserInfo.class);
        target.mBankV = (OnlineActEnterBank) Utils.findRequiredViewAsType(source, R.id.vBank, "field 'mBankV'", OnlineActEnterBank.class);
        target.mErrorMsgTv = (TextView) Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'mErrorMsgTv'", TextView.class);
        target.mProductV = (OnlineActEditProduct) Utils.findRequiredViewAsType(source, R.id.vProduct1, "field 'mProductV'", OnlineActEditProduct.class);
        target.mProductContainer = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.vProduct, "field 'mProductContainer'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.ivPrivacy, "field 'mPrivacyIv' and method 'button_privacy'");
        target.mPrivacyIv = (ImageView) Utils.castView(view3, R.id.ivPrivacy, "field 'mPrivacyIv'", ImageView.class);
        this.view7f09018d = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.button_privacy();
            }
        });
        // Views that only have a click handler are not assigned to any fragment field; the local
        // reference exists solely for the listener.
        View view4 = Utils.findRequiredView(source, R.id.ibActivityContentBack, "method 'backNewsFragment'");
        this.view7f090159 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.backNewsFragment();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'textview_privacy'");
        this.view7f09031b = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.textview_privacy();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.btnBack, "method 'button_back'");
        this.view7f0900a9 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.button_back();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.bttFinish, "method 'button_finish'");
        this.view7f0900b5 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.button_finish();
            }
        });
    }

    @CallSuper
    public void unbind() {
        OnlineActEditFragment target = this.target;
        if (target != null) {
            // Clearing target first means a repeated call finds null and reaches the exception
            // below.
            this.target = null;
            target.loadingSpinKit = null;
            target.mPhotoIv = null;
            target.mInfoTv = null;
            target.mDescription1Tv = null;
            target.mDescription2Tv = null;
            target.mMoreTv = null;
            target.mUserInfoV = null;
            target.mBankV = null;
            target.mErrorMsgTv = null;
            target.mProductV = null;
            target.mProductContainer = null;
            target.mPrivacyIv = null;
            // Each listener captured the fragment, so leaving it attached would keep the fragment
            // reachable from the view.
            this.view7f090378.setOnClickListener(null);
            this.view7f090378 = null;
            this.view7f09030d.setOnClickListener(null);
            this.view7f09030d = null;
            this.view7f09018d.setOnClickListener(null);
            this.view7f09018d = null;
            this.view7f090159.setOnClickListener(null);
            this.view7f090159 = null;
            this.view7f09031b.setOnClickListener(null);
            this.view7f09031b = null;
            this.view7f0900a9.setOnClickListener(null);
            this.view7f0900a9 = null;
            this.view7f0900b5.setOnClickListener(null);
            this.view7f0900b5 = null;
            return;
        }
        // Thrown when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

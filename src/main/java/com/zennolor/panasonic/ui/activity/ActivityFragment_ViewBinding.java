/*
 * Wires ActivityFragment to its inflated layout. The constructor looks up each required view in
 * source, assigns it to the fragment's fields, and attaches click listeners that call the
 * fragment's handler methods. The four clickable views are also kept in this object, so that
 * unbind can detach their listeners. unbind must run exactly once, after the views are no longer
 * used; a second call throws because target is already null.
 */
package com.zennolor.panasonic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zennolor.panasonic.R;

/**
 * Binds ActivityFragment's views and click handlers, in the form that ButterKnife generates.
 */
public class ActivityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to detect a repeated
   * call.
   */
  private ActivityFragment target;

  /**
   * Held only so unbind can remove the listener; the fragment has no field for the titleImg view.
   */
  private View titleImgView;

  private View btinWinerInformationView;

  private View imageMenuView;

  private View buttonLoginView;

  @UiThread
  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is of another type; the
    // quoted text names the field in that error.
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    target.bannerActivity = Utils.findRequiredViewAsType(source, R.id.bannerActivity, "field 'bannerActivity'", Banner.class);
    target.imTitlePageImg = Utils.findRequiredViewAsType(source, R.id.imTitlePageImg, "field 'imTitlePageImg'", ImageView.class);
    // btinWinerInformation is both a Button field and a click source, so it is found once as a
    // plain View, cast for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btinWinerInformation, "field 'btinWinerInformation' and method 'gotoCheck'");
    target.btinWinerInformation = Utils.castView(view, R.id.btinWinerInformation, "field 'btinWinerInformation'", Button.class);
    btinWinerInformationView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap calls gotoCheck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCheck();
      }
    });
    target.tvTitlePage = Utils.findRequiredViewAsType(source, R.id.tvTitlePage, "field 'tvTitlePage'", TextView.class);
    target.indicatorActivity = Utils.findRequiredViewAsType(source, R.id.indicatorActivity, "field 'indicatorActivity'", CircleIndicator.class);
    target.imageLogin = Utils.findRequiredViewAsType(source, R.id.imageLogin, "field 'imageLogin'", TextView.class);
    // titleImg, image_menu and button_login only get click handlers, and nothing is assigned to
    // the fragment for them.
    view = Utils.findRequiredView(source, R.id.titleImg, "method 'titleImg_Content'");
    titleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleImg_Content();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_menu, "method 'image_menu'");
    imageMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_menu();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "method 'button_login'");
    buttonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_login();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityFragment target = this.target;
    // Fails fast on a second unbind instead of dereferencing the cleared view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.loadingSpinKit = null;
    target.bannerActivity = null;
    target.imTitlePageImg = null;
    target.btinWinerInformation = null;
    target.tvTitlePage = null;
    target.indicatorActivity = null;
    target.imageLogin = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous listener that points back at the fragment.
    titleImgView.setOnClickListener(null);
    titleImgView = null;
    btinWinerInformationView.setOnClickListener(null);
    btinWinerInformationView = null;
    imageMenuView.setOnClickListener(null);
    imageMenuView = null;
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
  }
}

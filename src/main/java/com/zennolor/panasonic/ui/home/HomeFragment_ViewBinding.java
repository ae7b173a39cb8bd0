/*
 * Binds the Home screen's views for HomeFragment: each view is looked up by id in the inflated
 * layout, cast to its expected type and stored in the fragment's fields, and six tappable views
 * are wired to fragment methods through debounced listeners. The constructor runs on the UI thread
 * once the layout exists. The six clicked views are also kept here so unbind can detach their
 * listeners. unbind then clears the fragment's fields and those listeners, and can run only once.
 */
package com.zennolor.panasonic.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.ui.custom.ViewPagerIndicator;

/**
 * Binds HomeFragment's views and click handlers, in the form that ButterKnife generates.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; set to null there, which also marks the binding as spent.
   */
  private HomeFragment target;

  /**
   * The six View fields exist only so unbind can reach these views again to remove their click
   * listeners; the fragment never sees them.
   */
  private View tvProductMoreTextView;

  private View tvMoreTextView;

  private View imageLoginView;

  private View imageMenuView;

  private View btActivityLogoutView;

  private View btActivityLoginView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing from the layout or the view is not of the given class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vLogoutActivity = Utils.findRequiredViewAsType(source, R.id.vLogoutActivity, "field 'vLogoutActivity'", RelativeLayout.class);
    target.vLoginActivity = Utils.findRequiredViewAsType(source, R.id.vLoginActivity, "field 'vLoginActivity'", RelativeLayout.class);
    // The field is tvAccountName, but the view it takes is R.id.tvName.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvAccountName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    // imageLogin is both a fragment field and a click target, so it is looked up once and then
    // cast separately. The description names both uses, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.imageLogin, "field 'imageLogin' and method 'button_login'");
    target.imageLogin = Utils.castView(view, R.id.imageLogin, "field 'imageLogin'", TextView.class);
    imageLoginView = view;
    // DebouncingOnClickListener lets only the first of a burst of taps through, so a double tap
    // does not start button_login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_login();
      }
    });
    target.vProduct = Utils.findRequiredViewAsType(source, R.id.vProduct, "field 'vProduct'", RelativeLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.rvHomeNews = Utils.findRequiredViewAsType(source, R.id.rvHomeNews, "field 'rvHomeNews'", RecyclerView.class);
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicatorLine = Utils.findRequiredViewAsType(source, R.id.indicatorLine, "field 'indicatorLine'", ViewPagerIndicator.class);
    // tvProductMoreText and the views after it are only click targets, with no fragment field, so
    // no cast is needed.
    view = Utils.findRequiredView(source, R.id.tvProductMoreText, "method 'button_product_more'");
    tvProductMoreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_product_more();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreText, "method 'button_more'");
    tvMoreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_more();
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
    view = Utils.findRequiredView(source, R.id.btActivityLogout, "method 'btActivityLogout'");
    btActivityLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btActivityLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btActivityLogin, "method 'btActivityLogin'");
    btActivityLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btActivityLogin();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws rather than running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be collected after the view is destroyed
    // while the fragment itself lives on.
    target.banner = null;
    target.vLogoutActivity = null;
    target.vLoginActivity = null;
    target.tvAccountName = null;
    target.tvPoint = null;
    target.imageLogin = null;
    target.vProduct = null;
    target.rvProduct = null;
    target.indicator = null;
    target.rvHomeNews = null;
    target.loadingSpinKit = null;
    target.viewPager = null;
    target.indicatorLine = null;

    // Each listener's inner class refers to target, so clearing it drops that last link from the
    // views back to the fragment.
    tvProductMoreTextView.setOnClickListener(null);
    tvProductMoreTextView = null;
    tvMoreTextView.setOnClickListener(null);
    tvMoreTextView = null;
    imageLoginView.setOnClickListener(null);
    imageLoginView = null;
    imageMenuView.setOnClickListener(null);
    imageMenuView = null;
    btActivityLogoutView.setOnClickListener(null);
    btActivityLogoutView = null;
    btActivityLoginView.setOnClickListener(null);
    btActivityLoginView = null;
  }
}

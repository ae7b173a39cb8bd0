/*
 * Links a StoreFragment's view fields to views under a given root and sends each bound view's
 * clicks to a fragment method. Every click-bound view is also kept in a field here so unbind can
 * remove its listener. unbind nulls the fragment's fields, then removes the listeners, and it can
 * run once only. A required view that is missing or of the wrong type fails at once, with the
 * quoted field or method name in the message.
 */
package com.zennolor.panasonic.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.R;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  /**
   * Views that carry a click listener are held here, apart from the fragment's fields, because
   * btclear and image_menu have no fragment field at all.
   */
  private View btcancelView;

  private View imserviconView;

  private View immassmerchandiserView;

  private View imdepartmentView;

  private View imdealerView;

  private View btcheckView;

  private View imageLoginView;

  private View btclearView;

  private View imageMenuView;

  /**
   * source must be the fragment's inflated root; every lookup is required, so a layout that lacks
   * any of these ids throws here rather than later.
   */
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    target.splocal = Utils.findRequiredViewAsType(source, R.id.splocal, "field 'splocal'", Spinner.class);
    target.sparea = Utils.findRequiredViewAsType(source, R.id.sparea, "field 'sparea'", Spinner.class);
    target.tvnostore = Utils.findRequiredViewAsType(source, R.id.tvnostore, "field 'tvnostore'", TextView.class);
    View view;
    // One view serves as both field and click target: findRequiredView gets it untyped, castView
    // checks that it is a Button, and the listener passes the clicked view to choosecancel.
    view = Utils.findRequiredView(source, R.id.btcancel, "field 'btcancel' and method 'choosecancel'");
    target.btcancel = Utils.castView(view, R.id.btcancel, "field 'btcancel'", Button.class);
    btcancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosecancel(p0);
      }
    });
    target.lafilter = Utils.findRequiredViewAsType(source, R.id.lafilter, "field 'lafilter'", LinearLayout.class);
    target.tvsearch = Utils.findRequiredViewAsType(source, R.id.tvsearch, "field 'tvsearch'", TextView.class);
    target.image_down = Utils.findRequiredViewAsType(source, R.id.image_down, "field 'image_down'", ImageView.class);
    // imservicon is cast to ImageButton while immassmerchandiser below is cast to Button; each
    // cast must match the view class in the layout or binding throws.
    view = Utils.findRequiredView(source, R.id.imservicon, "field 'imservicon' and method 'imservicon'");
    target.imservicon = Utils.castView(view, R.id.imservicon, "field 'imservicon'", ImageButton.class);
    imserviconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imservicon(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immassmerchandiser, "field 'immassmerchandiser' and method 'immassmerchandiser'");
    target.immassmerchandiser = Utils.castView(view, R.id.immassmerchandiser, "field 'immassmerchandiser'", Button.class);
    immassmerchandiserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.immassmerchandiser(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imdepartment, "field 'imdepartment' and method 'imdepartment'");
    target.imdepartment = Utils.castView(view, R.id.imdepartment, "field 'imdepartment'", ImageButton.class);
    imdepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imdepartment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imdealer, "field 'imdealer' and method 'imdealer'");
    target.imdealer = Utils.castView(view, R.id.imdealer, "field 'imdealer'", ImageButton.class);
    imdealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imdealer(p0);
      }
    });
    target.etsearchstore = Utils.findRequiredViewAsType(source, R.id.etsearchstore, "field 'etsearchstore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btcheck, "field 'btcheck' and method 'btcheck'");
    target.btcheck = Utils.castView(view, R.id.btcheck, "field 'btcheck'", Button.class);
    btcheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btcheck(p0);
      }
    });
    target.rvstore = Utils.findRequiredViewAsType(source, R.id.rvstore, "field 'rvstore'", RecyclerView.class);
    // The imageLogin field is a TextView, and its click calls button_login with no view argument,
    // unlike the filter buttons.
    view = Utils.findRequiredView(source, R.id.imageLogin, "field 'imageLogin' and method 'button_login'");
    target.imageLogin = Utils.castView(view, R.id.imageLogin, "field 'imageLogin'", TextView.class);
    imageLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_login();
      }
    });
    // Click-only bindings: clear receives the clicked view and image_menu does not, and neither
    // view is stored in the fragment.
    view = Utils.findRequiredView(source, R.id.btclear, "method 'clear'");
    btclearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear(p0);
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
  }

  /**
   * Afterwards the fragment's view fields are null, so fragment code that runs after its view is
   * torn down must not touch them.
   */
  @Override
  public void unbind() {
    StoreFragment target = this.target;
    // target is nulled first, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSpinKit = null;
    target.splocal = null;
    target.sparea = null;
    target.tvnostore = null;
    target.btcancel = null;
    target.lafilter = null;
    target.tvsearch = null;
    target.image_down = null;
    target.imservicon = null;
    target.immassmerchandiser = null;
    target.imdepartment = null;
    target.imdealer = null;
    target.etsearchstore = null;
    target.btcheck = null;
    target.rvstore = null;
    target.imageLogin = null;

    // Each anonymous listener captured target, so removing them stops the views from keeping the
    // fragment reachable.
    btcancelView.setOnClickListener(null);
    btcancelView = null;
    imserviconView.setOnClickListener(null);
    imserviconView = null;
    immassmerchandiserView.setOnClickListener(null);
    immassmerchandiserView = null;
    imdepartmentView.setOnClickListener(null);
    imdepartmentView = null;
    imdealerView.setOnClickListener(null);
    imdealerView = null;
    btcheckView.setOnClickListener(null);
    btcheckView = null;
    imageLoginView.setOnClickListener(null);
    imageLoginView = null;
    btclearView.setOnClickListener(null);
    btclearView = null;
    imageMenuView.setOnClickListener(null);
    imageMenuView = null;
  }
}

/*
 * Binds MessageFragment's views, its two message-tab buttons, the supplies lists and the spinner,
 * and sends five taps to fragment methods through debounced listeners. The constructor runs on the
 * UI thread once the layout is inflated. The tapped views are kept here so unbind can detach them.
 * unbind clears the fragment's fields and the listeners, and runs only once.
 */
package com.zennolor.panasonic.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.R;

/**
 * Binds MessageFragment's views and click handlers, in the form that ButterKnife generates.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a second unbind sees the null and throws.
   */
  private MessageFragment target;

  /**
   * These five View fields exist only so unbind can remove the click listeners; the fragment never
   * reads them.
   */
  private View btMessageView;

  private View btMessageSuppliesView;

  private View imageMenuView;

  private View tvBuySuppliesView;

  private View buttonLoginView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // btMessage is both a field and a click target: it is found once, and castView then checks
    // that it is a Button, throwing if not.
    view = Utils.findRequiredView(source, R.id.btMessage, "field 'btMessage' and method 'generalmessage'");
    target.btMessage = Utils.castView(view, R.id.btMessage, "field 'btMessage'", Button.class);
    btMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generalmessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btMessageSupplies, "field 'btMessageSupplies' and method 'suppliesmessage'");
    target.btMessageSupplies = Utils.castView(view, R.id.btMessageSupplies, "field 'btMessageSupplies'", Button.class);
    btMessageSuppliesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suppliesmessage();
      }
    });
    // Here imageLogin is only a field; the login tap comes from the separate R.id.button_login
    // view bound further down.
    target.imageLogin = Utils.findRequiredViewAsType(source, R.id.imageLogin, "field 'imageLogin'", TextView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
    target.rvSuppliesMessage = Utils.findRequiredViewAsType(source, R.id.rvSuppliesMessage, "field 'rvSuppliesMessage'", RecyclerView.class);
    // tvBuySupplies is a TextView that is both stored on the fragment and wired to buySupplies.
    view = Utils.findRequiredView(source, R.id.tvBuySupplies, "field 'tvBuySupplies' and method 'buySupplies'");
    target.tvBuySupplies = Utils.castView(view, R.id.tvBuySupplies, "field 'tvBuySupplies'", TextView.class);
    tvBuySuppliesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buySupplies();
      }
    });
    target.lynomessage = Utils.findRequiredViewAsType(source, R.id.lynomessage, "field 'lynomessage'", LinearLayout.class);
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    // image_menu and button_login are click-only; the fragment holds no field for them.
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
    // Debounced, so a fast double tap calls button_login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_login();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field set in the constructor, so the fragment keeps no references to a
    // destroyed view tree.
    target.btMessage = null;
    target.btMessageSupplies = null;
    target.imageLogin = null;
    target.rvMessage = null;
    target.rvSuppliesMessage = null;
    target.tvBuySupplies = null;
    target.lynomessage = null;
    target.loadingSpinKit = null;

    // Each listener captures target, so detaching it cuts the link from the views back to the
    // fragment.
    btMessageView.setOnClickListener(null);
    btMessageView = null;
    btMessageSuppliesView.setOnClickListener(null);
    btMessageSuppliesView = null;
    imageMenuView.setOnClickListener(null);
    imageMenuView = null;
    tvBuySuppliesView.setOnClickListener(null);
    tvBuySuppliesView = null;
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
  }
}

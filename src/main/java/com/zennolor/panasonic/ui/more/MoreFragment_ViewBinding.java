/*
 * Wires a MoreFragment to its inflated view with ButterKnife. The constructor finds each required
 * view by ID, stores it in the fragment's fields, and attaches click listeners that call
 * button_login and image_menu on the fragment. unbind undoes this by nulling those fields and
 * removing both listeners. It may run only once per binding.
 */
package com.zennolor.panasonic.ui.more;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  /**
   * These view references are kept so unbind can remove the listeners. image_menu has no fragment
   * field, so imageMenuView is the only way unbind can reach it.
   */
  private View btnLoginView;

  private View imageMenuView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
    // different type, so a layout change fails at bind time rather than later.
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    target.rvmore = Utils.findRequiredViewAsType(source, R.id.rvmore, "field 'rvmore'", RecyclerView.class);
    target.lyLogin = Utils.findRequiredViewAsType(source, R.id.lyLogin, "field 'lyLogin'", LinearLayout.class);
    target.lyLoginList = Utils.findRequiredViewAsType(source, R.id.lyLoginList, "field 'lyLoginList'", LinearLayout.class);
    // btnLogin is looked up once and used both as a field and as a click source; the description
    // string names both roles for the error message.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'button_login'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener guards against rapid repeated taps calling the method more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_login();
      }
    });
    target.tvLoginMemberName = Utils.findRequiredViewAsType(source, R.id.tvLoginMemberName, "field 'tvLoginMemberName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_menu, "method 'image_menu'");
    imageMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_menu();
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSpinKit = null;
    target.rvmore = null;
    target.lyLogin = null;
    target.lyLoginList = null;
    target.btnLogin = null;
    target.tvLoginMemberName = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imageMenuView.setOnClickListener(null);
    imageMenuView = null;
  }
}

/*
 * Connects ListDrawerPopupView's view fields and click handlers. The constructor looks up each
 * required view by id in the source view, assigns the typed fields on the target, and attaches
 * debouncing listeners that forward taps to the matching handler method. It keeps references to
 * the clickable views so unbind can detach their listeners and clear both those references and the
 * target's fields. Construction must happen before any field is used, and unbind may run only
 * once.
 */
package com.zennolor.panasonic.ui.slide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.R;

public class ListDrawerPopupView_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings were already released.
   */
  private ListDrawerPopupView target;

  /**
   * Kept only so unbind can remove the listener; views that have no field on the target are kept
   * the same way.
   */
  private View tvAccountSaveClickView;

  private View linearLayout7ClickView;

  private View ibSideBarBackView;

  private View tvFacebookView;

  private View tvClubView;

  private View tvCommodityBuyView;

  private View tvCommodityBookView;

  private View tvCommodityQuestionView;

  private View tvCommodityOnlineView;

  public ListDrawerPopupView_ViewBinding(ListDrawerPopupView target) {
    // The single-argument form searches the popup's own view tree for every id.
    this(target, target);
  }

  public ListDrawerPopupView_ViewBinding(final ListDrawerPopupView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error message.
    target.tvDraMemberName = Utils.findRequiredViewAsType(source, R.id.tvDraMemberName, "field 'tvDraMemberName'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share one View instance.
    view = Utils.findRequiredView(source, R.id.tvAccountSave, "field 'tvAccountSave' and method 'tvAccountSave'");
    target.tvAccountSave = Utils.castView(view, R.id.tvAccountSave, "field 'tvAccountSave'", TextView.class);
    tvAccountSaveClickView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first is
    // handled, so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAccountSave();
      }
    });
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout7, "field 'linearLayout7' and method 'linearLayout7_menu'");
    target.linearLayout7 = Utils.castView(view, R.id.linearLayout7, "field 'linearLayout7'", LinearLayout.class);
    linearLayout7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayout7_menu();
      }
    });
    // Views tied only to a handler get no field on the target; only the listener reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.ibSideBarBack, "method 'slide_menu'");
    ibSideBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.slide_menu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFacebook, "method 'tvFacebook'");
    tvFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClub, "method 'tvClub'");
    tvClubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClub();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommodityBuy, "method 'tvCommodityBuy'");
    tvCommodityBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommodityBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommodityBook, "method 'tvCommodityBook'");
    tvCommodityBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommodityBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommodityQuestion, "method 'tvCommodityQuestion'");
    tvCommodityQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommodityQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommodityOnline, "method 'tvCommodityOnline'");
    tvCommodityOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommodityOnline();
      }
    });
  }

  @Override
  public void unbind() {
    ListDrawerPopupView target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the popup holds no view references after unbinding.
    target.tvDraMemberName = null;
    target.tvAccountSave = null;
    target.loadingSpinKit = null;
    target.tvVersion = null;
    target.linearLayout7 = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // released target.
    tvAccountSaveClickView.setOnClickListener(null);
    tvAccountSaveClickView = null;
    linearLayout7ClickView.setOnClickListener(null);
    linearLayout7ClickView = null;
    ibSideBarBackView.setOnClickListener(null);
    ibSideBarBackView = null;
    tvFacebookView.setOnClickListener(null);
    tvFacebookView = null;
    tvClubView.setOnClickListener(null);
    tvClubView = null;
    tvCommodityBuyView.setOnClickListener(null);
    tvCommodityBuyView = null;
    tvCommodityBookView.setOnClickListener(null);
    tvCommodityBookView = null;
    tvCommodityQuestionView.setOnClickListener(null);
    tvCommodityQuestionView = null;
    tvCommodityOnlineView.setOnClickListener(null);
    tvCommodityOnlineView = null;
  }
}

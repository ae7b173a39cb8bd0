/*
 * Connects ActicityContentFragment to its layout. The constructor looks up each required view in
 * source, stores it in one of the fragment's fields and attaches debounced click listeners that
 * call the fragment's handlers. unbind undoes this by clearing the fragment's fields and the
 * listeners, and it may run only once. The binding keeps the four clickable views so it can detach
 * their listeners later.
 */
package com.zennolor.panasonic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennolor.panasonic.R;

/**
 * Binds ActicityContentFragment's views and click handlers, in the form that ButterKnife generates.
 */
public class ActicityContentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here means unbind has already run.
   */
  private ActicityContentFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same is true for the three
   * views below.
   */
  private View btAddActivityView;

  private View tvActCndView;

  private View tvContentTitleView;

  private View backNewsFragmentView;

  /**
   * Must run on the main thread, after the fragment's layout has been inflated into source.
   */
  @UiThread
  public ActicityContentFragment_ViewBinding(final ActicityContentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is not in
    // source, and otherwise casts the view to the given type.
    target.loadingSpinKit = Utils.findRequiredViewAsType(source, R.id.loadingSpinKit, "field 'loadingSpinKit'", SpinKitView.class);
    target.imUp = Utils.findRequiredViewAsType(source, R.id.imUp, "field 'imUp'", ImageView.class);
    target.imCheckAddMember = Utils.findRequiredViewAsType(source, R.id.imCheckAddMember, "field 'imCheckAddMember'", ImageView.class);
    target.tvActDscpt = Utils.findRequiredViewAsType(source, R.id.tvActDscpt, "field 'tvActDscpt'", TextView.class);
    target.imGiftImg = Utils.findRequiredViewAsType(source, R.id.imGiftImg, "field 'imGiftImg'", ImageView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tvGift, "field 'tvGift'", TextView.class);
    target.tvImgName = Utils.findRequiredViewAsType(source, R.id.tvImgName, "field 'tvImgName'", TextView.class);
    // tvActCnd is both stored and clickable, so it is looked up once and then cast, which lets the
    // same view receive the listener.
    view = Utils.findRequiredView(source, R.id.tvActCnd, "field 'tvActCnd' and method 'activity_method'");
    target.tvActCnd = Utils.castView(view, R.id.tvActCnd, "field 'tvActCnd'", TextView.class);
    tvActCndView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has
    // finished being handled, so a quick double tap calls activity_method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_method();
      }
    });
    // A tap on btAddActivity calls add_activity.
    view = Utils.findRequiredView(source, R.id.btAddActivity, "field 'btAddActivity' and method 'add_activity'");
    target.btAddActivity = Utils.castView(view, R.id.btAddActivity, "field 'btAddActivity'", TextView.class);
    btAddActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_activity();
      }
    });
    target.imTitleImage = Utils.findRequiredViewAsType(source, R.id.imTitleImage, "field 'imTitleImage'", ImageView.class);
    // The title text is clickable and calls activity_method_title.
    view = Utils.findRequiredView(source, R.id.tvContentTitle, "field 'tvContentTitle' and method 'activity_method_title'");
    target.tvContentTitle = Utils.castView(view, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    tvContentTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_method_title();
      }
    });
    target.tvTimeFrTo = Utils.findRequiredViewAsType(source, R.id.tvTimeFrTo, "field 'tvTimeFrTo'", TextView.class);
    target.tvPublishDate = Utils.findRequiredViewAsType(source, R.id.tvPublishDate, "field 'tvPublishDate'", TextView.class);
    // backNewsFragment only gets a click handler; no field in the fragment receives this view.
    view = Utils.findRequiredView(source, R.id.backNewsFragment, "method 'backNewsFragment'");
    backNewsFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNewsFragment();
      }
    });
  }

  @Override
  public void unbind() {
    ActicityContentFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    // Nulling the fragment's fields lets the destroyed views be released while the fragment itself
    // stays alive.
    target.loadingSpinKit = null;
    target.imUp = null;
    target.imCheckAddMember = null;
    target.tvActDscpt = null;
    target.imGiftImg = null;
    target.tvGift = null;
    target.tvImgName = null;
    target.tvActCnd = null;
    target.btAddActivity = null;
    target.imTitleImage = null;
    target.tvContentTitle = null;
    target.tvTimeFrTo = null;
    target.tvPublishDate = null;

    // The listeners are removed so the views no longer hold the anonymous handlers, which capture
    // the fragment.
    btAddActivityView.setOnClickListener(null);
    btAddActivityView = null;
    tvActCndView.setOnClickListener(null);
    tvActCndView = null;
    tvContentTitleView.setOnClickListener(null);
    tvContentTitleView = null;
    backNewsFragmentView.setOnClickListener(null);
    backNewsFragmentView = null;
  }
}

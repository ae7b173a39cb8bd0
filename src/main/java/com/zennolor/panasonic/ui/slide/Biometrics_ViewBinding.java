/*
 * Wires a Biometrics activity to its views with ButterKnife. It assigns three fields and routes
 * clicks on the switch and on the back button to the activity's methods, and unbind clears all of
 * it once.
 */
package com.zennolor.panasonic.ui.slide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolor.panasonic.R;

public class Biometrics_ViewBinding implements Unbinder {
  private Biometrics target;

  private View view7d97;

  private View view7fd5;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's content.
   */
  @UiThread
  public Biometrics_ViewBinding(Biometrics target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Biometrics_ViewBinding(final Biometrics target, View source) {
    this.target = target;

    View view;
    target.tvBioMemberName = Utils.findRequiredViewAsType(source, R.id.tvBioMemberName, "field 'tvBioMemberName'", TextView.class);
    // switch1 is both a field and a click source, so one lookup is cast for the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.switch1, "field 'switch1' and method 'switchopen'");
    target.switch1 = Utils.castView(view, R.id.switch1, "field 'switch1'", Switch.class);
    view7d97 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchopen();
      }
    });
    target.lybio = Utils.findRequiredViewAsType(source, R.id.lybio, "field 'lybio'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibNewsContentBack, "method 'combackHome'");
    view7fd5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.combackHome();
      }
    });
  }

  @Override
  public void unbind() {
    Biometrics target = this.target;
    // A second call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBioMemberName = null;
    target.switch1 = null;
    target.lybio = null;

    view7d97.setOnClickListener(null);
    view7d97 = null;
    view7fd5.setOnClickListener(null);
    view7fd5 = null;
  }
}

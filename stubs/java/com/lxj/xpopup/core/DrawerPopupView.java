/*
 * Stand-in for XPopup's drawer (XPopup is not served): show() lays a dimmed layer over the
 * activity with the drawer's layout on the chosen side, then calls onCreate; dismiss() removes it.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends FrameLayout {
    private PopupPosition position = PopupPosition.Left;
    private boolean dismissOnTouchOutside = true;

    public DrawerPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public void configure(PopupPosition popupPosition, boolean dismissOutside) {
        position = popupPosition;
        dismissOnTouchOutside = dismissOutside;
    }

    /**
     * This attaches the drawer to the decor view at once, behind a fixed half-black shade, with no
     * sliding animation, unlike XPopup, which animates the drawer open.
     */
    public DrawerPopupView show() {
        View drawer = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        LayoutParams params = new LayoutParams(drawer.getLayoutParams().width, ViewGroup.LayoutParams.MATCH_PARENT,
                position == PopupPosition.Right ? Gravity.END : Gravity.START);
        drawer.setClickable(true);
        addView(drawer, params);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onCreate();
        return this;
    }

    /**
     * This detaches at once, unlike XPopup, which first animates the drawer closed.
     */
    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}

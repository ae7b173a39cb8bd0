/*
 * Stand-in for XPopup's builder (XPopup is not served): the options the app sets, handed to the
 * drawer it shows.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {
    public static class Builder {
        private boolean dismissOnTouchOutside = true;
        private PopupPosition position = PopupPosition.Left;

        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        /**
         * The flag is ignored, unlike XPopup, which records it so that the popup is destroyed once
         * dismissed.
         */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            position = popupPosition;
            return this;
        }

        public DrawerPopupView asCustom(DrawerPopupView popupView) {
            popupView.configure(position, dismissOnTouchOutside);
            return popupView;
        }
    }
}

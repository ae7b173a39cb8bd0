/*
 * Stand-in for XPopup's popup sides (XPopup is not served).
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right
}

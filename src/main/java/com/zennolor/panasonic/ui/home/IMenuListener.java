package com.zennolor.panasonic.ui.home;

/**
 * Told which Home menu entry was tapped, by its type.
 */
public interface IMenuListener {
    void onMenuClick(int menuType);
}

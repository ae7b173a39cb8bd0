package com.zennolor.panasonic.ui.home.bean;

import java.io.Serializable;

/**
 * One Home menu entry: the type HomeFragment acts on, its title and its icon.
 */
public class HomeMenuBean implements Serializable {
    private int type;
    private String title;
    private int icon;

    public HomeMenuBean(int type, String title, int icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}

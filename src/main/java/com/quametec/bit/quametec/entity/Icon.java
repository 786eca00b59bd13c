package com.quametec.bit.quametec.entity;

/**
 * Row of the Icon table, also read from the server's icon list by Gson under these field names.
 */
public class Icon {

    private int icon_id;
    private String icon_link;
    private String icon_color;

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public void setIcon_link(String icon_link) {
        this.icon_link = icon_link;
    }

    public String getIcon_color() {
        return icon_color;
    }

    public void setIcon_color(String icon_color) {
        this.icon_color = icon_color;
    }
}

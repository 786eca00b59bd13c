package com.quametec.bit.quametec.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A category icon. Rows come from the server as they are (icon ids are the server's), so the
 * field names are the JSON keys.
 */
@Entity
public class Icon {
    @PrimaryKey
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

/*
 * Holds one category's display data, three int ids and three strings for icon link, icon color and
 * name, with a plain getter and setter for each and no validation.
 */
package com.quametec.bit.quametec.model;

public class CategoryInformation {

    /**
     * The ids start at 0, so a stored 0 cannot be told apart from an id that was never set.
     */
    private int category_id,icon_id,record_id;
    /**
     * All three strings are null until set; icon_color is kept as text and is not parsed here.
     */
    private String icon_link,icon_color,category_name;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getIcon_color() {
        return icon_color;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setIcon_color(String icon_color) {
        this.icon_color = icon_color;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public void setIcon_link(String icon_link) {
        this.icon_link = icon_link;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }
}

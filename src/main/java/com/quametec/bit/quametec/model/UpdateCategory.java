/*
 * Holds the values for one category change: category and icon ids, a name, a category_type and a
 * type, plus an app_version preset to the string "6".
 */
package com.quametec.bit.quametec.model;

public class UpdateCategory {

    private int category_id,icon_id;
    /**
     * Unlike the update transaction classes, type has no preset value and stays null until setType
     * is called.
     */
    private String type ,category_type,name;
    private String app_version = String.valueOf(6);

    public String getApp_version() {
        return app_version;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_type() {
        return category_type;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}

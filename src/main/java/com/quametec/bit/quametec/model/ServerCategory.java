package com.quametec.bit.quametec.model;

/**
 * A new category sent to the server: id is the local row id, category_type "income" or
 * "expense". app_version defaults to "6" like the other request holders.
 */
public class ServerCategory {

    private int id, icon_id;
    private String name, type, category_type;
    private String app_version = String.valueOf(6);

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }
}

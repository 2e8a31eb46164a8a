/*
 * A picker choice with an id, a title and an icon. Unlike the reply models it has setters, so code
 * can build options itself.
 */
package com.selrovik.api.models;

/**
 * One choice of a picker.
 */
public class Option {
    private int id;
    private String title;
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

/*
 * Gson model of one hot proxy cell, filled by reflection with no setters. Missing keys leave the
 * strings null and imgResourceId at 0. HotProxyAreaViewTest expects an empty text to show the name
 * instead.
 */
package com.dtk.lib_base.entity;

/**
 * One item of the personal page's hot proxy grid, read with Gson.
 */
public class PersonalTkConfigBean {
    private String name;
    private String text;
    /**
     * Image URL; when empty, imgResourceId is shown instead.
     */
    private String img;
    private int imgResourceId;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }
}

package com.renvifen.pdfconverter.activity.adapter;

import android.graphics.drawable.Drawable;

/**
 * One tile of the home grid: its background, its icon and its title.
 */
public class HomeData {
    private Drawable color;//背景
    private Drawable img;//图标
    private String title;//标题

    public Drawable getColor() {
        return color;
    }

    public void setColor(Drawable color) {
        this.color = color;
    }

    public Drawable getImg() {
        return img;
    }

    public void setImg(Drawable img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds one integer flag read from the ad switch reply; it is 0 until setEditiongg sets it.
 */
package com.renvifen.pdfconverter.http.bean.javabean;

/** 广告开关：{"editiongg":0}，1 表示展示广告 */
public class AdPayJavaBean {
    private int editiongg;

    public int getEditiongg() {
        return editiongg;
    }

    public void setEditiongg(int editiongg) {
        this.editiongg = editiongg;
    }
}

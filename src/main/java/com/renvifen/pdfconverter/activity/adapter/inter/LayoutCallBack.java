/*
 * Reports which list position was tapped; VipMealAdapter calls it on a row click.
 */
package com.renvifen.pdfconverter.activity.adapter.inter;

public interface LayoutCallBack {
    void layoutBack(int position);
}

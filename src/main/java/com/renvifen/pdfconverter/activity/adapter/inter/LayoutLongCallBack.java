/*
 * Callback interface with a single method that takes an item position.
 */
package com.renvifen.pdfconverter.activity.adapter.inter;

public interface LayoutLongCallBack {
    void layoutLongBack(int position);
}

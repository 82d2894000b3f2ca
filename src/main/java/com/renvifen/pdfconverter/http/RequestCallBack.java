package com.renvifen.pdfconverter.http;

/**
 * Answer of HttpManager.getUserInfo: the answer body (or an error message) and whether it
 * succeeded. Called on the main thread.
 */
public interface RequestCallBack {
    void callBack(String data, boolean success);
}

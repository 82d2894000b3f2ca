/*
 * Plain data holder for one reply with a page count and a time; both fields start at 0, and only
 * the setters change them.
 */
package com.renvifen.pdfconverter.http.bean;

/** 上传 PDF 的页数和预计转换时间（秒）：{"page":..,"time":..} */
public class FileContentBean {
    private int page;
    private int time;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

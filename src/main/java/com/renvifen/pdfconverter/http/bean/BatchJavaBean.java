/*
 * Plain data holder with getters and setters for a status code and a list of DatasBean entries,
 * each holding one PDF address string.
 */
package com.renvifen.pdfconverter.http.bean;

import java.util.List;

/** 图片转PDF的结果：{"code":1,"datas":[{"pdfAddress":"..."}]} */
public class BatchJavaBean {
    private int code;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null until datas is set, so check it before reading entries.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String pdfAddress;

        public String getPdfAddress() {
            return pdfAddress;
        }

        public void setPdfAddress(String pdfAddress) {
            this.pdfAddress = pdfAddress;
        }
    }
}

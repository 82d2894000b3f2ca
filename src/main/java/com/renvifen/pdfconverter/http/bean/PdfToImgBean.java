/*
 * Data holder for a conversion reply: an integer result code and a list of entries, each holding
 * one image address string.
 */
package com.renvifen.pdfconverter.http.bean;

import java.util.List;

/** 文件转换的结果：{"code":1,"datas":[{"imgAddress":"..."}]} */
public class PdfToImgBean {
    private int code;
    /**
     * This stays null until setDatas is called, so readers should check it before iterating.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String imgAddress;

        public String getImgAddress() {
            return imgAddress;
        }

        public void setImgAddress(String imgAddress) {
            this.imgAddress = imgAddress;
        }
    }
}

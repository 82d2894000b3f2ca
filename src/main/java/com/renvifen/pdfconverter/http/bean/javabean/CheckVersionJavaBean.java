/*
 * Holds a version-check reply as three strings; nothing is parsed or checked here.
 */
package com.renvifen.pdfconverter.http.bean.javabean;

/** 版本检查：{"code":"2","address":..,"editionContent":..} 有新版本；{"code":"1"} 无 */
public class CheckVersionJavaBean {
    /**
     * The code is kept as a String, so callers compare it as text, as in "2".equals(code), not as
     * a number.
     */
    private String code;
    private String address;
    private String editionContent;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEditionContent() {
        return editionContent;
    }

    public void setEditionContent(String editionContent) {
        this.editionContent = editionContent;
    }
}

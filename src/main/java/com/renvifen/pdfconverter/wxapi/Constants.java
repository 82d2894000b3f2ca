package com.renvifen.pdfconverter.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * WeChat API handle, made and registered by MyApplication at start-up.
 */
public class Constants {
    public static IWXAPI wx_api;
}

// Stand-in for the Tencent QQ connect SDK (not served by any registry). QQ sign-in is NOT rebuilt
// and this is not the real SDK: Tencent.
// login() reports at once, on the main thread, that QQ is not installed here; the token setters only keep their values.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    /** errorMessage / errorDetail of the error every QQ call reports here */
    public static final String NOT_INSTALLED = "未安装QQ";
    public static final String NOT_INSTALLED_DETAIL = "QQ is not installed here";

    private final QQToken qqToken;

    private Tencent(String appId) {
        this.qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Reports onError("未安装QQ") to the listener on the main thread and returns -1. */
    public int login(Activity activity, String scope, IUiListener listener) {
        reportNotInstalled(listener);
        return -1;
    }

    /** No QQ activity ever answers here, so there is no result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /** Posts listener.onError(new UiError(-1, "未安装QQ", ...)) on the main thread; null listener -> nothing. */
    public static void reportNotInstalled(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, NOT_INSTALLED, NOT_INSTALLED_DETAIL));
            }
        });
    }
}

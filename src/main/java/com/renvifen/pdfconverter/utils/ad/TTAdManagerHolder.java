// Stand-in: not the real ad SDK (Pangle / CSJ). It shows no ad: every call only logs "no ad",
// and a rewarded video reports callback(false) at once so the caller's flow goes on.
package com.renvifen.pdfconverter.utils.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TTAdManagerHolder {
    private static final String TAG = "TTAdManagerHolder";
    private static TTAdManagerHolder instance;
    private AdVideoCallBack callBack;

    public static void init(Context context) {
        Log.d(TAG, "no ad: ad SDK not initialised for " + context.getPackageName());
    }

    public static synchronized TTAdManagerHolder getInstance() {
        if (instance == null) {
            instance = new TTAdManagerHolder();
        }
        return instance;
    }

    public void setCallBack(AdVideoCallBack callBack) {
        this.callBack = callBack;
    }

    //激励视频
    public void initAd(Activity activity) {
        Log.d(TAG, "no ad: reward video not loaded in " + activity.getClass().getSimpleName());
    }

    //插屏广告
    public void initAdDialog(Activity activity) {
        Log.d(TAG, "no ad: interstitial not shown in " + activity.getClass().getSimpleName());
    }

    public void showVedio(Activity activity) {
        Log.d(TAG, "no ad: reward video not shown in " + activity.getClass().getSimpleName());
        if (callBack != null) {
            callBack.callback(false);
        }
    }
}

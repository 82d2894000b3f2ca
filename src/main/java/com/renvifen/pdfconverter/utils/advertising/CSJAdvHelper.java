// Stand-in: not the real CSJ ad SDK. It shows no ad: loadCSJCPAdv logs "no ad" and reports
// onFail(0) at once, so the caller goes on as after a failed ad.
package com.renvifen.pdfconverter.utils.advertising;

import android.app.Activity;
import android.util.Log;

public class CSJAdvHelper {
    private static final String TAG = "CSJAdvHelper";

    public static void loadCSJCPAdv(Activity activity, String codeId, int index, OnSuccessListener listener) {
        Log.d(TAG, "no ad: " + codeId + " not loaded in " + activity.getClass().getSimpleName());
        if (listener != null) {
            listener.onFail(0);
        }
    }
}

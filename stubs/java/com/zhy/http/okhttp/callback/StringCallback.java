// Replacement for the okhttputils library com.zhy.http.okhttp (not served by any registry): StringCallback:
// every method runs on the main thread; id is the request id (always 0 here).
package com.zhy.http.okhttp.callback;

import android.util.Log;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);

    /** Upload progress: fraction 0..1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
        Log.v("--OkHttpUtils", "inProgress " + progress + " of " + total);
    }
}

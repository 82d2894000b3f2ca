// Replacement for the OkGo library com.lzy.okgo (not served by any registry): Callback: base
// of the request callbacks. convertResponse runs on OkHttp's thread; all other methods on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class Callback<T> {
    protected static final String TAG = "--OkGo";

    /** Turns the raw answer into the body handed to onSuccess (worker thread). */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.d(TAG, "onError code=" + response.code(), response.getException());
    }

    public void uploadProgress(Progress progress) {
        Log.v(TAG, "uploadProgress " + progress);
    }

    public void downloadProgress(Progress progress) {
        Log.v(TAG, "downloadProgress " + progress);
    }

    /** Called after onSuccess or onError. */
    public void onFinish() {
        Log.v(TAG, "onFinish");
    }
}

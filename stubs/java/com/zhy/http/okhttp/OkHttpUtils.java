// Replacement for the okhttputils library com.zhy.http.okhttp (not served by any registry): written
// from this app's calls only. Real HTTP over the client given to initClient; callbacks on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpUtils instance;

    private final OkHttpClient okHttpClient;
    private final Handler delivery;

    private OkHttpUtils(OkHttpClient client) {
        this.okHttpClient = client != null ? client : new OkHttpClient();
        this.delivery = new Handler(Looper.getMainLooper());
    }

    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        instance = new OkHttpUtils(client);
        return instance;
    }

    /** The instance of initClient; one with a default client when initClient was not called. */
    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils(null);
        }
        return instance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Handler of the main thread: all callbacks run through it. */
    public Handler getDelivery() {
        return delivery;
    }
}

// Replacement for the OkGo library com.lzy.okgo (not served by any registry): written from this app's
// calls only. Real HTTP over the app's OkHttpClient; every callback is delivered on the main thread.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final Handler delivery;
    private OkHttpClient okHttpClient;

    private OkGo() {
        delivery = new Handler(Looper.getMainLooper());
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Nothing here needs the Application: requests run on the client of setOkHttpClient. */
    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        this.okHttpClient = client;
        return this;
    }

    /** The client given by setOkHttpClient; a default client when none was given. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Handler of the main thread: all callbacks run through it. */
    public Handler getDelivery() {
        return delivery;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}

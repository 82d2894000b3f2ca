// Replacement for the OkGo library com.lzy.okgo (not served by any registry): request base:
// url, tag and parameters; execute() enqueues the call on OkGo's OkHttpClient and delivers the
// outcome on the main thread (HTTP status >= 400 or an I/O failure -> onError).
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    protected final String url;
    protected Object tag;
    /** key/value pairs in the order they were added */
    protected final List<String[]> params = new ArrayList<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
        return (R) this;
    }

    /** Builds the OkHttp request; upload progress goes to the callback. */
    protected abstract okhttp3.Request generateRequest(Callback<T> callback);

    public void execute(final Callback<T> callback) {
        okhttp3.Request request;
        try {
            request = generateRequest(callback);
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(-1, e));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(-1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    if (code >= 400) {
                        deliver(callback, Response.<T>error(code, new IOException("HTTP " + code + " " + response.message())));
                    } else {
                        deliver(callback, Response.success(callback.convertResponse(response), code));
                    }
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(code, t));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}

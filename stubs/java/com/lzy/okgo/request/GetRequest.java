// Replacement for the OkGo library com.lzy.okgo (not served by any registry): GetRequest:
// GET with the params as query parameters.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;

import okhttp3.HttpUrl;

public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(Callback<T> callback) {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (String[] p : params) {
            builder.addQueryParameter(p[0], p[1]);
        }
        return new okhttp3.Request.Builder().url(builder.build()).tag(tag).get().build();
    }
}

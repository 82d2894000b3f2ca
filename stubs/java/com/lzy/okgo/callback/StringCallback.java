// Replacement for the OkGo library com.lzy.okgo (not served by any registry): StringCallback:
// the answer body as a String (charset of the answer, UTF-8 when none is given).
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}

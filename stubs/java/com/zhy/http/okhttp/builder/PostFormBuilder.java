// Replacement for the okhttputils library com.zhy.http.okhttp (not served by any registry): PostFormBuilder:
// collects url and files; build() gives the RequestCall.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostFormBuilder {
    private String url;
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, files);
    }
}

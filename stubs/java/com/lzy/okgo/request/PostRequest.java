// Replacement for the OkGo library com.lzy.okgo (not served by any registry): PostRequest:
// a form post, or multipart/form-data (fields first, then the files in list order) once files are
// added; the body reports upload progress to the callback on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> addFileParams(String key, List<File> fileList) {
        if (fileList != null) {
            for (File f : fileList) {
                fileKeys.add(key);
                files.add(f);
            }
        }
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest(Callback<T> callback) {
        RequestBody body;
        // Multipart is chosen only when files were added; this stub has no isMultipart switch,
        // unlike OkGo, which can force multipart for plain fields.
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) {
                form.add(p[0], p[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) {
                multipart.addFormDataPart(p[0], p[1]);
            }
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(fileKeys.get(i), f.getName(), RequestBody.create(mediaType, f));
            }
            body = multipart.build();
        }
        return new okhttp3.Request.Builder().url(url).tag(tag)
                .post(new CountingBody(body, callback)).build();
    }

    /** Wraps a body and posts uploadProgress each time the whole percentage changes. */
    private static final class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback<?> callback;

        CountingBody(RequestBody delegate, Callback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    // Progress is posted each time the whole percentage changes, so a known length
                    // gives at most 101 posts and an unknown length gives one, at 0. OkGo itself
                    // throttles these callbacks by elapsed time instead.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final Progress progress = new Progress(written, total);
                        OkGo.getInstance().getDelivery().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.uploadProgress(progress);
                            }
                        });
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}

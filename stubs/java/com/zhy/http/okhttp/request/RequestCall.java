// Replacement for the okhttputils library com.zhy.http.okhttp (not served by any registry): RequestCall:
// posts the added files as multipart/form-data on OkHttpUtils' client; upload progress,
// the answer (HTTP < 400) or the failure reach the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {
    /**
     * The id passed to every callback is fixed at 0 in this stub, whereas okhttputils takes it
     * from the builder's id(...) call.
     */
    private static final int ID = 0;

    private final String url;
    private final List<Object[]> files;

    public RequestCall(String url, List<Object[]> files) {
        this.url = url;
        this.files = files;
    }

    public void execute(final StringCallback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Call call;
        try {
            call = utils.getOkHttpClient().newCall(
                    new Request.Builder().url(url).post(new CountingBody(buildBody(), callback)).build());
        } catch (RuntimeException e) {
            utils.getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, e, ID);
                }
            });
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                postError(c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    // Any status below 400 counts as success in this stub, whereas okhttputils
                    // reports every non-2xx response through onError.
                    if (response.code() >= 400) {
                        postError(c, new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    final String text = body == null ? "" : body.string();
                    utils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(text, ID);
                        }
                    });
                } catch (IOException e) {
                    postError(c, e);
                }
            }

            private void postError(final Call c, final Exception e) {
                utils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(c, e, ID);
                    }
                });
            }
        });
    }

    private RequestBody buildBody() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object[] f : files) {
            String filename = (String) f[1];
            String type = URLConnection.guessContentTypeFromName(filename);
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart((String) f[0], filename, RequestBody.create(mediaType, (File) f[2]));
        }
        return multipart.build();
    }

    /** Wraps a body and posts inProgress each time the whole percentage changes. */
    private static final class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final StringCallback callback;

        CountingBody(RequestBody delegate, StringCallback callback) {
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
                    // Progress is posted here only when the whole percentage changes, whereas
                    // okhttputils posts inProgress after every write to the sink.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final float fraction = total > 0 ? (float) written / total : 0f;
                        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.inProgress(fraction, total, ID);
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

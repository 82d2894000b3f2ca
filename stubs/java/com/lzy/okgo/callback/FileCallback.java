// Replacement for the OkGo library com.lzy.okgo (not served by any registry): FileCallback:
// streams the answer into a download folder on the external storage (shared by the app's
// FileProvider) under the last path segment of the url,
// reporting downloadProgress on the main thread; onSuccess gets the saved File.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends Callback<File> {
    private final File destDir;

    public FileCallback() {
        this.destDir = new File(Environment.getExternalStorageDirectory(), "download");
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty answer");
        }
        if (!destDir.isDirectory() && !destDir.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        List<String> segments = response.request().url().pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        File file = new File(destDir, name.isEmpty() ? "download" : name);
        long total = body.contentLength();
        long current = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                int percent = total > 0 ? (int) (current * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    postProgress(new Progress(current, total));
                }
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        if (total <= 0) {
            // unknown length: report the end once the stream is done
            postProgress(new Progress(current, current));
        }
        return file;
    }

    private void postProgress(final Progress progress) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}

// A small stand-in for the xUtils 2 library, written from the app's calls: sends RequestParams as a multipart
// request on a background thread and reports to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        mainHandler.post(callBack::onStart);
        // Each call starts its own thread and returns nothing, while xUtils 2 runs requests on a
        // thread pool and returns an HttpHandler that can cancel them.
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                String boundary = "----xutils" + System.nanoTime();
                byte[] body = params.toMultipartBody(boundary);
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod(method.name());
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                conn.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = conn.getOutputStream()) {
                    for (int done = 0; done < body.length; ) {
                        int n = Math.min(8192, body.length - done);
                        out.write(body, done, n);
                        done += n;
                        final long current = done;
                        mainHandler.post(() -> callBack.onLoading(body.length, current, true));
                    }
                }
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new HttpException("HTTP " + code + " " + conn.getResponseMessage(), null);
                }
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] chunk = new byte[8192];
                    for (int n; (n = in.read(chunk)) != -1; ) {
                        buf.write(chunk, 0, n);
                    }
                }
                final ResponseInfo<String> info = new ResponseInfo<>(buf.toString(StandardCharsets.UTF_8.name()));
                mainHandler.post(() -> callBack.onSuccess(info));
            } catch (Exception e) {
                final HttpException error = e instanceof HttpException ? (HttpException) e
                        : new HttpException(e.toString(), e);
                mainHandler.post(() -> callBack.onFailure(error, error.getMessage()));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }).start();
    }
}

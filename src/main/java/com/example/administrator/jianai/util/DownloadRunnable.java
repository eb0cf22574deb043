/*
 * Performs one download on whatever thread runs it. It creates dir, streams the URL's body into
 * dir/fileName, then posts a success or failure toast to the main thread. Any exception on the way
 * counts as failure and is only printed.
 */
package com.example.administrator.jianai.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.administrator.jianai.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadRunnable implements Runnable {

    private final Context context;
    private final String url;
    private final String dir;
    private final String fileName;

    DownloadRunnable(Context context, String url, String dir, String fileName) {
        // Only the application context is kept, so a queued task does not hold the calling
        // activity and can still show its toast after that screen closes.
        this.context = context.getApplicationContext();
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        boolean ok = false;
        try {
            new File(dir).mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // Reached only once read returns -1, that is, after the whole body was copied.
                ok = true;
            } finally {
                // Runs whether copying finished or threw, and before the outer catch sees any
                // exception.
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The anonymous runnable can only capture a final local, so the result is copied here.
        final boolean success = ok;
        // Toasts are shown on the main looper, so the result is posted there from the worker
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    ToastUtil.show(context, R.drawable.icon_ok, R.string.tip_success, Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.show(context, R.drawable.icon_error, R.string.request_failure, Toast.LENGTH_SHORT);
                }
            }
        });
    }
}

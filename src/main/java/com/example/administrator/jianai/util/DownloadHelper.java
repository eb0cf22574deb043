package com.example.administrator.jianai.util;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files one after another on a background thread.
 */
public class DownloadHelper {

    private static ExecutorService executor = null;

    public boolean isInitialized() {
        return executor != null;
    }

    public void init() {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Saves the file at url as dir/fileName; a toast tells when it is done or failed.
     */
    public void download(Context context, String url, String dir, String fileName) {
        executor.execute(new DownloadRunnable(context, url, dir, fileName));
    }
}

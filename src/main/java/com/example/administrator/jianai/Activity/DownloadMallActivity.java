/*
 * Shows a mall download screen with a back button and a download button. From KitKat on, the
 * header row is given a fixed 50dp height and a top margin equal to the status bar height. A tap
 * on download, when the network is available, initializes the helper if needed and asks it to
 * fetch an APK from the mall host into a local folder.
 */
package com.example.administrator.jianai.Activity;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.DensityUtils;
import com.example.administrator.jianai.util.DownloadHelper;
import com.example.administrator.jianai.util.NetworkUtil;

public class DownloadMallActivity extends BaseActivity {

    /**
     * Created with the activity but initialized lazily on the first download tap, so a screen that
     * is never used for downloading does no setup.
     */
    private DownloadHelper downloadHelper = new DownloadHelper();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_download_mall);
        bindBackButton(R.id.back);
        bindClickView(R.id.download);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.sq);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 50.0F));
            // The top margin equals the status bar height in pixels, so the 50dp header sits just
            // below the status bar rather than under it.
            params.setMargins(0, DensityUtils.getStatusBarHeight(this), 0, 0);
            layout.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download:
                if (NetworkUtil.isNetworkAvailable(this)) {
                    // Initialization happens once; later taps reuse the already initialized
                    // helper.
                    if (!downloadHelper.isInitialized()) {
                        downloadHelper.init();
                    }
                    String url = ServerSetting.mallHost() + "/imtt.dd.qq.com/16891/8DDCC605407506B564CA467BE1322FF5.apk?mkey=5784a69157c7decf&f=8c5d&c=0&fsname=org.zywx.wbpalmstar.widgetone.uex11507560_00.00.0014_101.apk&csr=4d5s&p=.apk";
                    // The file name appends the current time in milliseconds to a fixed prefix, so
                    // each tap saves to a new name instead of reusing an earlier file.
                    downloadHelper.download(this, url, "/sdcard/jianai/mail/", "org.zywx.wbpalmstar" + "_" + System.currentTimeMillis() + ".apk");
                }
                break;
            default:
        }
    }
}

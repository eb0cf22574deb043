/*
 * Shows a web page whose address and title come from the "WebUrl" and "WebTitle" intent extras.
 * readIntentData stores them, initViews sets the title and shows a loading toast when there is an
 * address and a network, and initWebView sets up cookies, storage, caching and layout before
 * loading the address. The back key first walks back through the page history and leaves the
 * activity only when there is none.
 */
package com.example.administrator.jianai.Activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.ToastUtil;

public class WebViewActivity extends BaseActivity {
    TextView titleView;

    private WebView webView;
    String url;

    private String title;

    private void initWebView() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Cookies are accepted, but session cookies from earlier visits are dropped each time the
        // page opens.
        cookieManager.removeSessionCookie();

        webView = (WebView) findViewById(R.id.share_website);
        WebSettings settings = webView.getSettings();

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);

        settings.setDatabaseEnabled(true);
        // The "WebCache" name is appended directly to the files directory path with no separator,
        // and this one path serves both the database and the app cache.
        String databasePath = getFilesDir().getAbsolutePath() + "WebCache";
        settings.setDatabasePath(databasePath);
        settings.setAppCachePath(databasePath);
        settings.setAppCacheEnabled(true);

        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.requestFocus();
        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.setWebViewClient(new WebViewPageClient(this));

        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_webview);

        // A missing title is shown as an empty string.
        setTitleText(R.id.common_title, title == null ? "" : title);
        bindBackButton(R.id.btn_back);

        titleView = (TextView) findViewById(R.id.common_title);

        if (url != null && NetworkUtil.checkNetwork(this))
            ToastUtil.show(this, R.drawable.icon_loading,
                    R.string.tip_loading, Toast.LENGTH_LONG);

        initWebView();
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        title = getIntent().getStringExtra("WebTitle");
        url = getIntent().getStringExtra("WebUrl");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the page has history; otherwise the default handling closes
        // the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

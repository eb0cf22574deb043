/*
 * Keeps navigation inside the activity's WebView and records each followed URL in activity.url. On
 * a load error, it turns the title into a retry button handled by the activity's own onClick.
 */
package com.example.administrator.jianai.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.util.ToastUtil;

class WebViewPageClient extends WebViewClient
{
    final WebViewActivity activity;

    WebViewPageClient(WebViewActivity webviewactivity)
    {
        activity = webviewactivity;
    }

    public void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
    }

    public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        activity.titleView.setText(activity.getString(R.string.word_retry));
        activity.titleView.setOnClickListener(activity);
    }

    public boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        ToastUtil.show(webview.getContext(), R.drawable.icon_loading, R.string.tip_loading, 0);
        webview.loadUrl(url);
        activity.url = url;
        // Returning true tells the WebView the load was handled here, since loadUrl was already
        // called.
        return true;
    }
}

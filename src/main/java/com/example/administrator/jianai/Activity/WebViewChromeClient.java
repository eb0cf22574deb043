/*
 * Overrides nothing, so the WebView gets default WebChromeClient behaviour; it only keeps the
 * activity.
 */
package com.example.administrator.jianai.Activity;

import android.webkit.WebChromeClient;

class WebViewChromeClient extends WebChromeClient
{
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity webviewactivity)
    {
        activity = webviewactivity;
    }
}

package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Zaltalin.TgApp.V2.Common.Utils.ExternalBrowser.OpenBrowser;

/**
 * Keeps the pages of the given host inside the WebView and opens any other address in the browser.
 */
public class CustomWebViewClient extends WebViewClient {

    private final Context context;
    private final String host;

    public CustomWebViewClient(Context context, String host) {
        this.context = context;
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Prefix test on the whole URL, so host must include its scheme. Returning false lets the
        // WebView load the page itself.
        if (url.startsWith(host)) {
            return false;
        }
        OpenBrowser.loadBrowser(context, url);
        return true;
    }
}

/*
 * Loads each link's url in the same WebView with loadUrl and returns true, so the WebView does not
 * also handle the url itself.
 */
package com.obnolio.vmmls;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of Browser's page inside its WebView.
 */
class BrowserWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

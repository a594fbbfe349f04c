/*
 * WebViewClient that returns false for every URL, so links open inside the same WebView.
 */
package com.fentalin.roshanara.view.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Callback extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;

    }

}

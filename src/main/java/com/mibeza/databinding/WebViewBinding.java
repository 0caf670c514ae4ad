/*
 * Holds the WebView of a layout rooted in a LinearLayout; the root itself is not stored.
 */
package com.mibeza.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

public final class WebViewBinding {
    public final WebView webView;

    public WebViewBinding(LinearLayout rootView, WebView webView) {
        this.webView = webView;
    }

}

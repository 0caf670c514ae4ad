/*
 * Hosts a full-screen WebView screen as an activity: it inflates the about-us layout, checks that
 * each required child view exists, wraps the root and web view in a binding and makes the root the
 * content view. It then turns on JavaScript and DOM storage, shows the intent's "title" extra in
 * the toolbar and loads the intent's "url" extra. View lookups after setContentView go through
 * findCachedView, which keeps found views in viewCache.
 */
package com.mibeza.modules.dashboard.fragments.aboutUs;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mibeza.R;
import com.mibeza.ViewIds;
import com.mibeza.databinding.WebViewBinding;
import com.mibeza.modules.dashboard.activity.ViewClickListener;

import java.util.LinkedHashMap;

public final class AboutUsFragment extends AppCompatActivity {

    public LinkedHashMap viewCache = new LinkedHashMap();
    public static final int DEFAULT_VALUE = 0;
    public WebViewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.fragment_about_us, null, false);
        // Id of the first required view that is missing
        int i;
        // Required views are checked in a fixed order: iv_back, toolbar, toolbar_title, view, then
        // webVieww. The first one missing ends onCreate with a NullPointerException whose message
        // carries that view's resource name.
        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_back)) != null) {
            if (((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolbar_title)) != null) {
                    if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.view) != null) {
                        WebView webVieww = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.webVieww);
                        if (webVieww != null) {
                            this.binding = new WebViewBinding((LinearLayout) inflate, webVieww);

                            // This must come before any findCachedView call, because findViewById
                            // only searches the content view and would return null before it is
                            // set.
                            setContentView((LinearLayout) inflate);

                            WebSettings settings = binding.webView.getSettings();
                            settings.setJavaScriptEnabled(true);
                            settings.setDomStorageEnabled(true);
                            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); // Block HTTP content on HTTPS pages

                            // If the intent has no "title" extra, data is null and the TextView
                            // shows empty text.
                            String data = getIntent().getStringExtra("title");
                            ((TextView) findCachedView(ViewIds.toolbar_title)).setText(data);

                            String webUrl = getIntent().getStringExtra("url");
                            // Without a "url" extra nothing is loaded and the web view stays
                            // blank.
                            if (webUrl != null) {
                                binding.webView.loadUrl(webUrl);
                            }

                            // Set up toolbar back button
                            ImageView ivBackA = (ImageView) findCachedView(ViewIds.iv_back);

                            ivBackA.setOnClickListener(new ViewClickListener(this, 1));
                            return;
                        }
                        // Reached only when every other view exists but webVieww is missing; the
                        // throw after the if chain reports it.
                        i = R.id.webVieww;
                    } else {
                        // The missing generic "view" id is reported by the same shared throw as
                        // webVieww.
                        i = R.id.view;
                    }
                } else {
                    i = R.id.toolbar_title;
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                }
            } else {
                i = R.id.toolbar;
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
        } else {
            i = R.id.iv_back;
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        // The shared throw for the two branches above that only set i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Returns the cached view for an id, or on a miss calls findViewById and caches only non-null
     * results, so a missing id is searched again on each call and this returns null.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                linkedHashMap.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}

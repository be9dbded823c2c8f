/*
 * Builds the fragment's whole view as one X5 WebView with JavaScript and DOM storage on, and gives
 * it two clients. It then loads the url if one is found, and destroys the view when the fragment's
 * view is torn down.
 */
package com.by.yuquan.app.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.webview.base1.BaseWebViewFragment1;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * An H5 page in the app's (X5) web view. The url is the argument "url", else the host screen's
 * intent extra "url". Links open in the same view; the page title fills an empty screen title.
 */
public class AutoWebViewFragment1 extends BaseWebViewFragment1 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getContext());
        // mView and the base class's webView are the same object, so the host's
        // setNestedScrollingEnabled reaches this page.
        mView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps every link in this view rather
                // than handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                TextView titleView = getActivity() == null ? null : getActivity().findViewById(R.id.titleBar_title);
                // A title already in the bar, such as one from the extra "title", is kept. Once a
                // page title fills an empty bar, later titles are ignored.
                if (titleView != null && TextUtils.isEmpty(titleView.getText())) {
                    titleView.setText(title);
                }
            }
        });
        // An argument "url" wins over the intent extra. An empty argument is not null, so the
        // extra is not read and nothing loads.
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url == null) {
            url = getActivity().getIntent().getStringExtra("url");
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        // The X5 view is destroyed before super runs, each time the fragment's view goes away.
        webView.destroy();
        super.onDestroyView();
    }
}

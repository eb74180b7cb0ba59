// Stand-in for PubMatic's OpenWrap SDK, not served: the web view its banners render
// in.
package com.pubmatic.sdk.common.view;

import android.content.Context;
import android.webkit.WebView;

public class POBWebView extends WebView {
    public POBWebView(Context context) {
        super(context);
    }
}

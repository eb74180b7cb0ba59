package com.obrazo.sdk.youtube.player;

import android.webkit.WebChromeClient;

/** The YouTube player web view's chrome client (kind 0); the page's dialogs and titles keep WebView's handling. */
public class l extends WebChromeClient {
    public final int kind;

    public l(int kind) {
        this.kind = kind;
    }
}

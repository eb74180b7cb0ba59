/*
 * WebViewPreference whose url is used as a format string. The constructor fills the format with
 * the URL-encoded result of k.A for the configuration's locale, or with "en_US" if UTF-8 is
 * reported unsupported.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SupportPreference extends WebViewPreference {
    public SupportPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        String encode;
        try {
            encode = URLEncoder.encode(com.facebook.appevents.codeless.k.A(context.getResources().getConfiguration().locale), "utf-8");
        } catch (UnsupportedEncodingException unused) {
            encode = "en_US";
        }
        this.url = String.format(this.url, encode);
    }
}

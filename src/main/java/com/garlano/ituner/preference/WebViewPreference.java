/*
 * Dialog preference for a web page. The constructor reads url from the first attribute of
 * StyleableIds.toolbarAttrs, sets the web view dialog layout, and removes the dialog title and the
 * negative button.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.garlano.itunerlib.StyleableIds;

public class WebViewPreference extends DialogPreference {
    public String url;

    public WebViewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.toolbarAttrs);
        this.url = a.getString(0);
        a.recycle();
        setDialogLayoutResource(com.tordato.radios.egypt.R.layout.webviewpreference_layout);
        setDialogTitle((CharSequence) null);
        setNegativeButtonText((CharSequence) null);
    }
}

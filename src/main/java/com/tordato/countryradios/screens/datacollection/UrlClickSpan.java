/*
 * Makes a text span clickable by reading the URL from a wrapped URLSpan at click time. It passes
 * that string to the stored handler rather than acting on the URL itself.
 */
package com.tordato.countryradios.screens.datacollection;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.compose.runtime.h2;

public final class UrlClickSpan extends ClickableSpan {
    public final h2 onLinkClick;
    public final URLSpan span;

    public UrlClickSpan(final h2 onLinkClick, final URLSpan span) {
        this.onLinkClick = onLinkClick;
        this.span = span;
    }

    @Override
    public final void onClick(final View view) {
        final String url = this.span.getURL();
        this.onLinkClick.invoke(url);
    }
}

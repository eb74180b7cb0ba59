/*
 * TextView used as the close button, built with a null Context.
 */
package com.calsavex.ads.ads.components;

import android.widget.TextView;

public final class CloseButton extends TextView {
    protected CloseButton() {
        super(null);
    }
}

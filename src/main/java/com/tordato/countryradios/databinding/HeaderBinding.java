/*
 * Holds a RelativeLayout root and the dynamic header inside it, both passed in ready-made; the
 * binding looks up no views itself.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;

public final class HeaderBinding implements ViewBinding {
    public final int rootKind;
    public final RelativeLayout rootLayout;
    public final MainActivityDynamicHeader header;

    public HeaderBinding(RelativeLayout root,
                         MainActivityDynamicHeader header,
                         int kind) {
        super();
        this.rootKind = kind;
        this.rootLayout = root;
        this.header = header;
    }


    @Override
    public final View getRoot() {
        // Every kind, 0 or any other value, returns the same RelativeLayout, so rootKind does not
        // change the result.
        switch (this.rootKind) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}

// Stand-in for the minified name com.google.android.play.core.hsdp.b (Play core not served): the
// SDK's resource ids, here the app's own (res/values/minified_dimens.xml).
package com.google.android.play.core.hsdp;

public final class b {
    public static final int sdk_hsdp_loading_ui_height = com.tordato.radios.egypt.R.dimen.sdk_hsdp_loading_ui_height;

    private b() {
    }
}

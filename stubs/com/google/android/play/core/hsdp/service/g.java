// Stand-in for the minified name com.google.android.play.core.hsdp.service.g (Play core not
// served): the prewarm client: a the app's context, b its connection to the Play service, c the
// pending requests' listeners by key.
package com.google.android.play.core.hsdp.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class g {
    public final Context a;
    public final p_2 b;
    public final Map<Object, k> c = new HashMap<>();

    public g(Context context, p_2 connection) {
        this.a = context;
        this.b = connection;
    }
}

// Stand-in for the minified name com.google.android.play.core.hsdp.service.q (Play core not
// served): one app to prewarm: a its name, which is also the first part of its link (b and c the
// others: scheme-specific part and fragment), d the extras sent with it.
package com.google.android.play.core.hsdp.service;

import android.os.Bundle;

public final class q {
    public final String a;
    public final String b;
    public final String c;
    public final Bundle d;

    public q(String name, String link, String fragment, Bundle extras) {
        this.a = name;
        this.b = link;
        this.c = fragment;
        this.d = extras;
    }
}

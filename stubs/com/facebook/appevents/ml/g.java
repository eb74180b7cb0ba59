// Stand-in for the minified name com.facebook.appevents.ml.g: one model task of the model manager:
// a its use case, c its rule file's address, d its version; e the model and f the rule file once
// downloaded, g what runs then.
package com.facebook.appevents.ml;

import java.io.File;

public final class g {
    public final String a;
    public final String c;
    public final int d;
    public d e;
    public File f;
    public Runnable g;

    public g(String a, String c, int d) {
        this.a = a;
        this.c = c;
        this.d = d;
    }
}

// Stand-in for the minified name com.google.android.play.core.hsdp.service.d (Play core not
// served): the callback binder a prewarm request hands the Play service: the client a and the
// listener b its result goes to.
package com.google.android.play.core.hsdp.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class d extends Binder implements IInterface {
    public final g a;
    public final b b;

    public d(g client, b listener) {
        this.a = client;
        this.b = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

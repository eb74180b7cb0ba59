// Stand-in for the minified name com.google.android.play.core.hsdp.service.t (Play core not
// served): the callback binder a prompt request hands the Play service; the service's answers go to
// its listener a.
package com.google.android.play.core.hsdp.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class t extends Binder implements IInterface {
    public final a a;

    public t(a listener) {
        this.a = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

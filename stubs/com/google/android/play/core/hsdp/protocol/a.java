// Stand-in for the minified name com.google.android.play.core.hsdp.protocol.a: the binder proxy of
// the Play service's prompt interface c.
package com.google.android.play.core.hsdp.protocol;

import android.os.IBinder;

import com.google.android.gms.internal.playcore_hsdp.zza;

public final class a extends zza implements c {
    public a(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

// Stand-in for the minified name com.google.android.play.core.hsdp.protocol.d: the binder proxy of
// the Play service's prewarm interface f.
package com.google.android.play.core.hsdp.protocol;

import android.os.IBinder;

import com.google.android.gms.internal.playcore_hsdp.zza;

public final class d extends zza implements f {
    public d(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

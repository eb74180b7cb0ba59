// Stand-in for the minified name com.google.android.play.core.hsdp.service.p_2 (Play core not
// served): the connection to the Play service: k the service's interface while bound, i the death
// recipient linked to its binder, f whether a bind is under way; b drops what the connection held
// for the service (its pending calls). No Play service runs here, so nothing binds.
package com.google.android.play.core.hsdp.service;

import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public final class p_2 {
    public IInterface k;
    public IBinder.DeathRecipient i;
    public boolean f;
    public final List<Runnable> pending = new ArrayList<>();

    public void b() {
        pending.clear();
    }
}

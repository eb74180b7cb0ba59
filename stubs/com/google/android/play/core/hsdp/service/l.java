// Stand-in for the minified name com.google.android.play.core.hsdp.service.l: turns the binder a
// Play service connection hands over into the interface a client calls (h).
package com.google.android.play.core.hsdp.service;

import android.os.IBinder;

public interface l {
    Object h(IBinder binder);
}

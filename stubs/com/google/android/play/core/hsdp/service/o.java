// Stand-in for the minified name com.google.android.play.core.hsdp.service.o (Play core not
// served): the unbind task's holder of the connection a.
package com.google.android.play.core.hsdp.service;

public final class o {
    public final p_2 a;

    public o(p_2 connection) {
        this.a = connection;
    }
}

// Stand-in for the minified name com.google.android.play.core.hsdp.service.u (Play core not
// served): the prompt client; a its connection to the Play service.
package com.google.android.play.core.hsdp.service;

public final class u {
    public final p_2 a;

    public u(p_2 connection) {
        this.a = connection;
    }
}

// Stand-in for the minified name com.google.android.play.core.hsdp.protocol.b: the prompt
// interface's stub class; a is the value the proxy lookup reads first to load it.
package com.google.android.play.core.hsdp.protocol;

public final class b {
    public static int a;

    private b() {
    }
}

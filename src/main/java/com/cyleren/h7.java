package com.cyleren;

import java.util.concurrent.ThreadFactory;

/**
 * The threads of a test: a is the environment whose thread registry they join, b makes them. As
 * the network detector (exoplayer2.upstream.v kind 11): c its listener (a tooling.b, guarded by b),
 * f whether the states' d is compared too, g whether detailed-state changes are reported.
 */
public class h7 {
    public final i9 a;
    public final ThreadFactory b;
    public volatile Object c;
    public boolean f;
    public boolean g;

    public h7(i9 a, ThreadFactory b) {
        this.a = a;
        this.b = b;
    }
}

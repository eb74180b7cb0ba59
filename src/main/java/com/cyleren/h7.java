package com.cyleren;

import java.util.concurrent.ThreadFactory;

/**
 * The threads of a test: a is the environment whose thread registry they join, b makes them.
 */
public class h7 {
    public final i9 a;
    public final ThreadFactory b;

    public h7(i9 a, ThreadFactory b) {
        this.a = a;
        this.b = b;
    }
}

// Minified holder com.facebook.internal.gatekeeper.b as the measurement SDK's task service uses it:
// the task store (kind 1), whose entries a holds; the service clears them when it is destroyed.
package com.facebook.internal.gatekeeper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b {
    public final List<Object> a = new CopyOnWriteArrayList<>();
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }
}

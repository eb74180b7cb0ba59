// Stand-in for the minified Compose name androidx.compose.runtime.internal.a: an atomic int (the
// runtime's AtomicInt), on the served AtomicInteger.
package androidx.compose.runtime.internal;

import java.util.concurrent.atomic.AtomicInteger;

public class a extends AtomicInteger {
}

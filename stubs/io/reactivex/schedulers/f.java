// Minified name io.reactivex.schedulers.f: the I/O scheduler (RxJava 2's served Schedulers.io()).
package io.reactivex.schedulers;

import io.reactivex.q;

public final class f {
    public static final q b = new q(Schedulers.io());

    private f() {
    }
}

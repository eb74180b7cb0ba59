// Stand-in for the minified name org.slf4j.event.a, the logger that helpers.f (a substitute logger
// with no delegate yet) builds to record its calls: a its name, b the substitute logger, c the
// queue each call (helpers.a's b(level, arguments)) is added to as an event (event.b). Every level
// is enabled, so nothing is lost before the delegate is set.
package org.slf4j.event;

import java.util.Queue;

public final class a extends org.slf4j.helpers.a {
    public String a;
    public org.slf4j.helpers.f b;
    public Queue c;

    @Override
    public String getName() {
        return a;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void b(int level, Object[] arguments) {
        c.add(new b(level, b, a, arguments, Thread.currentThread().getName(), System.currentTimeMillis()));
    }

    @Override
    public boolean h() {
        return true;
    }

    @Override
    public boolean r() {
        return true;
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean m() {
        return true;
    }
}

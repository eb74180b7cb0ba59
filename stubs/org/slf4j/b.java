// Stand-in for the minified name org.slf4j.b, the logging facade's Logger as the
// org/slf4j/helpers loggers implement it (helpers.a, the no-op c, the substitute f): its name, five
// is-enabled checks (h, r, n, d, m), k(level) whether it logs at a level (1 to 5, a default: the
// five checks in that order, which the no-op logger leaves to it), and the log calls the code makes.
package org.slf4j;

import org.java_websocket.exceptions.InvalidDataException;

public interface b {
    String getName();

    boolean h();

    boolean r();

    boolean n();

    boolean d();

    boolean m();

    default boolean k(int level) {
        switch (level) {
            case 1:
                return h();
            case 2:
                return r();
            case 3:
                return n();
            case 4:
                return d();
            default:
                return m();
        }
    }

    void a(String msg);

    void e(Throwable t);

    void f(Object msg, String arg, Integer arg2);

    void g(Object msg, String arg);

    void i(String msg);

    void q(String msg, InvalidDataException t);

    void s(String msg, Exception t);
}

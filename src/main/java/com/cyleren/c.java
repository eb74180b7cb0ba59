package com.cyleren;

/**
 * The connectivity hub's registrations: each kind of listener is added (c, j, n, o) and removed
 * (k, l, r, q).
 */
public interface c {
    void c(bj listener);

    void k(bj listener);

    void j(nj listener);

    void l(nj listener);

    void n(oj listener);

    void r(oj listener);

    void o(xc listener);

    void q(xc listener);
}

package com.cyleren;

import java.util.List;

/**
 * The SDK's per-setting overrides: each reader gives the value for a setting index, or null (or -1
 * for the plain numbers) when nothing overrides the default.
 */
public interface z3 {
    Integer c();

    Integer d();

    String e(int i);

    String f(int i);

    String g(int i);

    String h();

    Integer h(int i);

    Boolean j(int i);

    Boolean k(int i);

    int l();

    Boolean n(int i);

    Integer o(int i);

    Boolean q(int i);

    Integer r(int i);

    Integer s(int i);

    Boolean t(int i);

    int u();

    int v();

    Boolean w(int i);

    String x(int i);
}

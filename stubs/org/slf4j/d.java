// Stand-in for the minified name org.slf4j.d, the logging facade's LoggerFactory: c(name) the logger
// of that name. No logging provider is bound in this build (the served slf4j-api alone answers its
// getLogger with its no-op logger), so every name gets the no-op logger, helpers.c.
package org.slf4j;

public final class d {
    private d() {
    }

    public static b c(String name) {
        return org.slf4j.helpers.c.a;
    }
}

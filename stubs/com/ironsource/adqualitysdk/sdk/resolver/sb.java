// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.sb: a settings holder
// (a_3, b flags, c a string) that the SDK reads from its configuration. Its static a is the SDK's
// hidden-string reader: it decodes nothing here and gives the empty string, so each hidden key
// reads as a missing one (flags false, strings null).
package com.ironsource.adqualitysdk.sdk.resolver;

public final class sb {
    public boolean a_3;
    public boolean b;
    public String c;

    public static String a(int length, int[] data) {
        return "";
    }
}

// Stand-in for the minified name nl.adaptivity.xmlutil.serialization.f0: g the namespaces of the
// attributes that XML documents carry for the parser itself (schema instance, xml), which an unknown
// child handler may skip.
package nl.adaptivity.xmlutil.serialization;

public final class f0 {
    public static final String[] g = {"http://www.w3.org/2001/XMLSchema-instance", "http://www.w3.org/XML/1998/namespace"};

    private f0() {
    }
}

// Stand-in for the minified name nl.adaptivity.xmlutil.serialization.c0 (not served under this
// name): an XML codec's configuration as android.support.v4.media.d holds it, a its serializers module.
package nl.adaptivity.xmlutil.serialization;

import kotlinx.serialization.modules.SerializersModule;

public final class c0 {
    public final SerializersModule a;

    public c0(SerializersModule a) {
        this.a = a;
    }
}

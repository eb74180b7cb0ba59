// Stand-in for the minified name nl.adaptivity.xmlutil.serialization.a: s writes a candidate of an
// unknown field's message as text.
package nl.adaptivity.xmlutil.serialization;

import kotlin.jvm.functions.Function1;

public final class a {
    public static final Function1<Object, CharSequence> s = String::valueOf;

    private a() {
    }
}

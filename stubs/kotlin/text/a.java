// Stand-in for the minified name kotlin.text.a: the charsets the code names (a UTF-8; b ISO-8859-1,
// which its HTTP request lines are written in).
package kotlin.text;

import java.nio.charset.Charset;

public final class a {
    public static final Charset a = Charsets.UTF_8;
    public static final Charset b = Charsets.ISO_8859_1;

    private a() {
    }
}

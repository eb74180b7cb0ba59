/*
 * Subclass exposing a static companion instance and a per-instance list from a helper given an
 * empty array.
 */
package timber.log;

import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class b extends d {

    @NotNull
    public static final a Companion = new a();
    public final List c = org.chromium.support_lib_boundary.util.a.t(new String[]{});

    static {
        Pattern.compile("");
    }
}

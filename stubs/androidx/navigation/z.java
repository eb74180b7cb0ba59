// Minified name androidx.navigation.z: a deep link (uri pattern, action, mime type), wrapping the
// served NavDeepLink; b() the names of the arguments its pattern declares.
package androidx.navigation;

import java.util.List;

public class z {
    public final NavDeepLink a;

    public z(String uriPattern, String action, String mimeType) {
        this.a = new NavDeepLink(uriPattern, action, mimeType);
    }

    public final List<String> b() {
        return a.getArgumentsNames$navigation_common_release();
    }
}

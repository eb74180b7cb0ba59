// Stand-in for the minified name androidx.appcompat.view.menu.n, under which the code names
// AppCompat's MenuBuilder (a menu); a served MenuBuilder.
package androidx.appcompat.view.menu;

import android.content.Context;

public class n extends MenuBuilder {
    public n(Context context) {
        super(context);
    }
}

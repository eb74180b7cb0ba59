// Stand-in for the Smaato SDK, not served: its in-app browser screen, as far as the
// merged long-click listener TabItemLongClickListener (kind 2) calls it.
package com.smaato.sdk.core.browser;

import android.app.Activity;
import android.view.View;

public class SmaatoSdkBrowserActivity extends Activity {

    /** A long press in the browser: this stand-in does nothing with it and leaves it unconsumed. */
    public static boolean a(SmaatoSdkBrowserActivity activity, View view) {
        return false;
    }
}

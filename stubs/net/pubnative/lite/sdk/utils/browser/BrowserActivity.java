// Stand-in for the PubNative HyBid SDK, not served: its in-app browser screen, as far
// as the merged long-click listener TabItemLongClickListener (kinds other than 0-2) calls it.
package net.pubnative.lite.sdk.utils.browser;

import android.app.Activity;
import android.view.View;

public class BrowserActivity extends Activity {

    /** A long press in the browser: this stand-in does nothing with it and leaves it unconsumed. */
    public static boolean a(BrowserActivity activity, View view) {
        return false;
    }
}

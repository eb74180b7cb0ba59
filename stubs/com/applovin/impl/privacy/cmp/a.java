// Stand-in for AppLovin's minified com.applovin.impl.privacy.cmp.a, not served (ad
// SDKs get plain stand-ins): the SDK's consent flow over Google's consent platform; a_2 the
// listener told when the flow ends. b (consent info updated) and c (form load failed) end the
// flow for the listener; the stand-in shows no form.
package com.applovin.impl.privacy.cmp;

import android.app.Activity;
import com.google.android.ump.FormError;

public class a {
    public interface a_2 {
        void a(FormError error);
    }

    public static void b(a flow, Activity activity, a_2 listener) {
        if (listener != null) {
            listener.a(null);
        }
    }

    public static void c(a flow, a_2 listener, FormError requestError, FormError loadError) {
        if (listener != null) {
            listener.a(loadError);
        }
    }
}

// Stand-in for the minified AppLovin SDK name com.applovin.impl.sdk.m (the SDK's internals are not
// in this source): d, what the SDK is handed to read a setting by name (a(resolver, name): the
// value, or null when it is unset).
package com.applovin.impl.sdk;

import android.content.ContentResolver;

public final class m {
    private m() {
    }

    public interface d {
        String a(ContentResolver contentResolver, String name);
    }
}

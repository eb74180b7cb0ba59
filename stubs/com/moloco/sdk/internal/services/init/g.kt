// Stand-in for the minified Moloco SDK class com.moloco.sdk.internal.services.init.g,
// not served: the init cache, the preferences (a) it writes the encoded responses into.
package com.moloco.sdk.internal.services.init

import android.content.SharedPreferences

open class g(@JvmField val a: SharedPreferences)

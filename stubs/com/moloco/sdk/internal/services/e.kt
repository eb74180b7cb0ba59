// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): the
// SDK's preferences store (a_3).
package com.moloco.sdk.internal.services

import android.content.SharedPreferences

open class e(@JvmField val a_3: SharedPreferences)

// Stand-in for Unity Ads' IntentCreation (the SDK is not served): makes the intent that
// opens an ad's URL: the given action (a view by default) on the URL, for the given package, with
// the given extras.
package com.unity3d.ads.core.domain

import android.content.Intent
import android.net.Uri

class IntentCreation {
    operator fun invoke(url: String, packageName: String?, action: String?, extras: Map<String, Any?>?): Intent {
        val intent = Intent(action ?: Intent.ACTION_VIEW, Uri.parse(url))
        if (packageName != null) intent.setPackage(packageName)
        extras?.forEach { (key, value) ->
            when (value) {
                is Boolean -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                null -> {}
                else -> intent.putExtra(key, value.toString())
            }
        }
        return intent
    }
}

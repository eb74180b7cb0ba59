package com.ixdatra

import android.content.Context
import android.content.pm.PackageManager
import com.ixdatra.extensions.getCompatApplicationInfo

/**
 * What the report says of the host app beyond its package (written from its caller,
 * ClientInfoReader): the cross-platform [framework] it is built with, found by the framework's
 * own classes (null for a plain Android app), and the campaign ([utm]) that the app names in its
 * manifest meta-data under "ixdatra-utm", where ProductSdkLoader reads the hub's products.
 */
internal class AppIdentity private constructor(private val context: Context) {

    val framework: String? by lazy {
        FRAMEWORKS.entries.firstOrNull { (className, _) ->
            runCatching { Class.forName(className) }.isSuccess
        }?.value
    }

    val utm: String? by lazy {
        runCatching {
            val appInfo = context.packageManager.getCompatApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            )
            BundleUtils.getStringValue(appInfo.metaData, "ixdatra-utm")
        }.getOrNull()
    }

    companion object {
        private val FRAMEWORKS = linkedMapOf(
            "io.flutter.embedding.engine.FlutterEngine" to "flutter",
            "com.facebook.react.ReactApplication" to "react-native",
            "com.unity3d.player.UnityPlayer" to "unity",
            "mono.MonoPackageManager" to "xamarin",
            "org.apache.cordova.CordovaActivity" to "cordova",
        )

        fun from(context: Context): AppIdentity = AppIdentity(context.applicationContext ?: context)
    }
}

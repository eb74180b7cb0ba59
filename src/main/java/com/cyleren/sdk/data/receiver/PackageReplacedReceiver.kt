/*
 * Reacts to the app's own package being replaced by building a bundle tagged
 * POKE_SDK_AFTER_UPGRADE and passing it on. When the config is enabled, the bundle goes to a.b.
 * Otherwise TaskSdkService is started with the bundle as extras.
 */
package com.cyleren.sdk.data.receiver

import _COROUTINE.a
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyleren.BundleHelper
import com.cyleren.MessageType
import com.cyleren.SdkHolder
import com.cyleren.sdk.data.task.TaskSdkService

class PackageReplacedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.toString()
        intent.toString()
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent.action) {
            val serviceLocator = SdkHolder.appContainer
            serviceLocator.appLogger
            val bundle = Bundle()
            BundleHelper.putMessageType(bundle, MessageType.POKE_SDK_AFTER_UPGRADE)
            // The application context is attached before the config is read, the same order the
            // other entry points use.
            serviceLocator.attachContext(context.applicationContext)
            val config = serviceLocator.getConfig()
            if (config.isEnabled()) {
                a.b(context, bundle)
            } else {
                val taskIntent = Intent(context, TaskSdkService::class.java)
                taskIntent.putExtras(bundle)
                context.startService(taskIntent)
            }
        }
    }
}

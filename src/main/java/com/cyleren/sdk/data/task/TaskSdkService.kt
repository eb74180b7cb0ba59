/*
 * A started service that turns the extras of each start intent into a dispatched task.
 * onStartCommand sanitizes the extras and reads EXECUTION_TYPE as a MessageType. It wraps the
 * bundle in a BundleTask and passes both to the container's TaskDispatcher, creating and storing
 * one if needed. onBind never returns a binder, and onDestroy clears taskStore.a on the container.
 */
package com.cyleren.sdk.data.task

import android.app.Service
import android.content.Intent
import android.os.BadParcelableException
import android.os.IBinder
import com.facebook.internal.gatekeeper.b
import com.google.android.exoplayer2.util.v
import com.cyleren.BinderType
import com.cyleren.BundleHelper
import com.cyleren.MessageType
import com.cyleren.SdkHolder

class TaskSdkService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        val binderType = intent!!.extras?.getString("BINDER_TYPE")?.let { BinderType.valueOf(it) }
        if (binderType != null) {
            try {
                val helper = SdkHolder.binderHelper ?: v(7)
                SdkHolder.binderHelper = helper
            } catch (e: Throwable) {
            }
            return null
        }
        return null
    }

    override fun onDestroy() {
        val serviceLocator = SdkHolder.appContainer
        // A task store is created and stored first when the container has none, so the clear
        // always has a target.
        val taskStore = serviceLocator.taskStore ?: b(1)
        serviceLocator.taskStore = taskStore
        taskStore.a.clear()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val serviceLocator = SdkHolder.appContainer
        serviceLocator.attachContext(applicationContext)
        if (intent != null) {
            try {
                val extras = intent.extras
                if (extras != null) {
                    BundleHelper.sanitize(extras)
                    val messageType = extras.getString("EXECUTION_TYPE")?.let { MessageType.valueOf(it) }
                    val messageData = extras
                    val bootstrapMessage = BundleTask(messageData, 16)
                    val dispatcher = serviceLocator.dispatcher ?: TaskDispatcher(serviceLocator, 17)
                    serviceLocator.dispatcher = dispatcher
                    dispatcher.F(messageType, bootstrapMessage)
                    // 1 is START_STICKY, so the system may restart the service after it is killed.
                    return 1
                }
            } catch (e: BadParcelableException) {
            }
        }
        // A null intent, missing extras or a BadParcelableException ends here with 2,
        // START_NOT_STICKY.
        return 2
    }

    companion object {
        const val defaultFlags = 0
    }
}

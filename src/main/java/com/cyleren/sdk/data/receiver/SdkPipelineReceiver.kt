/*
 * Its filter holds only the pipeline alarm action, but handleIntent also accepts a long-running
 * variant. If SecretManager is not yet initialized, it reads the stored sdk_secret and the
 * gdpr_consent_given flag. It starts SecretManager only when consent is given and a secret exists.
 * Once SecretManager is initialized, the same alarm sends a RESCHEDULE_TASKS message instead. That
 * message goes to a.b when the config is enabled and to TaskSdkService otherwise.
 */
package com.cyleren.sdk.data.receiver

import _COROUTINE.a
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.google.android.exoplayer2.analytics.b
import com.cyleren.BaseReceiver
import com.cyleren.BundleHelper
import com.cyleren.FilteredReceiver
import com.cyleren.MessageType
import com.cyleren.SecretManager
import com.cyleren.SdkHolder
import com.cyleren.sdk.data.task.TaskSdkService

class SdkPipelineReceiver : BaseReceiver(), FilteredReceiver {
    /**
     * The filter lists only the plain alarm action, not the long-running one that handleIntent
     * also accepts.
     */
    override fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction("com.cyleren.sdk.data.receiver.ALARM_PIPELINE")
        }
    }

    override fun isSticky(): Boolean {
        return false
    }

    override fun handleIntent(context: Context, intent: Intent) {
        intent.action
        when (intent.action) {
            "com.cyleren.sdk.data.receiver.ALARM_PIPELINE",
            "com.cyleren.sdk.data.receiver.LONG_RUNNING_ALARM_PIPELINE" -> {
                if (!SecretManager.initialized.get()) {
                    val storeHolder = appContainer.getStoreHolder()
                    val secretHolder = storeHolder.store as b
                    val secretDoctrine = secretHolder.L("sdk_secret", null)
                    val consentHolder = appContainer.getConsentHolder()
                    val consentStore = consentHolder.consent as b
                    val gdprConsentGiven = consentStore.v("gdpr_consent_given")
                    // A missing secret or absent consent leaves SecretManager unstarted until a
                    // later alarm finds both.
                    if (gdprConsentGiven && secretDoctrine != null) {
                        SecretManager.start(context, secretDoctrine)
                    }
                } else {
                    val serviceLocator = SdkHolder.appContainer
                    serviceLocator.appLogger
                    val messageData = Bundle()
                    BundleHelper.putMessageType(messageData, MessageType.RESCHEDULE_TASKS)
                    serviceLocator.attachContext(context.applicationContext)
                    if (serviceLocator.getConfig().isEnabled()) {
                        a.b(context, messageData)
                    } else {
                        val taskIntent = Intent(context, TaskSdkService::class.java)
                        taskIntent.putExtras(messageData)
                        context.startService(taskIntent)
                    }
                }
            }
            else -> {
                intent.action
            }
        }
    }
}

/*
 * Opens a URL on behalf of an ad by building an intent and then taking one of two routes. Banner
 * ads start the intent directly from the stored context. Other ad types send an open request over
 * the fullscreen player's shared displayMessages flow. They then suspend until a matching result
 * message comes back.
 */
package com.unity3d.ads.core.domain

import android.content.Context
import android.content.Intent

import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.DisplayMessage
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.extensions.toUUID

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription

class AndroidHandleOpenUrl(
    private val context: Context,
    private val intentCreation: IntentCreation
) : HandleOpenUrl {

    override suspend fun invoke(
        adObject: AdObject,
        url: String,
        packageName: String?,
        action: String?,
        extras: Map<String, Any?>?,
        useActivityForResult: Boolean
    ): Boolean {
        val intent = intentCreation(url, packageName, action, extras)

        return if (adObject.adType == DiagnosticEventRequestOuterClass.DiagnosticAdType.DIAGNOSTIC_AD_TYPE_BANNER) {
            // startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and any
            // exception it throws is turned into false.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            runCatching {
                context.startActivity(intent)
            }.isSuccess
        } else {
            // Request the fullscreen player to open the URL once subscribed, then wait for its result
            return (AndroidFullscreenWebViewAdPlayer.displayMessages.onSubscription {
                // The request is emitted inside onSubscription so the collector is already
                // listening when a fast reply arrives. It is launched on the caller's context so
                // that subscribing is not held up.
                CoroutineScope(coroutineContext).launch {
                    AndroidFullscreenWebViewAdPlayer.displayMessages.emit(
                        DisplayMessage.OpenUrl(
                            adObject.opportunityId.toUUID().toString(),
                            intent,
                            useActivityForResult
                        )
                    )
                }
            }.filter {
                // Only a result carrying this ad's opportunity id ends the wait, and the request
                // message itself is filtered out. With no timeout here, first() suspends until
                // such a result arrives.
                it is DisplayMessage.OpenUrlResult && it.opportunityId == adObject.opportunityId.toUUID().toString()
            }.first() as DisplayMessage.OpenUrlResult).success
        }
    }
}

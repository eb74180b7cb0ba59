/*
 * Turns the AppLovin MAX revenue messages this SDK subscribes to into platform-neutral
 * IlrdProviderEvent values and republishes them on a shared flow. subscribe first checks that the
 * AppLovin classes load, then registers one subscriber under the "max_revenue_events" topic, named
 * by the snake-cased account name; unsubscribe removes it again. Each received message Bundle is
 * mapped in a coroutine on the given scope and emitted to collectors of events. The stored
 * subscriber is the only state shared between these calls.
 */
package io.cloudx.sdk.internal.ilrd.provider

import android.content.Context
import android.os.Bundle

import com.applovin.communicator.AppLovinCommunicator
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.communicator.AppLovinCommunicatorSubscriber
import com.applovin.sdk.AppLovinSdk

import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.ilrd.model.IlrdProviderEvent
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.toSuccess
import io.cloudx.sdk.toCloudXError

import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class ApplovinIlrd(
    private val context: Context,
    accountName: String,
    private val scope: CoroutineScope = ThreadUtils.createIOScope("ApplovinIlrd"),
) : IlrdProvider {
    override val platform = IlrdProvider.Platform.AppLovin

    override val events: SharedFlow<IlrdProviderEvent> by lazy { _events.asSharedFlow() }
    /**
     * Created with no replay, so an event emitted while nothing collects events is not kept for
     * later collectors.
     */
    private val _events: MutableSharedFlow<IlrdProviderEvent> = MutableSharedFlow()

    /**
     * Inserts an underscore at each lower-to-upper case boundary, turns runs of whitespace into
     * one underscore, then lowercases; for example "MyAccount Name" becomes "My_Account Name" and
     * then "my_account_name".
     */
    val accountNameAsSnakeCase: String by lazy {
        Pattern.compile("([a-z])([A-Z])")
            .matcher(accountName).replaceAll("$1_$2")
            .let { Pattern.compile("\\s+").matcher(it).replaceAll("_").lowercase() }
    }

    /**
     * Holds the registered subscriber; non-null means subscribed, and it is what unsubscribe
     * passes back to the communicator.
     */
    private var _callback: AppLovinCommunicatorSubscriber? = null

    // From SDK_VERSION_13_2 on the communicator is obtained without a context.
    private val communicator: AppLovinCommunicator by lazy {
        if (AppLovinSdk.VERSION_CODE >= SDK_VERSION_13_2) {
            AppLovinCommunicator.getInstance()
        } else {
            AppLovinCommunicator.getInstance(context)
        }
    }

    override fun subscribe(): CXResult<Unit> {
        // The class check and the lazy communicator lookup share one try block, so a missing class
        // or a failing getInstance becomes a Failure result instead of an exception.
        val communicator: AppLovinCommunicator
        try {
            verifyClassesAvailable()
            communicator = this.communicator
        } catch (err: Throwable) {
            return CXResult.Failure(err.toCloudXError())
        }

        // Guard against registering a second subscriber when subscribe is called repeatedly; later
        // calls just succeed.
        if (_callback == null) {
            val callback = createCallback()
            _callback = callback

            communicator.subscribe(callback, MAX_REVENUE_EVENTS)
        }
        return Unit.toSuccess()
    }

    override fun unsubscribe(): CXResult<Unit> {
        try {
            verifyClassesAvailable()
            val callback = _callback
            if (callback != null)
                communicator.unsubscribe(callback, MAX_REVENUE_EVENTS)
            // Cleared even when nothing was registered, so calling unsubscribe twice succeeds and
            // a later subscribe registers a fresh callback.
            _callback = null
        } catch (err: Throwable) {
            return CXResult.Failure(err.toCloudXError())
        }

        return Unit.toSuccess()
    }

    private fun createCallback() = object : AppLovinCommunicatorSubscriber {
        override fun getCommunicatorId() = accountNameAsSnakeCase

        override fun onMessageReceived(message: AppLovinCommunicatorMessage) {
            // Messages that arrive after the scope is cancelled are dropped instead of launching
            // work on a dead scope.
            if (!scope.isActive) {
                return
            }
            scope.launch {
                val event = createModel(message.messageData)
                _events.emit(event)
            }
        }
    }

    /**
     * The timestamp is the time of mapping, not a value read from the Bundle; every other field is
     * null when its key is missing.
     */
    private fun createModel(data: Bundle): IlrdProviderEvent {
        val adFormat = data.getString("ad_format")

        return IlrdProviderEvent(
            timestamp = System.currentTimeMillis(),
            platform = platform.name,
            revenue = if (data.containsKey("revenue")) data.getDouble("revenue") else null,
            precision = data.getString("precision"),
            countryCode = data.getString("country_code"),
            networkName = data.getString("network_name"),
            adUnitId = data.getString("max_ad_unit_id"),
            thirdPartyAdPlacementId = data.getString("third_party_ad_placement_id"),
            rawAdFormat = adFormat,
            adFormat = if (adFormat != null) adFormat.toAdType() else null,
            creativeId = data.getString("creative_id"),
            networkPlacement = data.getString("network_placement"),
            userSegment = data.getString("user_segment"),
            id = data.getString("id"),
        )
    }

    /**
     * Referencing these static members forces both classes to load, so a missing AppLovin
     * dependency throws here where callers catch it.
     */
    private fun verifyClassesAvailable() {
        AppLovinSdk.VERSION // Verify if class is available or not
        AppLovinCommunicatorMessage.b // Verify if class is available or not
    }

    companion object {
        private val logger = CXLogger.forComponent("ApplovinIlrd")
        // Listening constants.
        private const val MAX_REVENUE_EVENTS = "max_revenue_events"

        private const val SDK_VERSION_13_2 = 13020000

        /** The warning for an ad format it does not know (also built by navigation.internal.n kind 11). */
        @JvmStatic
        fun unknownAdFormatMessage(format: String): String = "Unknown AppLovin ad format: $format"

        private fun String.startsWithIgnoreCase(other: String) = startsWith(other, ignoreCase = true)

        /**
         * Prefixes are tested in order and the first match wins, case-insensitively; for example
         * "INTER" gives Interstitial and "mrec_300" gives MREC, while "app_open" matches none, is
         * logged as a warning and gives null.
         */
        internal fun String.toAdType(): AdType? {
            return when {
                startsWithIgnoreCase("inter") -> AdType.Interstitial
                startsWithIgnoreCase("reward") -> AdType.Rewarded
                startsWithIgnoreCase("banner") -> AdType.Banner.Standard
                startsWithIgnoreCase("mrec") -> AdType.Banner.MREC
                startsWithIgnoreCase("native") -> AdType.Native
                else -> null.also {
                    logger.w(unknownAdFormatMessage(this))
                }
            }
        }
    }
}

/*
 * Builds a ConfigRequest by gathering SDK info, device identifiers, privacy signals and adapter
 * metadata from injectable providers. The SDK block, advertising data and app set ID are fetched
 * concurrently inside one coroutineScope. Once all three are awaited, the Android ID, install ID,
 * privacy strings and adapter list are read in turn and packed into a PrivacyBlock and the final
 * request. The session ID becomes the request id.
 */
@file:JvmName("ConfigRequestKt")

package io.cloudx.sdk.internal.config

import android.content.Context
import io.cloudx.sdk.internal.advertisingid.AdvertisingIdProvider
import io.cloudx.sdk.internal.appsetid.AppSetIdProvider
import io.cloudx.sdk.internal.deviceinfo.AndroidIdProvider
import io.cloudx.sdk.internal.initialization.AdapterMetadataResolver
import io.cloudx.sdk.internal.privacy.PrivacyService
import io.cloudx.sdk.internal.state.InstallIdProvider
import io.cloudx.sdk.internal.wire.v2.PrivacyBlock
import io.cloudx.sdk.internal.wire.v2.SDKBlockProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun createConfigRequest(
    context: Context,
    sessionId: String,
    forceTestMode: Boolean? = null,
    pluginVersion: String? = null,
    sdkVersion: String = "4.1.5",

    // injectable dependencies:
    sdkBlockProvider: SDKBlockProvider = SDKBlockProvider(context, sdkVersion, pluginVersion),
    advertisingIdProvider: AdvertisingIdProvider = AdvertisingIdProvider.instance(context),
    androidIdProvider: AndroidIdProvider = AndroidIdProvider.instance(context),
    appSetIdProvider: AppSetIdProvider = AppSetIdProvider.instance(context),
    installIdProvider: InstallIdProvider = InstallIdProvider.instance(context),
    privacyService: PrivacyService,
    adapterMetadataResolver: AdapterMetadataResolver = AdapterMetadataResolver.instance,
): ConfigRequest {

    // Launch SDKBlockProvider, AdvertisingIdProvider, and AppSetIdProvider concurrently
    return coroutineScope {
        // All three start before any await, so the total wait is roughly that of the slowest one;
        // a failure in any of them cancels the others and is thrown from this function.
        val sdkBlockDeferred = async { sdkBlockProvider.create() }
        val advertisingIdDeferred = async { advertisingIdProvider.getAdvertisingId() }
        val appSetIdDeferred = async { appSetIdProvider.getAppSetId() }

        // Await the results one after another
        val sdkBlock = sdkBlockDeferred.await()
        val advertisingData = advertisingIdDeferred.await()
        val appSetId = appSetIdDeferred.await()

        // Extract IFA, LMT from AdvertisingData
        val IFA: String =
            advertisingData?.advertisingId.orEmpty() // Rename advertisingId to IFA from now on
        // With no advertising data, IFA becomes an empty string and LMT defaults to true, so
        // tracking is treated as limited.
        val LMT: Boolean = advertisingData?.isLimitAdTrackingEnabled ?: true
        val DNT: Boolean =
            advertisingData?.isLimitAdTrackingEnabled ?: true // equivalent with LMT

        // Blank app set and Android IDs become null, so a provider returning an empty or
        // whitespace-only value is sent as absent.
        val privacyBlock = PrivacyBlock(
            deviceIFA = IFA,
            deviceIFV = appSetId?.ifBlank { null },
            androidId = androidIdProvider.getAndroidId().ifBlank { null },
            installId = installIdProvider.installId,
            deviceLMT = LMT,
            deviceDNT = DNT,
            gdprApplies = privacyService.gdprApplies(),
            tcString = privacyService.tcString(),
            usPrivacy = privacyService.resolveUsPrivacyString(),
            gpp = privacyService.gppString(),
            gppSid = privacyService.gppSid()
        )

        // Adapter metadata is resolved only here, after the identifier fetches finish, and
        // forceTestMode passes through unchanged.
        return@coroutineScope ConfigRequest(
            id = sessionId,
            sdk = sdkBlock,
            privacy = privacyBlock,
            adapterMetadata = adapterMetadataResolver.resolve(),
            forceTestMode = forceTestMode
        )
    }
}

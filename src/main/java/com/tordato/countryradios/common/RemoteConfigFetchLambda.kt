/*
 * One synchronous call does the whole fetch. It gathers the request's inputs, each with a fallback
 * so a collector's failure does not stop the fetch, sends them through HiveApi, and writes
 * preferences according to the kind of answer. Only a successful exchange renews
 * remote_config_last_fetch_time.
 */
package com.tordato.countryradios.common

import android.content.Context
import android.telephony.TelephonyManager
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import sdk.data.enums.StandbyBucket
import sdk.network.ConfigUpdated
import sdk.network.NoContent
import sdk.network.PermissionCollector
import sdk.network.RepositoryHolder
import sdk.network.StandbyBucketProvider
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.model.ConfigurationRequestDto
import sdk.network.data.remote.network.Converter
import sdk.network.data.remote.network.HiveApi
import sdk.network.repository.collectors.location.LocationCollector

/**
 * The crowd SDK's remote-config fetch: asks the config endpoint with this install's id, place,
 * standby bucket and permissions; a new config is kept (memory and preferences), "nothing new"
 * only renews the fetch time. True when the server answered either way.
 */
class RemoteConfigFetchLambda(private val appContext: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        // Runs before any other RemoteConfig member is read here, so identityManager and
        // currentTimeProvider are used only after it.
        RemoteConfig.localInit(appContext)
        val prefs = RepositoryHolder(appContext).repository
        val location = LocationCollector.getLastKnownLocationSnapshot()
        // A missing telephony service and an empty country code both send null rather than an
        // empty string.
        val country = (appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
            ?.networkCountryIso?.takeIf { it.isNotEmpty() }
        // Any exception while reading the bucket sends UNKNOWN. Below, any exception while listing
        // permissions sends an empty list.
        val bucket = try {
            StandbyBucketProvider.getStandbyBucket()
        } catch (e: Exception) {
            StandbyBucket.UNKNOWN
        }
        val permissions = try {
            PermissionCollector.getGrantedPermissions().map { it.toString() }
        } catch (e: Exception) {
            emptyList()
        }
        // configVersion is read under the same key that an updated answer writes below, with 0L as
        // its default.
        val request = ConfigurationRequestDto(
            instanceId = RemoteConfig.identityManager.getInstanceId(),
            networkOperatorCountry = country,
            latitude = location?.latitude,
            longitude = location?.longitude,
            standbyBucket = bucket,
            grantedPermissions = permissions,
            sdkVersion = SDK_VERSION,
            configVersion = q.getLongPreference(prefs, "remote_config_version", 0L)
        )
        // A failed call, where getOrNull gives null, returns false at once, before any preference
        // is touched.
        val answer = HiveApi.getConfiguration(request).getOrNull() ?: return false
        if (answer is ConfigUpdated) {
            RemoteConfig.config = answer.config
            q.putStringPreference(prefs, "remote_config_json", Converter.toJson(answer.config))
            q.putLongPreference(prefs, "remote_config_version", answer.config.configVersion)
        } else if (answer != NoContent) {
            return false
        }
        q.putLongPreference(prefs, "remote_config_last_fetch_time", RemoteConfig.currentTimeProvider())
        return true
    }

    private companion object {
        /** The SDK version that the samples carry (DeviceRegistration). */
        const val SDK_VERSION = 20260721
    }
}

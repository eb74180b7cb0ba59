package com.tordato.countryradios.screens.rater.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tordato.countryradios.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The app rater's remote settings, that AppRaterUtils loads once (written from its caller: the
 * app's sources name no key). The remote config key APP_RATER holds
 * {"enabled": true, "zapping_count": 2, "minimum_sessions": 5}; read like RemoteConfigManager's
 * keys, only from the defaults or the remote. A key from neither, or one that does not parse,
 * leaves the rater off (DISABLED_PARAMS); a count it leaves out keeps ENABLED_PARAMS' value.
 */
class RaterRemoteParamsFetcher(val remoteConfig: RemoteConfigManager) {

    suspend operator fun invoke(): AppRaterParams = withContext(Dispatchers.IO) {
        val value = FirebaseRemoteConfig.getInstance().getValue("APP_RATER")
        if (value.source != FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT && value.source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
            return@withContext AppRaterParams.DISABLED_PARAMS
        }
        runCatching {
            val json = JSONObject(value.asString())
            val defaults = AppRaterParams.ENABLED_PARAMS
            AppRaterParams(
                json.getBoolean("enabled"),
                json.optInt("zapping_count", defaults.zappingCount),
                json.optInt("minimum_sessions", defaults.minimumSessions)
            )
        }.getOrDefault(AppRaterParams.DISABLED_PARAMS)
    }
}

@file:JvmName("MainConfigDownload")

package io.vallelin.networkmodule.utils

import android.content.Context
import com.google.gson.Gson
import io.vallelin.common.config.MainConfig
import io.vallelin.common.storage.CustomPreferenceManager
import io.vallelin.common.utils.tryCatchThrowable
import io.vallelin.locs.xdk.initialize.AndroidXDK
import retrofit2.Call
import retrofit2.http.GET

/**
 * The config server's one call (held by no source file, like the function below that
 * BaseWorker names): the SDK's main config as JSON.
 */
internal interface MainConfigApi {
    @GET("config")
    fun getMainConfig(): Call<MainConfig>
}

/**
 * Downloads the main config and saves it where MainConfigFetch reads it, marked as not made
 * locally, then initialises the SDK again (if enabled) so that its schedules follow the new config.
 * A failure is logged and leaves the saved config as it was.
 */
fun downloadConfigAndReinitialize(context: Context) {
    tryCatchThrowable {
        val config = NetworkHelper.getInstance(context).retrofit
            .create(MainConfigApi::class.java)
            .getMainConfig()
            .execute()
            .body() ?: throw IllegalStateException("No main config in the server's answer")
        val downloaded = config.copy(android = config.android.copy(isLocal = false))
        CustomPreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("xm.mainConfig", Gson().toJson(downloaded))
            .commit()
        AndroidXDK.initializeIfEnabled(context)
    }
}

package coil.disk

import androidx.core.content.edit
import com.garlano.mytuner.dataprovider.api.MyTunerApi
import com.tordato.countryradios.screens.splash.SplashTimeoutConfig
import com.tordato.radios.egypt.R
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A compiled coroutine block (receiver and continuation) under the minified name its callers use (the first commit lacks it), its
 * work chosen by selector.
 *
 * Selector 16 (the splash): registers the device with the catalogue API once. The token it gets
 * is kept in the default preferences; a kept token is handed to the API for its later requests.
 * A failed or slow (over 5 s) registration is dropped and tried again on the next start.
 */
class e(
    private val owner: Any?,
    completion: Continuation<*>?,
    private val selector: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run(): Any? {
        when (selector) {
            16 -> {
                val application = (owner as SplashTimeoutConfig).appPreferences
                val key = application.getString(R.string.pref_key_other_device_token)
                val saved = application.defaultPreferences.getString(key, null)
                if (!saved.isNullOrEmpty()) {
                    MyTunerApi.deviceToken = saved
                    return Unit
                }
                val codename = application.appMetaData
                    ?.getString(application.getString(R.string.manifest_key_app_def_codename)) ?: ""
                runCatching {
                    MyTunerApi.registerDevice(codename, application.versionName ?: "")
                        ?.get(5000L, TimeUnit.MILLISECONDS)
                        ?.deviceToken
                        ?.let { token -> application.defaultPreferences.edit { putString(key, token) } }
                }
                return Unit
            }
            else -> throw IllegalStateException("coil.disk.e: no work for selector $selector")
        }
    }
}

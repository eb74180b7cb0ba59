package io.vallelin.networkmodule.utils

import android.content.Context
import io.vallelin.networkmodule.dagger.module.AppModule
import io.vallelin.networkmodule.dagger.module.HelperModule
import io.vallelin.networkmodule.dagger.module.PreferencesModule
import io.vallelin.networkmodule.network.mainconfig.MainConfigProvider
import io.vallelin.networkmodule.network.optant.OptantsApi
import io.vallelin.networkmodule.network.optant.OptantsRepository
import retrofit2.Retrofit

/**
 * The network module's one entry for the SDK (held by no source file, written from
 * AndroidXDK and GDPRUtils): the repositories over the SDK's servers, made from the module's own
 * providers. The system property vallelin.api.url, when set, replaces the servers' base address
 * (a stand-in on this machine).
 */
class NetworkHelper private constructor(context: Context) {

    private val appContext: Context = context.applicationContext
    private val appModule = AppModule(appContext)
    private val mainConfigProvider = MainConfigProvider(appContext)

    val retrofit: Retrofit by lazy {
        val builder = appModule.provideRetrofitBuilder(mainConfigProvider)
        System.getProperty(API_URL_PROPERTY)?.let { builder.baseUrl(it) }
        builder.build()
    }

    val optantsRepository: OptantsRepository by lazy {
        val gson = appModule.provideGson()
        OptantsRepository(
            context = appContext,
            schedulerProvider = appModule.provideBaseScheduleProvider(),
            optantsApi = retrofit.create(OptantsApi::class.java),
            sharedPreferences = PreferencesModule().provideSharedPreferences(appContext),
            encoderHelper = HelperModule().provideEncoderHelper(gson),
            gson = gson,
            mainConfigProvider = mainConfigProvider
        )
    }

    companion object {
        const val API_URL_PROPERTY = "vallelin.api.url"

        @Volatile
        private var instance: NetworkHelper? = null

        @JvmStatic
        fun getInstance(context: Context): NetworkHelper =
            instance ?: synchronized(this) {
                instance ?: NetworkHelper(context).also { instance = it }
            }
    }
}

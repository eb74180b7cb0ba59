package io.vallelin.xlog.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import io.vallelin.xlog.R
import io.vallelin.xlog.config.RemoteConfig
import io.vallelin.xlog.di.annotation.Body
import io.vallelin.xlog.di.annotation.Header
import io.vallelin.xlog.network.log.LogApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The log endpoint's client (held by no source file, written from its factories and the
 * library component): as ExceptionNetworkModule's, without gzip and the key header, at the same
 * stage's address.
 */
@Module
class LogNetworkModule {

    @Provides
    fun provideOkhttpClient(@Header headerLoggingInterceptor: HttpLoggingInterceptor,
                            @Body bodyLoggingInterceptor: HttpLoggingInterceptor,
                            remoteConfig: RemoteConfig): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(bodyLoggingInterceptor)
            .addNetworkInterceptor(headerLoggingInterceptor)
            .retryOnConnectionFailure(remoteConfig.configSettings.retryEnabled)
            .build()
    }

    @Provides
    fun provideRetrofitBuilder(context: Context, remoteConfig: RemoteConfig): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url, remoteConfig.environment))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
    }

    @Provides
    fun provideLogApi(okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): LogApi {
        return retrofitBuilder.client(okHttpClient)
            .build()
            .create(LogApi::class.java)
    }
}

/*
 * Builds the HTTP stack for exception uploads. An OkHttpClient and a Retrofit.Builder, both bound
 * under the @Exception qualifier, are joined in provideLogApi into the ExceptionApi
 * implementation. The client adds logging, gzip and API-key headers to each call. The builder
 * fixes the base URL, the RxJava2 call adapter and the Gson converter.
 */
package io.vallelin.xlog.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import io.vallelin.xlog.R
import io.vallelin.xlog.XLogger
import io.vallelin.xlog.config.RemoteConfig
import io.vallelin.xlog.di.annotation.Body
import io.vallelin.xlog.di.annotation.Exception
import io.vallelin.xlog.di.annotation.Header
import io.vallelin.xlog.network.GzipRequestInterceptor
import io.vallelin.xlog.network.exception.ExceptionApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ExceptionNetworkModule {

    @Provides
    @Exception
    fun provideOkhttpClient(@Header headerLoggingInterceptor: HttpLoggingInterceptor,
                            @Body bodyLoggingInterceptor: HttpLoggingInterceptor,
                            remoteConfig: RemoteConfig,
                            gzipRequestInterceptor: GzipRequestInterceptor): OkHttpClient {

        // OkHttp runs application interceptors in the order they are added, so the body logger
        // sees the request before gzip and the key headers change it, while the header logger, as
        // a network interceptor, sees the final request just before it is sent; retryEnabled is
        // read once, when this client is built.
        return OkHttpClient.Builder()
                .addInterceptor(bodyLoggingInterceptor)
                .addNetworkInterceptor(headerLoggingInterceptor)
                .addInterceptor(gzipRequestInterceptor)
                .addInterceptor(object : Interceptor {
                    // The key is read from the XLogger singleton on every request, so a changed
                    // key takes effect on the next call, and addHeader appends, so an x-api-key
                    // already on the request is kept alongside this one.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val builder = chain.request().newBuilder()
                        val instance = XLogger.getInstance()
                        builder.addHeader("x-api-key", instance.exceptionApiKey)
                        builder.addHeader("x-data-enc", "true")

                        return chain.proceed(builder.build())
                    }
                })
                .retryOnConnectionFailure(remoteConfig.configSettings.retryEnabled)//retry enabled
                .build()
    }

    @Provides
    @Exception
    fun provideRetrofitBuilder(context: Context, remoteConfig: RemoteConfig): Retrofit.Builder {
        // The string resource is formatted with the environment as its argument; Retrofit rejects
        // a URL whose path does not end in '/', and the relative "sdk-logs" endpoint is resolved
        // against it.
        return Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url, remoteConfig.environment))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
    }

    @Provides
    fun provideLogApi(@Exception okHttpClient: OkHttpClient,
                      @Exception retrofitBuilder: Retrofit.Builder): ExceptionApi {

        // Attaching the @Exception client here means every ExceptionApi call passes through the
        // interceptors configured above.
        return retrofitBuilder.client(okHttpClient)
                .build()
                .create(ExceptionApi::class.java)
    }

}

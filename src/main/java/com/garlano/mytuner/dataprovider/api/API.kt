package com.garlano.mytuner.dataprovider.api

import com.google.common.util.concurrent.ListenableFuture

/**
 * The older name of the catalogue client that part of the app still calls; each member hands on
 * to MyTunerApi.
 */
object API {

    @JvmStatic
    fun registerDevice(appCodename: String, appVersion: String): ListenableFuture<APIResponse.RegisterDevice>? =
        MyTunerApi.registerDevice(appCodename, appVersion)

    @JvmStatic
    fun registerPushToken(appCodename: String, deviceToken: String, token: String): ListenableFuture<APIResponse.BaseResponse?> =
        MyTunerApi.registerPushToken(appCodename, deviceToken, token)

    @JvmStatic
    fun getGeolocationCodes(appCodename: String): ListenableFuture<APIResponse.Geolocation> =
        MyTunerApi.requestGeolocation(appCodename)
}

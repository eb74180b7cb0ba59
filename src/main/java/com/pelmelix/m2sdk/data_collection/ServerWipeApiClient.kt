package com.pelmelix.m2sdk.data_collection

import android.content.Context
import com.pelmelix.m2sdk.business.models.TransmissionIds
import com.pelmelix.m2sdk.configuration.ConfigurationProvider
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.network.ApiEndpoint
import com.pelmelix.m2sdk.network.AppCommApi
import com.pelmelix.m2sdk.network.NetworkFactory
import com.pelmelix.m2sdk.network.SerializationFormat
import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents
import retrofit2.Response

// A client to encapsulate the data wipe API call logic
class ServerWipeApiClient(private val networkFactory: NetworkFactory) {

    /**
     * Built when the client is created, from the APPCOMM endpoint with JSON serialization.
     */
    val appCommApi: AppCommApi =
        NetworkFactory.createService(
            NetworkFactory.createRetrofit(ApiEndpoint.APPCOMM, SerializationFormat.JSON),
            AppCommApi::class.java
        )

    /**
     * Sends a data wipe request for the given device to the server and handles the response.
     *
     * @param transmissionIds the ids of the device whose data should be wiped.
     * @param wipeLogger the logger used for the data wipe.
     * @param context the current context that is calling this method.
     */
    suspend fun postServerWipeRequest(
        transmissionIds: TransmissionIds,
        wipeLogger: M2SDKLogger,
        context: Context,
    ) {
        // Returns without a request only when deviceId is -3 and m2uuid is null. Either id on its
        // own is enough to send one. The forgotten flag stays set on this path.
        if (transmissionIds.deviceId == -3 && transmissionIds.m2uuid == null) {
            wipeLogger.d("DataWipeOrchestrator", "Server wipe failed: deviceInfo null")
            return
        }

        FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_server_request")

        var response: Response<ServerWipeResponse>? = null
        val config = ConfigurationProvider.getInstance()

        // Any exception is logged and swallowed. response stays null, so none of the status
        // branches run and the forgotten flag stays set.
        try {
            val postObject = wipePostObject(
                deviceId = transmissionIds.deviceId,
                m2uuid = transmissionIds.m2uuid,
                companyId = config.getCompanyId(),
                appId = config.getAppId(),
                packageName = context.packageName
            )

            response = appCommApi.requestDataWipe(postObject)

        } catch(e: Throwable) {
            wipeLogger.d("DataWipeOrchestrator", "Server wipe failed:$e")
        }

        response?.run {
            // A 202 clears the flag only when the returned operation names the same device and
            // company. A missing body or operation leaves the flag set.
            if (code() == 202) {
                val responseData = body()?.operation

                if (responseData != null) {
                    // target is a String, so deviceId is compared as text. For example, deviceId
                    // 42 matches target "42".
                    val targetDevice = responseData.target
                    val responseCompanyId = responseData.companyId
                    // Check if target device id and sent device id are the same
                    val isDeviceMatch = targetDevice == transmissionIds.deviceId.toString() &&
                        // Check if target company id and sent company id are the same
                        responseCompanyId == config.getCompanyId()

                    if (isDeviceMatch) {
                        // Flip back and mark no server wipe is required
                        ConfigurationProvider.Companion.getInstance().setAppForgottenFlow(false)

                        wipeLogger.d("DataWipeOrchestrator", "Server wipe success 202")
                        FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_server_202")
                    } else {
                        FirebaseAnalyticsEvents.getInstance()?.pushEvent(
                            "tag_rtbf",
                            "rtbf_server_202_no_match"
                        )
                    }
                }
            }

            // A 400 clears the forgotten flag just like a matching 202. A 500 or any other code
            // leaves it set.
            if (code() == 400) {
                ConfigurationProvider.Companion.getInstance().setAppForgottenFlow(false)

                wipeLogger.d("DataWipeOrchestrator", "Server wipe failed: 400")
                FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_server_400")
            }

            if (code() == 500) {
                FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_server_500")
                wipeLogger.d("DataWipeOrchestrator", "Server wipe failed: 500")
            }
        }
    }
}

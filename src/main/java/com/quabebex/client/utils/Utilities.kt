/*
 * Reads phone network registration data and works out an override network only when
 * READ_PHONE_STATE is granted, and sends sensor data as a JSON POST. serializeSensorData turns a
 * SensorData into the string that postSensorData sends. The post is queued through the Firebase
 * Performance OkHttp wrapper, so postSensorData returns at once. Its outcome reaches the caller
 * only through one of its two callbacks.
 */
package com.quabebex.client.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.quabebex.client.datacollectors.collectNetworkRegistrationInfo
import com.quabebex.client.datacollectors.determineNetworkOverride
import com.quabebex.client.models.CustomCellInfo
import com.quabebex.client.models.NetworkRegistrationData
import com.quabebex.client.models.SensorData

import java.io.IOException
import java.util.UUID

import kotlinx.serialization.json.Json

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

// Determines the override network when a registered LTE cell is present
internal fun getNetworkOverrideInfoIfPossible(
    context: Context,
    cellInfo: List<CustomCellInfo>,
    networkRegistrationInfo: NetworkRegistrationData?
): String? {
    val hasPermission =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

    // The override is computed only if the permission is granted, at least one LTE cell reports
    // itself as registered, and registration data was passed in. For example, a list holding only
    // non-LTE cells, or an LTE cell that is not registered, returns null.
    return if (hasPermission && cellInfo.isNotEmpty() && cellInfo.any {
            it is CustomCellInfo.Lte && it.isRegistered
        } && networkRegistrationInfo != null) {
        determineNetworkOverride(cellInfo, networkRegistrationInfo)
    } else {
        null // Unable to determine the override network
    }
}


internal fun getNetworkRegistrationInfoIfPossible(context: Context): NetworkRegistrationData? {
    // The permission is checked on every call, so a grant or revoke made at runtime takes effect
    // on the next call.
    return if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        collectNetworkRegistrationInfo(context)
    } else {
        null // Permission not granted
    }
}

// Function to send sensor data asynchronously
internal fun postSensorData(serializedData: String, successCallback: (String) -> Unit, errorCallback: (IOException) -> Unit) {
    // A new OkHttpClient is built on each call, so posts share no connection pool or dispatcher.
    val client = OkHttpClient()
    val mediaType = "application/json; charset=utf-8".toMediaType()
    val requestBody = serializedData.toRequestBody(mediaType)
    // A fresh random UUID is sent as a header on each request, so no two posts carry the same
    // value.
    val trid = java.util.UUID.randomUUID().toString()
    val request: Request = Request.Builder()
        .url("https://data.example/ingest/v1/sdk/measurement")
        .header("Tg-Sdk-Head", trid)
        .post(requestBody)
        .build()

    val call = client.newCall(request)
    FirebasePerfOkHttpClient.enqueue(call, object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Transport failures are wrapped, so the caller gets one message with the original
            // exception as its cause.
            errorCallback(IOException("Error posting sensor data", e))
        }

        override fun onResponse(call: Call, response: Response) {
            // use closes the response and its body after either branch has read it.
            response.use {
                if (!response.isSuccessful) {
                    // A null body is printed as "null" inside this message.
                    val errorResponse = "Failed Response: ${response.body?.string()}"
                    errorCallback(IOException("Unexpected code $response with error $errorResponse"))
                } else {
                    val responseBody = response.body?.string()
                    // An empty success body is reported as this fixed text, never as null.
                    successCallback(responseBody ?: "No data returned")
                }
            }
        }
    })
}
internal fun serializeSensorData(sensorData: SensorData): String {
    // Uses the default Json configuration with the generated SensorData serializer.
    return Json.encodeToString(SensorData.serializer(), sensorData)
}

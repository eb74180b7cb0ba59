package io.vallelin.networkmodule.network.optant

import com.google.gson.JsonObject
import io.vallelin.common.models.EncEventBody
import io.vallelin.networkmodule.data.GdprBody
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OptantsApi {

    // Sending the data of your choice and your advertising ID
    @POST("adid-optant")
    fun sendOptInChoice(@Body body: EncEventBody): Observable<Response<Void>>

    // Getting the consent status of an advertising ID
    @GET("adid-optant/id/{advertisingId}")
    fun getConsentedStatus(@Path("advertisingId") id: String): Observable<GdprBody>

    // Getting the eea country codes, so you know when GDPR is there
    @GET("adid-optant/country-codes")
    fun getCountryCodes(): Observable<JsonObject>
}

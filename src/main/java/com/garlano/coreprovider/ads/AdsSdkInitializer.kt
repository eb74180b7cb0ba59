package com.garlano.coreprovider.ads

import android.app.Application
import android.content.Context
import com.garlano.coreprovider.ads.mibefen.MibeFenParams

/** Starts the ad SDKs: Google Mobile Ads, and MibeFen when the app has its key. */
interface AdsSdkInitializer {
    fun initMibeFen(application: Application, apiKey: String, mibeFenParams: MibeFenParams)

    fun changeConsent(tcString: String)

    fun initSdks(applicationContext: Context)
}

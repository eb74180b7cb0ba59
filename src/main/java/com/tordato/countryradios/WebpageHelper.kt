package com.tordato.countryradios

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Opens the web pages that the app's texts link to. A static page of the app is named by an
 * app:// link (app://PRIVACY_POLICY, as the data-collection notice writes it) and opens at its
 * page address (the privacy policy: the page ConsentActivity shows); any other link opens as it
 * is. The page opens in the device's browser.
 */
class WebpageHelper(private val context: Context) {

    fun openStaticPage(url: String) {
        val address = STATIC_PAGES[url] ?: url
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(address)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("WebpageHelper", "no browser for $address", e)
        }
    }

    companion object {
        private val STATIC_PAGES = mapOf(
            "app://PRIVACY_POLICY" to "http://www.privacy-host.example/privacy-policy/",
        )
    }
}

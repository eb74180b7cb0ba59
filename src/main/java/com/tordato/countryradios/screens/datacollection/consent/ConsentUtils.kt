package com.tordato.countryradios.screens.datacollection.consent

import android.app.Activity
import android.content.Context
import com.facebook.appevents.x
import com.tordato.radios.egypt.R

/**
 * The consent screen's helpers, written from DataCollectionConsentActivity: its title is the app's
 * header name (as ConsentAction's case 0 reads it), and the California "view your rights" button
 * opens the rights page that x.B opens for the data-collection notice.
 */
object ConsentUtils {
    fun getTitleForConsentPage(context: Context): Int = R.string.app_header_name

    fun openCCPAWebsite(activity: Activity) = x.B(activity)
}

package com.tordato.topsmenu.data.sdk

import android.content.Context
import com.garlano.mytunerlib.FilterSelectedName
import com.garlano.mytunerlib.TopsMenuNewSongs

/**
 * The tops menu SDK as the app holds it (a lazy instance, created before it is started or
 * stopped; ListingTypeHelper, TopsMenuResource). Starting and stopping go through the SDK's
 * facade [TopsMenuNewSongs]: start with the banner type and placements, the result handed to
 * [onResult]; stop ends it.
 */
class TopsMenuSdk {
    companion object {
        @JvmStatic
        suspend fun start(context: Context, bannerType: Int, placements: List<Int>, onResult: FilterSelectedName?) =
            TopsMenuNewSongs.errorDescription(context, bannerType, placements, onResult).await()

        @JvmStatic
        suspend fun stop(context: Context) = TopsMenuNewSongs.clickedEqualizer(context).await()
    }
}

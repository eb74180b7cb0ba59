package com.garlano.coreprovider.ads.domain

/**
 * Names other files give the ad domain types. The ad events and their tracker name the ad format
 * AdFormat (AdFormat2); the banner callbacks name a load result AdLoadResult (AdRequestLoadResult,
 * which io.valnetra.c receives from them) and its revenue AdRevenue (PaidAdValue).
 */
typealias AdFormat = AdFormat2
typealias AdLoadResult = AdRequestLoadResult
typealias AdRevenue = PaidAdValue

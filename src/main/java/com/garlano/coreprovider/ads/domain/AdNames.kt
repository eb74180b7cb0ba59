package com.garlano.coreprovider.ads.domain

/**
 * Names other files give the ad domain types. The banner callbacks name a load result
 * AdLoadResult (AdRequestLoadResult, which io.valnetra.c receives from them) and its revenue
 * AdRevenue (PaidAdValue).
 */
typealias AdLoadResult = AdRequestLoadResult
typealias AdRevenue = PaidAdValue

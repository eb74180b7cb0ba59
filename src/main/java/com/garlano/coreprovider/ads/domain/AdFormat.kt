package com.garlano.coreprovider.ads.domain

/**
 * The ad events and their tracker name the ad format so; it is AdFormat2 under another name.
 */
typealias AdFormat = AdFormat2

package com.garlano.ituner.ad.listener

/**
 * The ad events (OnLoadFinished, OnShow, OnPaidEvent, OnClicked, OnAdDismissed) name their
 * marker interface so; it is AdListener2 under another name.
 */
typealias AdListener = AdListener2

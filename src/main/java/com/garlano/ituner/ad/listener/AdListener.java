package com.garlano.ituner.ad.listener;

/**
 * Marker interface of the ad events (OnLoadFinished, OnShow, OnPaidEvent, OnClicked,
 * OnAdDismissed), with no members. Implementing it adds no methods.
 */
public interface AdListener {
}

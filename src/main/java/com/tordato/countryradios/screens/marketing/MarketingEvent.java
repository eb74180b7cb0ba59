package com.tordato.countryradios.screens.marketing;

/**
 * Event raised by the marketing popup.
 */
public interface MarketingEvent {
}

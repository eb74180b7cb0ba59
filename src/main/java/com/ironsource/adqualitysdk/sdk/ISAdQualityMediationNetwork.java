package com.ironsource.adqualitysdk.sdk;

/** The mediation that served an ad whose revenue the app reports itself. */
public enum ISAdQualityMediationNetwork {
    ADMOB,
    OTHER
}

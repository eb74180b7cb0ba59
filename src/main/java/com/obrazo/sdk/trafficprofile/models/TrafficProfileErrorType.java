package com.obrazo.sdk.trafficprofile.models;

/** Why measuring a traffic profile failed; a result lists the errors met as text. */
public enum TrafficProfileErrorType {
    TIMEOUT,
    CONNECTION_FAILED
}

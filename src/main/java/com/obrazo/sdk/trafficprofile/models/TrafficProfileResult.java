package com.obrazo.sdk.trafficprofile.models;

/** The outcome of measuring one traffic profile: its name {@link #a} and its errors {@link #x}. */
public final class TrafficProfileResult {
    public String a;
    public String x;
}

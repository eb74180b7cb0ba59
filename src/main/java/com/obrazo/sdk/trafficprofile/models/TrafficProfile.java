package com.obrazo.sdk.trafficprofile.models;

/** One traffic profile to measure; {@link #b} is its name, which its result carries. */
public final class TrafficProfile {
    public String b;
}

package com.ixnedor.sdk.internal;

// Written from its caller (no source file holds it): the install id InstallIdProvider
// loads (no value in the empty one).
public final class InstallId {
    public String value;
}

/*
 * Holds one mutable RequestTask reference that callers can share and replace.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

public final class TaskHolder {
    public RequestTask task;
}

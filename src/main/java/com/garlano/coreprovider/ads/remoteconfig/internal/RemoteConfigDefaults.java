/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package com.garlano.coreprovider.ads.remoteconfig.internal;

public final class RemoteConfigDefaults {
}

/*
 * Empty companion type, reachable as NativeAdsRemoteConfig.Companion, with no members.
 */
package com.garlano.coreprovider.ads.natives.remoteconfig;

public final class NativeAdsRemoteConfigCompanion {
}

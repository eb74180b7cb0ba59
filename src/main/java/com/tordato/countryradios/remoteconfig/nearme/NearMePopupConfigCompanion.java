/*
 * Declares an empty final class; NearMePopupRemoteConfig keeps one instance of it as Companion.
 */
package com.tordato.countryradios.remoteconfig.nearme;

public final class NearMePopupConfigCompanion {
}

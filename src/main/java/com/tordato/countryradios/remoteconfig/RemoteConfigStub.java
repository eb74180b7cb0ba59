/*
 * An instance of this class is held in RemoteConfigManager.Companion; the class declares no
 * members.
 */
package com.tordato.countryradios.remoteconfig;

public final class RemoteConfigStub {
}

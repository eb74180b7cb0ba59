package com.tordato.countryradios.localpushes;

/**
 * Holds no members and declares no constructor, only the implicit default.
 */
public final class LocalPushesCompanion {
}

package com.tordato.countryradios.localpushes.db;

public final class LocalPushDbCompanion {
}

package com.garlano.mytunerlib.core;

/**
 * The DAO of the settings rows that TunesDatabase_Impl keeps a field for (Room's generated implementation is
 * in no source file). Nothing builds one or calls it yet: it holds no queries.
 */
public final class SettingsDao {
}

package com.garlano.mytunerlib.prefs;

/**
 * The DAO of the stored preferences that TunesDatabase_Impl keeps a field for (Room's generated implementation is
 * in no source file). Nothing builds one or calls it yet: it holds no queries.
 */
public final class StoreDao {
}

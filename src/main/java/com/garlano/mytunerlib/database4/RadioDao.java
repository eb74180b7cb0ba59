package com.garlano.mytunerlib.database4;

/**
 * The DAO of the radios that TunesDatabase_Impl keeps a field for (Room's generated implementation is
 * in no source file). Nothing builds one or calls it yet: it holds no queries.
 */
public final class RadioDao {
}

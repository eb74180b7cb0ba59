package com.garlano.mytunerlib.data;

/**
 * The DAO of the home screen entries (HomeScreenEntry) that TunesDatabase_Impl keeps a field for (Room's generated implementation is
 * in no source file). Nothing builds one or calls it yet: it holds no queries.
 */
public final class HomeScreenDao {
}

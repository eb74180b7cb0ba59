package com.garlano.mytunerlib.suppress.dao;

/**
 * The DAO of the suppressed items (SuppressEntity) that TunesDatabase_Impl keeps a field for (Room's generated implementation is
 * in no source file). Nothing builds one or calls it yet: it holds no queries.
 */
public final class SuppressDao {
}

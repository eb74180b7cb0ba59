package com.garlano.mytunerlib.managers.repository

/** The local side of a sync: the holder of the local database. */
class LocalRepository(val databaseHolder: DatabaseHolder) {
    class DatabaseHolder(val database: Any)
}

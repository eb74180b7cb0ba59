package com.cyleren

import android.database.sqlite.SQLiteOpenHelper

/**
 * The SDK's database graph: its database, the key-value preferences, the config reader and the
 * error log. The generated graph that provides them is not in this source.
 */
abstract class ServiceLocator {
    abstract fun databaseHelper(): SQLiteOpenHelper

    abstract fun preferences(): com.google.android.exoplayer2.analytics.b

    abstract fun configParser(): ResourceHolder

    abstract fun errorLogger(): Any?
}

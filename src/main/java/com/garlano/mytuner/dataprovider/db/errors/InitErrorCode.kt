package com.garlano.mytuner.dataprovider.db.errors

/**
 * What the check of the on-device database found; anything but NO_ERRORS makes DatabaseManager
 * copy the bundled database again.
 */
enum class InitErrorCode {
    NO_ERRORS,
    DB_MISSING,
    WRONG_SCHEMA,
    SETTINGS_ERROR,
    OTHER
}

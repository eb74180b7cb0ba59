package com.garlano.mytuner.dataprovider.db.errors

// Bit 0 of the mask leaves the message unset.
class RadiosDatabaseException(defaultsMask: Int) : RuntimeException(
        if ((defaultsMask and 1) != 0) null else "Could not create database, check error logs for details", null) {
    /**
     * Mask 3 has bit 0 set, so this form leaves the message null.
     */
    constructor() : this(3)
}

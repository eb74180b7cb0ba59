package com.cyleren

/** The database of the SDK's key-value stores; writers of a store lock on it. */
abstract class KeyValueDatabase

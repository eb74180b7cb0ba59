package com.garlano.mytunerlib.database;

/**
 * Empty base type with no state.
 */
public abstract class Tag {
}

package com.garlano.mytunerlib.core;

/**
 * Outcome of an operation, as a Success value or a Failure error.
 */
public interface Result2 {}

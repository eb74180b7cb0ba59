/*
 * Sealed outcome type whose only cases are Success and Failure.
 */
package com.garlano.mytunerlib.core;

public sealed interface Result2 permits Success, Failure {}

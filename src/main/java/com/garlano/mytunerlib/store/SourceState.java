/*
 * Empty abstract base that ActiveState and IdleState extend, so callers can hold either as one
 * type.
 */
package com.garlano.mytunerlib.store;

public abstract class SourceState {
}

/*
 * Abstract class whose only member is an abstract int getValue().
 */
package com.garlano.mytunerlib.stats;

public abstract class ValueHolder {
	public abstract int getValue();
}

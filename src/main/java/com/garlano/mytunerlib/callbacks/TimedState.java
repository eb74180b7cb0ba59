package com.garlano.mytunerlib.callbacks;

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState;

/**
 * Pairs a state with the time it applies to. Subclasses supply both values.
 */
public abstract class TimedState {
	/** The id the web store gave this state when it was stored (0 until then). */
	public long recordId;

	public abstract long getTimestamp();
	public abstract BaseState getState();
}

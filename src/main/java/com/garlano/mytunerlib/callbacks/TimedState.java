package com.garlano.mytunerlib.callbacks;

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState;

/**
 * Pairs a state with the time it applies to. Subclasses supply both values; a stored one keeps
 * its row id.
 */
public abstract class TimedState {
	/** The id the web store's table gave this state when it was stored (EventTable.insert). */
	public long recordId;

	public abstract long getTimestamp();
	public abstract BaseState getState();
}

/*
 * Abstract class declaring three getters, for a duration, a session id and a start time, with no
 * state.
 */
package com.garlano.mytunerlib.core;

public abstract class SessionInfo {
	public abstract long getDuration();
	public abstract String getSessionId();
	public abstract long getStartTime();
}

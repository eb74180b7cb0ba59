/*
 * Marker interface that adds no members to ForegroundState.
 */
package com.garlano.mytunerlib.core.context;

import com.garlano.mytunerlib.foreground.state.model.ForegroundState;

public interface SettingsSource extends ForegroundState {

}

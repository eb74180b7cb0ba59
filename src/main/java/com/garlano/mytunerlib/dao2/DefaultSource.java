/*
 * Provides a shared INSTANCE of an AbstractForegroundState subclass that adds no members of its
 * own.
 */
package com.garlano.mytunerlib.dao2;

import com.garlano.mytunerlib.foreground.state.model.AbstractForegroundState;

public final class DefaultSource extends AbstractForegroundState {

    public static final DefaultSource INSTANCE = new DefaultSource();
}

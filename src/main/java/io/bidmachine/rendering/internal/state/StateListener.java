/*
 * Callback receiving a state holder and the new state as an int.
 */
package io.bidmachine.rendering.internal.state;

import com.garlano.mytunerlib.core.AdStateManager;

public interface StateListener {

    void onStateChanged(AdStateManager stateHolder, int state);

}

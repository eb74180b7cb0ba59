/*
 * BaseState subclass with no members, so all of its behaviour is inherited.
 */
package com.garlano.mytunerlib.model.extra;

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState;

public final class Marker extends BaseState {
}

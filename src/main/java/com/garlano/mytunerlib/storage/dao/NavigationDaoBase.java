/*
 * Empty final subclass of BaseState, adding no fields or behaviour.
 */
package com.garlano.mytunerlib.storage.dao;

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState;

public final class NavigationDaoBase extends BaseState {

}

/*
 * Another final BaseState subclass with no members; only its type sets it apart.
 */
package com.garlano.mytunerlib.callbacks;

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState;

public final class IdleState extends BaseState {}

/*
 * Empty abstract root type that ActiveState and IdleState extend.
 */
package com.garlano.mytunerlib.callbacks.catalog.states;

public abstract class BaseState {}

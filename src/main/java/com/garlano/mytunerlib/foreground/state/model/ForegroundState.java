package com.garlano.mytunerlib.foreground.state.model;

/**
 * The app's foreground state, as its state flows emit it: the states are told apart by their
 * type (the cell-info fetch runs only in the background-like ones).
 */
public interface ForegroundState {
}

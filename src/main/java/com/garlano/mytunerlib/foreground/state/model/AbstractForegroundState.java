package com.garlano.mytunerlib.foreground.state.model;

/**
 * The common base of the foreground states that are classes (a shared instance each).
 */
public abstract class AbstractForegroundState implements ForegroundState {
}

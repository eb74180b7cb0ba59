package com.garlano.ituner.application.foreground;

/**
 * Holds no state; ForegroundDetector exposes one shared instance as Companion.
 */
public final class ForegroundCompanion {
}

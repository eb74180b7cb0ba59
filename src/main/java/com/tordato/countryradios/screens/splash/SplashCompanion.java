/*
 * Empty final class; SplashTimeoutConfig keeps one instance of it in its static Companion field.
 */
package com.tordato.countryradios.screens.splash;

public final class SplashCompanion {
}

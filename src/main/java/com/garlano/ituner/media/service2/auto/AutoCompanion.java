/*
 * Empty final class; AutoConnectionState keeps one instance as its static Companion.
 */
package com.garlano.ituner.media.service2.auto;

public final class AutoCompanion {}

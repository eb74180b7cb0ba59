/*
 * Empty final class; LocalRemotePlayer keeps one instance as its static Companion.
 */
package com.garlano.ituner.media.player;

public final class PlayerUtils {}

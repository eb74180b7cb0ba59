package de.pellatec.truth;

/**
 * The location sampling settings that LocationClient's update requests take, written from their
 * callers (LocationClient, NoOpLocationClient), which read no member of it.
 */
public final class SampleConfig {
}

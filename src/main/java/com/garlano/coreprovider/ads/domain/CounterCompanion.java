/*
 * Empty class; FrequencyCapPrefsCounter keeps one instance as its Companion field.
 */
package com.garlano.coreprovider.ads.domain;

public final class CounterCompanion {
}

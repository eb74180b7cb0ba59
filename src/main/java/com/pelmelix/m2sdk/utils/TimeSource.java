/*
 * Interface with no declared members; SystemTimeSource implements it.
 */
package com.pelmelix.m2sdk.utils;

public interface TimeSource {
}

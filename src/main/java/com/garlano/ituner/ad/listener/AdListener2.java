/*
 * Declares an empty interface with no methods.
 */
package com.garlano.ituner.ad.listener;

public interface AdListener2 {
}

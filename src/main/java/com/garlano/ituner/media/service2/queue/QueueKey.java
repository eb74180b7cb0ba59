/*
 * Common type for the queue keys; it declares no methods.
 */
package com.garlano.ituner.media.service2.queue;

public interface QueueKey {
}

package com.cyleren;

/**
 * A command the SDK runs on its executor.
 */
public interface ei extends Runnable {
}

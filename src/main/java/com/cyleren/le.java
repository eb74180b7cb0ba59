package com.cyleren;

/**
 * A stored entry of the SDK's storage.
 */
public class le {
}

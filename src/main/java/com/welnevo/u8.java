package com.welnevo;

/**
 * The kinds of message the SDK's task side executes, written from its callers
 * (OpenSignalWrapper sends SET_CONSENT); the name travels in a message's "EXECUTION_TYPE".
 */
public enum u8 {
    SET_CONSENT
}

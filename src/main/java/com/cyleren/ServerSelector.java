package com.cyleren;

/**
 * What picks a speed test's server, as SpeedTestConfig holds it: the SDK's selector {@link w}
 * is one. The config only carries it (no caller calls a member on it), so it has no members.
 */
public interface ServerSelector {
}

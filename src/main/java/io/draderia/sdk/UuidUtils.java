/*
 * Tests UUID strings against an all-zeros pattern after a hyphen replacement step, and creates
 * random UUID strings.
 */
package io.draderia.sdk;

import java.util.UUID;

public final class UuidUtils {
    public static final UuidUtils INSTANCE = new UuidUtils();
    private static final kotlin.text.m ZERO_PATTERN = new kotlin.text.m("^[0]+$");

    private UuidUtils() {
    }

    public final boolean isZeroUuid(String uuid) {
        String stripped = kotlin.text.v.P(uuid, "-", "", false);
        return ZERO_PATTERN.e(stripped);
    }

    public final String randomUuid() {
        // Each call returns a new 36-character random version-4 UUID with four hyphens.
        return UUID.randomUUID().toString();
    }
}

/*
 * Holds no members, and the private constructor stops any instance from being created.
 */
package io.draderia.sdk;

public final class UtilityHolder {
    private UtilityHolder() {
    }
}

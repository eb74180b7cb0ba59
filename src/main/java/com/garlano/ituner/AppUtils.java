/*
 * Declares an empty final class with no members.
 */
package com.garlano.ituner;

public final class AppUtils {
}

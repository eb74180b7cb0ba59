/*
 * Declares SimUtils with no members.
 */
package com.obrazo.sdk.utils;

public class SimUtils {
}

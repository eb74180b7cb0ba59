/*
 * Declares no fields or methods, so instances carry nothing beyond their type.
 */
package com.cyleren;

public final class EmptyHolder {
}

/*
 * Declares an empty final class with no fields or methods, so it holds no state.
 */
package com.garlano.ituner.repositories.hometabs;

public final class HomeTabsHelper {
}

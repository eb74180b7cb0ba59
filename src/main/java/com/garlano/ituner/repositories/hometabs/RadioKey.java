/*
 * Declares an empty interface that RadioData implements, giving radio keys a shared type.
 */
package com.garlano.ituner.repositories.hometabs;

public interface RadioKey {
}

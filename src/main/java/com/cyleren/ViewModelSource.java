/*
 * Single-method contract exposing an integer through getProbability; no range is enforced here.
 */
package com.cyleren;

public interface ViewModelSource {
    int getProbability();
}

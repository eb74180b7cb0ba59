/*
 * Empty marker type for main-screen states; it declares no members.
 */
package com.tordato.countryradios.screens.main;

public interface MainState {
}

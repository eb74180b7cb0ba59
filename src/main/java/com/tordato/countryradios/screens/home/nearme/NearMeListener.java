/*
 * Empty interface with no members.
 */
package com.tordato.countryradios.screens.home.nearme;

public interface NearMeListener {}

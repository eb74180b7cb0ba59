/*
 * Declares an empty final class with no members.
 */
package com.tordato.countryradios.screens.home.tabitem;

public final class TabItemSupport {}

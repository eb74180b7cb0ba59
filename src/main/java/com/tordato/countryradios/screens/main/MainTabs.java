/*
 * Holds three static TabSpec lists, each built by a.t from an empty array.
 */
package com.tordato.countryradios.screens.main;

import java.util.List;

public abstract class MainTabs {

    public static final List<TabSpec> tabSpecs = org.chromium.support_lib_boundary.util.a.t(new TabSpec[]{});
    public static final List<TabSpec> tabSpecsAlt = org.chromium.support_lib_boundary.util.a.t(new TabSpec[]{});
    public static final List<TabSpec> tabSpecsExtra = org.chromium.support_lib_boundary.util.a.t(new TabSpec[]{});
}

// Stand-in for the Moat viewability SDK (com.moat.analytics.mobile.mat, not served here; a measurement service):
// the options a start is given.
package com.moat.analytics.mobile.mat;

public class MoatOptions {
    public boolean disableAdIdCollection;
    public boolean disableLocationServices;
}

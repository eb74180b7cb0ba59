// Stand-in for the minified name com.unity3d.scar.adapter.common.b: the SCAR adapter's
// error codes, the one its error a names.
package com.unity3d.scar.adapter.common;

public enum b {
    AD_NOT_LOADED_ERROR
}

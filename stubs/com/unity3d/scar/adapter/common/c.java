// Stand-in for the Unity Ads SCAR adapter's callback to Unity Ads (com.unity3d.scar.adapter.common.c):
// the adapters keep it; no ad SDK runs here, so nothing is reported through it.
package com.unity3d.scar.adapter.common;

public interface c {
}

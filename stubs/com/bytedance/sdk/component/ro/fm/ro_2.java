// Stand-in for the Pangle SDK's network call type com.bytedance.sdk.component.ro.fm.ro (written
// ro_2 in the code): one HTTP call. No ad SDK runs here; the code only hands calls on.
package com.bytedance.sdk.component.ro.fm;

public interface ro_2 {
}

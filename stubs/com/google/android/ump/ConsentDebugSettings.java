// Stand-in for the User Messaging Platform SDK: debug settings, which the stand-in ignores.
package com.google.android.ump;

public class ConsentDebugSettings {
}

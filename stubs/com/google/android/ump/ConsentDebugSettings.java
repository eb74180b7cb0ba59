// Stand-in for Google's User Messaging Platform (consent SDK, not served here): debug settings,
// which the app always leaves null.
package com.google.android.ump;

public class ConsentDebugSettings {
}

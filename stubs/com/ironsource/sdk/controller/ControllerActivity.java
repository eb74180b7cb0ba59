// Stand-in for the ironSource SDK, not served by any registry here: the activity it shows its
// full-screen ads in (never started here).
package com.ironsource.sdk.controller;

import android.app.Activity;

public class ControllerActivity extends Activity {
}

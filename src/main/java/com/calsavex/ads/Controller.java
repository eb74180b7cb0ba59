// Written for the build (the calsavex ads SDK's controller; no source file holds it), with the
// member that the files in the build call: the one instance and its message log, which writes to the
// Android log at the given priority (2 verbose, 3 debug, ...) under the caller's tag.
package com.calsavex.ads;

import android.util.Log;

public final class Controller {
    private static final Controller INSTANCE = new Controller();

    private Controller() {
    }

    public static Controller getInstance() {
        return INSTANCE;
    }

    public void logMessage(int priority, String message, String tag) {
        Log.println(priority, tag, message);
    }
}

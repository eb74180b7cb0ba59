// Stand-in for the minified name com.facebook.appevents.ml.j: the model weights file reader, known to
// the app's code only as the class the crash shield keys on (the reading itself is in the app's
// download callback).
package com.facebook.appevents.ml;

public final class j {
    private j() {
    }
}

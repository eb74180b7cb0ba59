// Stand-in for the minified car app name androidx.car.app.connection.c (the car app library is not
// served): the car connection type on a phone, which a car host projecting the app would report.
// No car host is rebuilt here, so the phone is not connected (0) unless a test's own call
// (setConnectionType) reports one.
package androidx.car.app.connection;

import android.content.Context;

import androidx.lifecycle.LiveData;

public class c extends LiveData<Integer> {
    /** The latest connection made (the application makes one). */
    private static c latest;

    public c(Context context) {
        super(0);
        latest = this;
    }

    /** A test's own call, on the main thread: the type a car host reports (0 none, 1 native, 2 projection). */
    public static void setConnectionType(int type) {
        latest.setValue(type);
    }
}

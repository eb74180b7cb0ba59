// Stand-in for the minified car app name androidx.car.app.connection.c (the car app library is not
// served): the car connection type on a phone, which a car host projecting the app would report.
// No car host is rebuilt here, so the phone is not connected (0).
package androidx.car.app.connection;

import android.content.Context;

import androidx.lifecycle.LiveData;

public class c extends LiveData<Integer> {
    public c(Context context) {
        super(0);
    }
}

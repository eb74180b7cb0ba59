// Stand-in for the minified car app name androidx.car.app.connection.a (the car app library is not
// served): the car connection type on automotive hardware, where the app always runs in the car
// natively (1).
package androidx.car.app.connection;

import androidx.lifecycle.LiveData;

public class a extends LiveData<Integer> {
    public a() {
        super(1);
    }
}

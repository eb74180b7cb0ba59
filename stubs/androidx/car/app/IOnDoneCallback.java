// Stand-in for the car app library's IOnDoneCallback (androidx.car.app, not served here): the
// callback a car host hands in with a call, told the call's result (onSuccess) or its failure
// (onFailure). No car host runs here; the app's car code implements or receives it.
package androidx.car.app;

import android.os.RemoteException;
import androidx.car.app.serialization.Bundleable;

public interface IOnDoneCallback {
    void onSuccess(Bundleable response) throws RemoteException;

    void onFailure(Bundleable failureResponse) throws RemoteException;
}

/*
 * Location callback that ignores every delivered result, so updates requested with it trigger
 * nothing.
 */
package unnamed;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class EmptyLocationCallback extends LocationCallback {

    @Override
    public final void onLocationResult(LocationResult locationResult) {}
}

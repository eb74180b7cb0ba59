package com.tordato.countryradios.screens.jobs;

import android.content.Context;
import android.location.Location;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's location service, which this host lacks (Google Play services): its fused client
 * answers a location request with the device's fix, {@link #latitude}, {@link #longitude}.
 */
@Implements(LocationServices.class)
public class ShadowDeviceLocation {
    public static double latitude;
    public static double longitude;

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("getLastLocation") && !method.getName().equals("getCurrentLocation")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    Location fix = new Location("fused");
                    fix.setLatitude(latitude);
                    fix.setLongitude(longitude);
                    return Tasks.forResult(fix);
                });
    }
}

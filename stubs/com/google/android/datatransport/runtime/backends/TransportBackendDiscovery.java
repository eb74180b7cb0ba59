// Stand-in for the transport library's backend discovery service, not served here:
// a service that only carries the backends' names in its manifest metadata (ListingTypeHelper
// reads them through the package manager); it binds to nothing.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

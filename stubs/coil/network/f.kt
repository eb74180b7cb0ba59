// Minified coil name coil.network.f: the ConnectivityManager network callback that coil's network
// observer registers (the merged SwitchedCallback case 1 unregisters it). Only what its callers
// use: it is a NetworkCallback.
package coil.network

import android.net.ConnectivityManager

open class f : ConnectivityManager.NetworkCallback()

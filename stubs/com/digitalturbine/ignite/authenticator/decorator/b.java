// Stand-in for the minified name com.digitalturbine.ignite.authenticator.decorator.b (Digital
// Turbine Ignite is not served; no Ignite service runs here): the authenticator's service
// connection; b is told the service it connected to and keeps its binder.
package com.digitalturbine.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.os.IBinder;

public class b {
    public ComponentName service;
    public IBinder binder;

    public void b(ComponentName name, IBinder binder) {
        this.service = name;
        this.binder = binder;
    }
}

/*
 * Holds one process-wide BluetoothService whose constructor builds a Dagger component from an
 * AppModule and uses it to fill the classic and BLE repository fields. Callers run init or
 * initIfNeeded with a Context first; after that, get returns the stored instance and the getters
 * hand out the injected repositories. get and the repository getters throw IllegalStateException
 * when the instance or field is null.
 */
package io.vallelin.bluetoothscanning;

import android.content.Context;

import io.vallelin.bluetoothscanning.dagger.component.BluetoothComponent;
import io.vallelin.bluetoothscanning.dagger.component.DaggerBluetoothComponent;
import io.vallelin.bluetoothscanning.dagger.module.AppModule;
import io.vallelin.bluetoothscanning.scanning.BleRepository;
import io.vallelin.bluetoothscanning.scanning.BtClassicRepository;

import javax.inject.Inject;

public class BluetoothService {

    private static final String NETWORK_SERVICE_ILLEGAL_STATE_EXCEPTION = "Client is not yet initialized. Please call NetworkService.init()";

    @Inject
    public BtClassicRepository  btClassicRepository;

    @Inject
    public BleRepository  bleRepository;

    /**
     * Set only by init and null until then, which is what isInitialized and get test.
     */
    private static BluetoothService instance;

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Synchronized on the class together with init, so two threads calling it at once build at
     * most one instance. Later calls return the existing one without using the Context.
     */
    public static synchronized BluetoothService initIfNeeded(Context applicationContext) {
        if (isInitialized())
            return instance;

        return init(applicationContext);
    }

    /**
     * Always builds a new service and overwrites any earlier instance, so a second call replaces
     * the repositories held by the first.
     */
    public static synchronized BluetoothService init(Context applicationContext) {

        throwIllegalStateExceptionIfNullStatic(applicationContext, applicationContext.getString(R.string.client_already_initialized));
        instance = new BluetoothService(applicationContext);
        return instance;
    }

    public static BluetoothService get() {
        throwIllegalStateExceptionIfNullStatic(instance, NETWORK_SERVICE_ILLEGAL_STATE_EXCEPTION);
        return instance;
    }

    /**
     * Each service gets its own component, so the repositories injected here are shared only
     * within this instance.
     */
    private BluetoothService(Context context) {
        BluetoothComponent bluetoothComponent = DaggerBluetoothComponent.builder()
                .appModule(new AppModule(context))
                .build();
        bluetoothComponent.inject(this);
    }


    public BtClassicRepository getBtClassicRepository() {
        throwIllegalStateExceptionIfNull(btClassicRepository, NETWORK_SERVICE_ILLEGAL_STATE_EXCEPTION);
        return btClassicRepository;
    }

    public BleRepository getBleRepository() {
        throwIllegalStateExceptionIfNull(bleRepository, NETWORK_SERVICE_ILLEGAL_STATE_EXCEPTION);
        return bleRepository;
    }


    /**
     * Instance wrapper around the static check, used by the repository getters.
     */
    public void throwIllegalStateExceptionIfNull(Object element, String message) {
        throwIllegalStateExceptionIfNullStatic(element, message);
    }

    public static void throwIllegalStateExceptionIfNullStatic(Object element, String message) {
        if (element == null) {
            throw new IllegalStateException(message);
        }
    }
}

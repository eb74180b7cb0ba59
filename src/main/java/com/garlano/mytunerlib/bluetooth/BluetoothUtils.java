/*
 * Reads a Bluetooth device's name, type and address, and the device extra of an intent. Any
 * throwable raised during a read is caught, and the method then returns null instead of
 * propagating it.
 */
package com.garlano.mytunerlib.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;

import kotlin.o;
import kotlin.s;

public abstract class BluetoothUtils {
    /**
     * Checked before the name and type reads. When it returns false, the device is never queried
     * and null is returned.
     */
    public static final LazyProvider guard;
    public static final s lazyDispatch;

    static {
        LazyProvider provider = LazyProvider.BLUETOOTH_ADAPTER;

        lazyDispatch = new s(provider);
        guard = LazyProvider.BLUETOOTH_ENABLED;
    }

    public static final String getDeviceName(BluetoothDevice bluetoothDevice) {
        Object name;

        try {
            // An exception thrown by guard itself or by getName is caught in the same way and also
            // ends in null.
            name = (Boolean) guard.invoke() ? bluetoothDevice.getName() : null;
        } catch (Throwable th) {
            name = new o(th);
        }
        if ((name instanceof o)) {
            return null;
        }

        return (String) name;
    }

    public static final Integer getDeviceType(BluetoothDevice bluetoothDevice) {
        Object value;

        try {
            value = (Boolean) guard.invoke() ? Integer.valueOf(bluetoothDevice.getType()) : null;
        } catch (Throwable th) {
            value = new o(th);
        }
        if ((value instanceof o)) {
            return null;
        }

        return (Integer) value;
    }

    public static final BluetoothDevice getDeviceFromIntent(Intent intent) {
        Object parcelableExtra;

        try {
            // From API 33 the typed overload is used. Older levels use the untyped overload plus a
            // cast, so an extra of another type throws ClassCastException, which is caught and
            // yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
            } else {
                parcelableExtra = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            }
        } catch (Throwable th) {
            parcelableExtra = new o(th);
        }
        if ((parcelableExtra instanceof o)) {
            return null;
        }

        return (BluetoothDevice) parcelableExtra;
    }

    public static final String getDeviceAddress(BluetoothDevice bluetoothDevice) {
        Object address;

        try {
            // Unlike name and type, the address is read without consulting guard.
            address = bluetoothDevice.getAddress();
        } catch (Throwable th) {
            address = new o(th);
        }
        if ((address instanceof o)) {
            return null;
        }

        return (String) address;
    }
}

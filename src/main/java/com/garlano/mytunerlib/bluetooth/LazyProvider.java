package com.garlano.mytunerlib.bluetooth;

import android.bluetooth.BluetoothAdapter;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

/**
 * The SDK's lazy initializers, one constant each (R8 had merged them into one class): the callers
 * hand them to lazy or call them. The Bluetooth adapter and its on/off state are read from the
 * platform; the station map is the decoding map, which stays empty (the code's own lookup then
 * fails as for an unknown key). The other constants' bodies had no source: each throws
 * UnsupportedOperationException naming itself, as no caller in the build runs it.
 */
public enum LazyProvider implements Function0<Object> {
    BLUETOOTH_ADAPTER, BLUETOOTH_ENABLED, CAR_MODE, CLOCK_OFFSET, CUSTOM_RADIOS, DEFAULT_SCOPE,
    DEFAULT_SCOPE_RETRY, ENCRYPTED_CONFIG, FAVORITES_EDIT_TYPE_TV, HANDLER_LOOPER, IO_SCOPE,
    OKHTTP_CLIENT_CHECK, OPTION_10, OPTION_12, OPTION_2, OPTION_3, OPTION_6, OPTION_7, OPTION_8,
    OPTION_DEFAULT, OS_PUSH_TOKEN, REQUEST_BODY_CHECK, STATION_MAP;

    @Override
    public Object invoke() {
        switch (this) {
            case BLUETOOTH_ADAPTER:
                return BluetoothAdapter.getDefaultAdapter();
            case BLUETOOTH_ENABLED: {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                return adapter != null && adapter.isEnabled();
            }
            case STATION_MAP:
                return Collections.emptyMap();
            default:
                throw new UnsupportedOperationException("LazyProvider." + name());
        }
    }
}

package com.pelmelix.m2sdk.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A key of the SDK's core settings, stored in its SharedPreferences under name. Every key made is
 * listed in ALL_KEYS, the keys a wipe removes.
 */
public final class SettingKey {
    public static final List<SettingKey> ALL_KEYS = new CopyOnWriteArrayList<>();

    public final String name;

    public SettingKey(String name) {
        this.name = name;
        ALL_KEYS.add(this);
    }
}

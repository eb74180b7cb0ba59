package com.garlano.mytunerlib.model3;

import com.garlano.mytunerlib.services.platform.context.settings.store.PlaybackState;
import com.garlano.mytunerlib.alarmsync.SecureStorage;
import com.garlano.mytunerlib.store.local.entries.EntryStore;

public final class SessionConfig {
    public final EntryStore preferences;
    public final PlaybackState playbackState;
    public final androidx.webkit.internal.k database;

    public SessionConfig(SecureStorage storage) {
        preferences = storage.webStore.getEntryStore();
        playbackState = storage.preferenceStore;
        database = storage.webStore;
    }
}

/*
 * Gathers session, storage, library, sync and group-id services in one object and starts
 * background work while it is constructed. The constructor derives a reporter interval from the
 * settings and registers a refresh action with the shared preferences scope holder. It then
 * launches a block in that scope, and both the action and the block are tied to this instance.
 */
package com.garlano.mytunerlib.cache2;

import android.content.Context;

import androidx.compose.foundation.w;

import com.garlano.android.fragment.CallbackAdapter;
import com.garlano.mytunerlib.continuations2.LazyProviders;
import com.garlano.mytunerlib.functions.adapters.FunctionWrapper;
import com.garlano.mytunerlib.net.coroutines.CoroutineScopeHolder;
import com.garlano.mytunerlib.models.LibraryRepository;
import com.garlano.mytunerlib.callbacks.SessionState;
import com.garlano.mytunerlib.model.lazy.LazyHolder;
import com.garlano.mytunerlib.alarmsync.PeriodicDeviceReporter;
import com.garlano.mytunerlib.alarmsync.SecureStorage;
import com.garlano.mytunerlib.services.storage.group.id.AppGroupIdProvider;
import com.garlano.mytunerlib.dao2.DubFlowDao;
import com.garlano.mytunerlib.alarmsync.SyncRepository;

import kotlin.s;

public final class ServiceHub {

    public final SessionState config;

    public final SecureStorage storage;

    public final LazyHolder lazyHolder;

    public final DubFlowDao sessionStore;

    public final AppGroupIdProvider groupIdProvider;

    public final LibraryRepository libraryRepository;

    public final SyncRepository syncRepository;

    public final PeriodicDeviceReporter connectivity;

    public final s lazyRefresh;

    public ServiceHub(SessionState config, LibraryRepository libraryRepository, DubFlowDao sessionStore, SecureStorage storage, AppGroupIdProvider groupIdProvider, SyncRepository syncRepository, LazyHolder lazyHolder, Context context) {
        this.config = config;
        this.storage = storage;
        this.lazyHolder = lazyHolder;
        this.sessionStore = sessionStore;
        this.groupIdProvider = groupIdProvider;
        this.libraryRepository = libraryRepository;
        this.syncRepository = syncRepository;
        // The interval is half the settings' minimum duration, truncated toward zero: a minimum of
        // 61 gives 30. storage must be non-null here because its preferenceStore is read.
        this.connectivity = new PeriodicDeviceReporter(context, (int) (config.getSettings().getMinDuration() / 2), new CallbackAdapter(storage.preferenceStore, 26));
        this.lazyRefresh = new s(new CacheRefreshAction(this, 1));
        CoroutineScopeHolder scopeHolder = LazyProviders.getPreferences();
        FunctionWrapper wrapper = new FunctionWrapper(new CacheRefreshAction(this, 0));
        // Holding the holder's lock guards this add against other threads that synchronize on the
        // same lock.
        synchronized (scopeHolder.lock) {
            scopeHolder.listeners.add(wrapper);
        }
        // Registration and launch come after every field is assigned, so the registered action and
        // the launched block see each field set even though the constructor has not yet returned.
        CoroutineScopeHolder.launchInScope(scopeHolder, null, new w(this, null, 13), 3);
    }
}

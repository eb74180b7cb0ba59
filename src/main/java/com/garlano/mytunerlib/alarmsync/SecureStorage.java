/*
 * Builds its storage pieces from one CodecAdapter made from the given Context: a store read from
 * the adapter's storeDelegate and the PlaybackState preference store that the adapter supplies.
 * deleteEntries walks the set that n0.K derives from a fixed list of thirteen kinds and the
 * caller's set. For each kind it calls D on that store and passes the cutoff to b. Nothing in this
 * class reads lock or cachedKey.
 */
package com.garlano.mytunerlib.alarmsync;

import android.content.Context;

import androidx.activity.compose.a;
import androidx.webkit.internal.k;

import com.garlano.mytunerlib.session.Session2;
import com.garlano.mytunerlib.radio.cell.CellInfo2;
import com.garlano.mytunerlib.ui.screens.CircuitEntity;
import com.garlano.mytunerlib.ui.toggle.EqualizerEntity;
import com.garlano.mytunerlib.ui.toggle.HomeScreenEntry;
import com.garlano.mytunerlib.ui.screens.widgets.toggle.traffic.TrafficEntity;
import com.garlano.mytunerlib.continuations2.CodecAdapter;
import com.garlano.mytunerlib.settings.options.TrackItem;
import com.garlano.mytunerlib.callbacks.Episode;
import com.garlano.mytunerlib.catalog.stations.Station;
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState;
import com.garlano.mytunerlib.storage.dao.PlaylistEvent;
import com.garlano.mytunerlib.services.platform.context.settings.store.PlaybackState;
import com.garlano.mytunerlib.kinds.SuppressEntity;
import com.garlano.mytunerlib.tracking.RadioEntity;
import com.garlano.mytunerlib.media.MediaItem;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Iterator;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.s;
import kotlin.collections.n0;
import kotlin.collections.p_2;

public final class SecureStorage {

    public final Object lock;
    public final Context context;
    public final k webStore;
    public final boolean debugEnabled;
    public final CodecAdapter hasher;
    public final s lazyCipher;
    public final PlaybackState preferenceStore;
    /**
     * Volatile, so a value written by one thread is visible to others without taking lock; the
     * constructor leaves it null.
     */
    public volatile String cachedKey;

    /**
     * Callers must catch or declare each listed checked exception.
     */
    public SecureStorage(Context context, boolean debugEnabled) throws androidx.concurrent.futures.c, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        this.context = context;
        this.debugEnabled = debugEnabled;
        // The adapter has to exist first because the next two lines read its storeDelegate and
        // lazyPreferenceStore.
        this.hasher = new CodecAdapter(context);
        this.webStore = (k) hasher.storeDelegate;
        // getValue is called here, so the preference store is obtained during construction and not
        // on first use.
        this.preferenceStore = (PlaybackState) ((s) hasher.lazyPreferenceStore).getValue();
        this.lazyCipher = new s(new a(this, 29));
        this.lock = new Object();
    }

    public final void deleteEntries(long before, Set kinds) {
        k composite = this.webStore;
        // Only the fixed set of prunable kinds is intersected with the requested ones.
        Set<BaseState> prunable = (Set<BaseState>) n0.K(p_2.y0(new BaseState[]{Episode.INSTANCE, TrackItem.TYPE, HomeScreenEntry.INSTANCE, Session2.EMPTY, CellInfo2.KEY, EqualizerEntity.INSTANCE, TrafficEntity.KEY, SuppressEntity.INSTANCE, RadioEntity.INSTANCE, Station.INSTANCE, CircuitEntity.KEY, PlaylistEvent.Companion.getDEFAULT_TYPE(), MediaItem.INSTANCE}), (Set) kinds);
        Iterator iterator = prunable.iterator();
        while (iterator.hasNext()) {
            BaseState state = (BaseState) iterator.next();
            // D is called on the web store with each kind, and b receives the same cutoff, before,
            // unchanged; if the derived set is empty the loop makes no calls.
            composite.D(state).b(before);
        }
    }
}

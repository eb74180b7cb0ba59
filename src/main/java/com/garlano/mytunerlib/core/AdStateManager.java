/*
 * Tracks one ad's lifecycle as a set of AtomicBoolean flags and reports each change as an integer
 * event to registered StateListener objects. The String constructor builds the flags and an
 * ordered listener set. Each state method flips a flag with compareAndSet or set, and calls
 * notifyListeners only when it actually changed something. reset clears every flag, sends a final
 * event and empties the listener set. The methods cast the fields, so they need an instance from
 * the String constructor, because the other constructors put lists or wrapped values in the same
 * fields.
 */
package com.garlano.mytunerlib.core;

import com.garlano.mytunerlib.net.coroutines.KeyBuilder;

import io.bidmachine.rendering.internal.state.StateListener;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.s;

public class AdStateManager {
	public final Object stateHolder;
	public final Object started;
	public final Object loading;
	public final Object loaded;
	public final Object destroyed;
	public final Object shown;
	public final Object clicked;
	public final Object completed;
	public final Object paused;
	public final Object fullscreen;
	public final Object expired;
	public final Object muted;
	public final Object rewarded;
	public final Object closed;
	public final Object listeners;
	// The class's own preference keys, each a lazy value from its provider as PreferenceStore's are.
	public final s baseKey = new s(new UrlPartsBuilder(this, 14));
	public final s listKey = new s(new UrlPartsBuilder(this, 15));
	public final s detailKey = new s(new UrlPartsBuilder(this, 16));
	public final s searchKey = new s(new UrlPartsBuilder(this, 17));
	public final s configKey = new s(new UrlPartsBuilder(this, 18));

	/**
	 * Every flag starts false, and the insertion-ordered set delivers events in registration
	 * order. A StateEventLogger holding this instance is registered as the first listener. Field
	 * initializers, such as the five keys, run before this body.
	 */
	public AdStateManager(String name) {
		this.stateHolder = new io.bidmachine.rendering.internal.meanbackground.MeanBackgroundHost(
				androidx.compose.foundation.text.modifiers.h.g(')', "DefaultAdState (", name));
		this.started = new AtomicBoolean(false);
		this.loading = new AtomicBoolean(false);
		this.loaded = new AtomicBoolean(false);
		this.destroyed = new AtomicBoolean(false);
		this.shown = new AtomicBoolean(false);
		this.clicked = new AtomicBoolean(false);
		this.completed = new AtomicBoolean(false);
		this.paused = new AtomicBoolean(false);
		this.fullscreen = new AtomicBoolean(false);
		this.expired = new AtomicBoolean(false);
		this.muted = new AtomicBoolean(false);
		this.rewarded = new AtomicBoolean(false);
		this.closed = new AtomicBoolean(false);
		this.listeners = new LinkedHashSet<>();
		io.bidmachine.rendering.internal.state.StateEventLogger listener = new io.bidmachine.rendering.internal.state.StateEventLogger(this);
		if (((AtomicBoolean) this.destroyed).get()) {
			return;
		}
		synchronized (this.listeners) {
			((Set) this.listeners).add(listener);
		}
	}

	/**
	 * Stores the fifteen lists by reference in parameter order; the AtomicBoolean casts in the
	 * state methods do not hold for such an instance.
	 */
	public AdStateManager(List stateHolder, List started, List loading, List loaded, List destroyed, List shown,
			List clicked, List completed, List paused, List fullscreen, List expired, List muted, List rewarded,
			List closed, List listeners) {
		this.stateHolder = stateHolder;
		this.started = started;
		this.loading = loading;
		this.loaded = loaded;
		this.destroyed = destroyed;
		this.shown = shown;
		this.clicked = clicked;
		this.completed = completed;
		this.paused = paused;
		this.fullscreen = fullscreen;
		this.expired = expired;
		this.muted = muted;
		this.rewarded = rewarded;
		this.closed = closed;
		this.listeners = listeners;
	}

	/**
	 * Each field gets its own UrlPartsBuilder index from 0 to 13, none shared with the 14 to 18
	 * used by the key fields.
	 */
	public AdStateManager() {
        this.stateHolder = KeyBuilder.instance;
        UrlPartsBuilder started = new UrlPartsBuilder(this, 6);
        this.started = new s(started);
        UrlPartsBuilder loading = new UrlPartsBuilder(this, 12);
        this.loading = new s(loading);
        UrlPartsBuilder loaded = new UrlPartsBuilder(this, 10);
        this.loaded = new s(loaded);
        UrlPartsBuilder destroyed = new UrlPartsBuilder(this, 3);
        this.destroyed = new s(destroyed);
        UrlPartsBuilder shown = new UrlPartsBuilder(this, 2);
        this.shown = new s(shown);
        UrlPartsBuilder clicked = new UrlPartsBuilder(this, 0);
        this.clicked = new s(clicked);
        UrlPartsBuilder completed = new UrlPartsBuilder(this, 1);
        this.completed = new s(completed);
        UrlPartsBuilder paused = new UrlPartsBuilder(this, 8);
        this.paused = new s(paused);
        UrlPartsBuilder fullscreen = new UrlPartsBuilder(this, 9);
        this.fullscreen = new s(fullscreen);
        UrlPartsBuilder expired = new UrlPartsBuilder(this, 11);
        this.expired = new s(expired);
        UrlPartsBuilder muted = new UrlPartsBuilder(this, 13);
        this.muted = new s(muted);
        UrlPartsBuilder rewarded = new UrlPartsBuilder(this, 4);
        this.rewarded = new s(rewarded);
        UrlPartsBuilder closed = new UrlPartsBuilder(this, 5);
        this.closed = new s(closed);
        UrlPartsBuilder listeners = new UrlPartsBuilder(this, 7);
        this.listeners = new s(listeners);
	}

	/**
	 * Upper-cases only the first character of KeyBuilder.buildNameKey(), so "radio" gives "Radio";
	 * an empty key is returned unchanged, so charAt(0) is never reached.
	 */
	public static final String formatName(AdStateManager manager) {
        String rawKey = KeyBuilder.buildNameKey();
        return rawKey.length() > 0 ? Character.toUpperCase(rawKey.charAt(0)) + rawKey.substring(1) : rawKey;
    }

	/**
	 * Listeners run on the caller's thread while the set's lock is held, so a slow listener delays
	 * registration, reset and other notifications; a listener that changes the set from inside its
	 * callback makes the fail-fast iterator throw ConcurrentModificationException.
	 */
	public void notifyListeners(int event) {
		synchronized ((LinkedHashSet) this.listeners) {
			Iterator iterator = ((LinkedHashSet) this.listeners).iterator();
			while (iterator.hasNext()) {
				((StateListener) iterator.next()).onStateChanged(this, event);
			}
		}
	}

	/**
	 * reset sets destroyed and nothing in this class clears it, so after reset this stays false.
	 */
	public boolean isStarted() {
		return ((AtomicBoolean) this.started).get() && !((AtomicBoolean) this.destroyed).get();
	}

	/**
	 * Fires only on a real change: with muted false, setMuted(true) sends 9 and returns true, a
	 * repeat returns false silently, and setMuted(false) then sends 10.
	 */
	public boolean setMuted(boolean value) {
		AtomicBoolean atomicBoolean = (AtomicBoolean) this.muted;
		boolean expected = !value;
		boolean bl = atomicBoolean.compareAndSet(expected, value);
		if (bl) {
			this.notifyListeners(value ? 9 : 10);
		}
		return bl;
	}

	/**
	 * Only the first call sends event 6; later calls return false until reset clears the flag.
	 */
	public boolean tryComplete() {
		AtomicBoolean atomicBoolean = (AtomicBoolean) this.completed;
		boolean expected = false;
		boolean bl = atomicBoolean.compareAndSet(expected, true);
		if (bl) {
			this.notifyListeners(6);
		}
		return bl;
	}

	/**
	 * The compareAndSet on shown runs before the destroyed check, so after reset the first call
	 * still sets shown but returns false and sends nothing. Otherwise the first call sends 2 for
	 * true or 3 for false, and later calls fail because shown stays set.
	 */
	public boolean tryStart(boolean value) {
		((AtomicBoolean) this.loading).set(false);
		((AtomicBoolean) this.started).set(value);
		boolean compared = ((AtomicBoolean) this.shown).compareAndSet(false, true) && !((AtomicBoolean) this.destroyed).get();
		if (compared) {
			this.notifyListeners(value ? 2 : 3);
		}
		return compared;
	}

	/** Whether loading has finished (with or without success) and the manager is not destroyed. */
	public boolean isLoaded() {
		return ((AtomicBoolean) this.loaded).get() && !((AtomicBoolean) this.destroyed).get();
	}

	/**
	 * Ends loading. Only the first call after a reset succeeds; it sends event 4 for a successful
	 * load and 5 for a failed one.
	 */
	public boolean completeLoading(boolean success) {
		((AtomicBoolean) this.loading).set(false);
		// loading is cleared even when this call loses the race.
		boolean bl = ((AtomicBoolean) this.loaded).compareAndSet(false, true);
		if (bl) {
			this.notifyListeners(success ? 4 : 5);
		}
		return bl;
	}

	/** completeLoading under the minified name that the ad view's load callbacks call. */
	public boolean c(boolean success) {
		return completeLoading(success);
	}

	/** Sends a state the caller has set itself (12: expired) to the listeners. */
	public void setState(int state) {
		this.notifyListeners(state);
	}

	/**
	 * Returns false without an event while loading is already set, until completeLoading or
	 * tryStart clears it.
	 */
	public boolean tryPrepare() {
		boolean bl = ((AtomicBoolean) this.loading).compareAndSet(false, true);
		if (bl) {
			this.notifyListeners(1);
		}
		return bl;
	}

	/**
	 * All flags except destroyed are false before event 13 goes out. Listeners are removed only
	 * after that event, so it is the last one they receive.
	 */
	public void reset() {
		((AtomicBoolean) this.destroyed).set(true);
		((AtomicBoolean) this.started).set(false);
		((AtomicBoolean) this.loading).set(false);
		((AtomicBoolean) this.loaded).set(false);
		((AtomicBoolean) this.shown).set(false);
		((AtomicBoolean) this.clicked).set(false);
		((AtomicBoolean) this.completed).set(false);
		((AtomicBoolean) this.paused).set(false);
		((AtomicBoolean) this.fullscreen).set(false);
		((AtomicBoolean) this.expired).set(false);
		((AtomicBoolean) this.muted).set(false);
		((AtomicBoolean) this.rewarded).set(false);
		((AtomicBoolean) this.closed).set(false);
		this.notifyListeners(13);
		synchronized ((LinkedHashSet) this.listeners) {
			((LinkedHashSet) this.listeners).clear();
		}
	}

	/**
	 * These key getters return the instance's own lazy keys.
	 */
	public String getBaseKey() {
		return (String) this.baseKey.getValue();
	}

	public String getListKey() {
		return (String) this.listKey.getValue();
	}

	public String getDetailKey() {
		return (String) this.detailKey.getValue();
	}

	public String getSearchKey() {
		return (String) this.searchKey.getValue();
	}

	public String getConfigKey() {
		return (String) this.configKey.getValue();
	}
}

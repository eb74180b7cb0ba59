/*
 * Keeps playback items in SharedPreferences as one JSON string per item, stored under the decimal
 * text of the request's timestamp. saveItem builds and commits that JSON, and loadItem parses it
 * back into a PlaybackItem. loadLimited gathers all stored keys, passing each through the key
 * codec when the preferences are a HashedKeyPreferences, and then loads each item. The preferences
 * field must be assigned before any reading or writing method runs, since each of them
 * dereferences it. The position, reminder, count and id based RecordStore operations throw
 * UnsupportedOperationException.
 */
package com.garlano.mytunerlib.core;

import android.content.SharedPreferences;

import com.garlano.mytunerlib.callbacks.TimedState;
import com.garlano.mytunerlib.storage.dao.PlaybackItem;
import com.garlano.mytunerlib.model4.ExecutorHolder;
import com.garlano.mytunerlib.model4.store.RecordStore;
import com.garlano.mytunerlib.net.coroutines.KeyBuilder;
import com.garlano.mytunerlib.prefs.HashedKeyPreferences;
import com.garlano.mytunerlib.core.settings.SharedProviders;
import com.facebook.appevents.iap.v;
import com.facebook.appevents.internal.d;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.chromium.support_lib_boundary.util.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.s;

public final class PreferenceNavigationStore implements RecordStore {
    public SharedPreferences preferences;
    /**
     * Passed with each fixed label to a.s to form the JSON property names, so saveItem and
     * loadItem agree on those names as long as both use this field.
     */
    public final ExecutorHolder keyCodec = new ExecutorHolder();
    public final s defaultSettings = new s(SharedProviders.SB_PLAYABLE_PROGRESS_KEY);

    @Override public TimedState findByPosition(int position, String key) { throw new UnsupportedOperationException(); }

    @Override public TimedState findNearestByReminder(long reminder) { throw new UnsupportedOperationException(); }

    @Override public int countAll(ArrayList keys) { throw new UnsupportedOperationException(); }

    // The limit is not applied: every stored item is returned.
    @Override public List loadLimited(int limit) {
        SharedPreferences prefs = preferences;
        SharedPreferences actual = prefs instanceof HashedKeyPreferences ? prefs : preferences;
        Set visibleKeys;
        // For a HashedKeyPreferences, the raw keys come from its delegate. Each raw key is passed
        // through its keyCodec.b together with the value of lazyKey, and the results are the keys
        // later handed to loadItem.
        if (actual instanceof HashedKeyPreferences) {
            HashedKeyPreferences hashed = (HashedKeyPreferences) actual;
            Iterable storedKeys = kotlin.collections.s.S0(hashed.delegate.getAll().keySet());
            List decodedKeys = new ArrayList<>(kotlin.collections.t.H(storedKeys, 10));
            for (String storedKey : (Iterable<String>) storedKeys) {
                decodedKeys.add(hashed.keyCodec.b((String) hashed.lazyKey.getValue(), storedKey));
            }
            visibleKeys = kotlin.collections.s.S0(decodedKeys);
        }
        else visibleKeys = kotlin.collections.s.S0(prefs.getAll().keySet());
        List result = new ArrayList<>();
        // Any key for which loadItem finds no stored string yields null and is skipped, so the
        // result can be shorter than the key set.
        for (String key : (Iterable<String>) kotlin.collections.s.I0(visibleKeys, Integer.MAX_VALUE)) {
            PlaybackItem item = loadItem(key);
            if (item != null) result.add(item);
        }
        return result;
    }

    @Override public List loadLimitedInTransaction(int count) { throw new UnsupportedOperationException(); }

    @Override public List loadByPosition(int position, String key) { throw null; }

    /**
     * Passes true, so saveItem always writes and returns the timestamp, even when an item already
     * exists under that key.
     */
    @Override public long insertNewItem(TimedState request) { return saveItem(request, true); }

    /**
     * Passes false: if the timestamp key already holds an item, nothing is written and that item's
     * sequence is returned.
     */
    @Override public long updateItem(TimedState request) { return saveItem(request, false); }

    /**
     * Saves each request the way updateItem does and collects the returned longs in input order.
     * For example, two requests with new keys return their two timestamps.
     */
    @Override public List insertAllReturningIds(List requests) {
        List last = new ArrayList<>(kotlin.collections.t.H(requests, 10));
        for (Object request : requests) last.add(Long.valueOf(saveItem((TimedState) request, false)));
        return last;
    }

    @Override public void deleteAll() {
        SharedPreferences storage = preferences;
        if (storage == null) storage = null;
        // Removes every entry and commits synchronously; the success flag that commit returns is
        // discarded.
        storage.edit().clear().commit();
    }
    @Override public int deleteById(long id) { throw new UnsupportedOperationException(); }
    @Override public int touchById(long id) { throw new UnsupportedOperationException(); }

    @Override public TimedState findNearest(long value, String target) { throw new UnsupportedOperationException(); }

    /**
     * Example: when key "1700" already holds an item with sequence 3, updating a request with
     * timestamp 1700 returns 3 and writes nothing. If there is no such item, or if ignoreExisting
     * is true, the JSON is written and 1700 is returned.
     */
    public long saveItem(TimedState request, boolean ignoreExisting) {
        PlaybackItem existing = loadItem(String.valueOf(request.getTimestamp()));
        if (existing != null && !ignoreExisting) return existing.getSequence();

        SharedPreferences prefs = preferences;
        SharedPreferences.Editor editor = (prefs == null ? null : prefs).edit();
        String key = String.valueOf(request.getTimestamp());
        // The request must be a PlaybackItem; any other TimedState makes this cast throw
        // ClassCastException.
        PlaybackItem item = (PlaybackItem) request;
        String subtitle = item.getSubtitle();
        String title = item.getTitle();
        Integer rank = item.getRank();
        JsonObject payload = new JsonObject();
        // These four properties are always written, which lets loadItem read them without presence
        // checks.
        payload.addProperty(a.s("opened", keyCodec), Integer.valueOf(item.getSequence()));
        payload.addProperty(a.s("local", keyCodec), Integer.valueOf(item.getCount()));
        payload.addProperty(a.s("large", keyCodec), Long.valueOf(item.timestampValue()));
        payload.addProperty(a.s("add_event_reminder", keyCodec), Long.valueOf(item.getDuration()));
        // Rank, title and subtitle are written only when non-null, and a missing property reads
        // back as null in loadItem.
        if (rank != null) payload.addProperty(a.s("wave", keyCodec), rank);
        if (title != null) {
            // JSON key for the title, assembled from shared string pieces
            StringBuilder builder = new StringBuilder();
            // This sequence of parts must match the one in loadItem exactly, or a title saved here
            // will not be found on load.
            builder.append(KeyBuilder.firstPart);
            builder.append(KeyBuilder.secondPart);
            builder.append(KeyBuilder.thirdPart);
            builder.append(KeyBuilder.firstPart);
            builder.append(KeyBuilder.fourthPart);
            builder.append(KeyBuilder.fifthPart);
            builder.append(KeyBuilder.sixthPart);
            builder.append(KeyBuilder.secondPart);
            d.w(builder, KeyBuilder.seventhPart, KeyBuilder.fifthPart, KeyBuilder.thirdPart, KeyBuilder.fourthPart);
            payload.addProperty(builder.append(KeyBuilder.eighthPart).append(KeyBuilder.ninthPart).toString(), title);
        }
        if (subtitle != null) payload.addProperty(v.w(), subtitle);
        // Overwrites any value already under this key, and commit writes synchronously.
        editor.putString(key, payload.toString()).commit();
        return request.getTimestamp();
    }

    /**
     * Returns null when no string is stored under key. Otherwise parseString throws on malformed
     * text and getAsJsonObject throws on a non-object. A missing required property makes get
     * return null, so the following getAs call throws NullPointerException.
     */
    public PlaybackItem loadItem(String key) {
        SharedPreferences prefs = preferences;
        String raw = (prefs == null ? null : prefs).getString(key, null);
        if (raw == null) return null;

        JsonObject payload = JsonParser.parseString(raw).getAsJsonObject();
        String rankKey = a.s("wave", keyCodec);
        int sequence = payload.get(a.s("opened", keyCodec)).getAsInt();
        int count = payload.get(a.s("local", keyCodec)).getAsInt();
        long timestamp = payload.get(a.s("large", keyCodec)).getAsLong();
        long duration = payload.get(a.s("add_event_reminder", keyCodec)).getAsLong();
        // Optional properties read as null whether they are absent or stored as JSON null.
        JsonElement rankElement = payload.has(rankKey) ? payload.get(rankKey) : null;
        Integer rank = rankElement instanceof JsonNull ? null : rankElement == null ? null : rankElement.getAsInt();
        // JSON key for the title, assembled from shared string pieces
        StringBuilder builder = new StringBuilder();
        builder.append(KeyBuilder.firstPart);
        builder.append(KeyBuilder.secondPart);
        builder.append(KeyBuilder.thirdPart);
        builder.append(KeyBuilder.firstPart);
        builder.append(KeyBuilder.fourthPart);
        builder.append(KeyBuilder.fifthPart);
        builder.append(KeyBuilder.sixthPart);
        builder.append(KeyBuilder.secondPart);
        d.w(builder, KeyBuilder.seventhPart, KeyBuilder.fifthPart, KeyBuilder.thirdPart, KeyBuilder.fourthPart);
        String titleKey = builder.append(KeyBuilder.eighthPart).append(KeyBuilder.ninthPart).toString();
        JsonElement titleElement = payload.has(titleKey) ? payload.get(titleKey) : null;
        String title = titleElement instanceof JsonNull ? null : titleElement == null ? null : titleElement.getAsString();
        String subtitleKey = v.w();
        JsonElement subtitleElement = payload.has(subtitleKey) ? payload.get(subtitleKey) : null;
        String subtitle = subtitleElement instanceof JsonNull ? null : subtitleElement == null ? null : subtitleElement.getAsString();
        return new PlaybackItem(sequence, count, timestamp, duration, rank, title, subtitle);
    }
}

/*
 * Persists Playlist records in SharedPreferences, one JSON string per record, stored under the
 * decimal text of the record's id. store writes a record and parseRecord reads one back.
 * ensureStored and saveAll check the stored string first, so a record that already exists is not
 * rewritten. The prefs field must be assigned before any method that touches it is called.
 */
package com.garlano.mytunerlib.cache.prefs;

import android.content.SharedPreferences;

import com.garlano.mytunerlib.callbacks.TimedState;
import com.garlano.mytunerlib.catalog.Playlist;
import com.garlano.mytunerlib.storage.records.RecordStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.s;
import kotlin.ranges.i;
import kotlin.ranges.k;

public final class RecordPrefsCache implements RecordStore {
    /**
     * Must be set by the owner before use; every read and write here dereferences it, so a null
     * value fails with NullPointerException.
     */
    public SharedPreferences prefs;

    @Override
    public int size(long timestamp) {
        return 0;
    }

    @Override
    public int indexOf(long id) {
        return -1;
    }

    @Override
    public long ensureStored(TimedState record) {
        // Throws ClassCastException if the record is not a Playlist.
        Playlist stored = (Playlist) record;
        long id = stored.id;
        String key = String.valueOf(id);
        String str = prefs.getString(key, null);
        // parseRecord either returns a Playlist or throws, so once any string exists under the key
        // the id is returned and the record is not written again.
        Playlist existing = str != null ? parseRecord(str) : null;
        if (existing != null) return id;
        return store(stored);
    }

    @Override
    public long save(TimedState record) {
        return store((Playlist) record);
    }

    @Override
    public List loadRange(int startTime, String endTime) {
        throw null;
    }

    @Override
    public List loadEntries(int limit) {
        List result = new ArrayList();
        // Reads the entries stored under the keys "1" to "5"
        k range = new k(1, 5, 1);
        i it = range.iterator();
        while (it.c) {
            int i = it.nextInt();
            String key = String.valueOf((long) i);
            String str = prefs.getString(key, null);
            // Keys with no stored string are skipped, so the list holds only the entries actually
            // present, in the order the range yields their keys.
            if (str != null) {
                result.add(parseRecord(str));
            }
        }
        return result;
    }

    @Override
    public List loadPage(int limit) {
        return loadEntries(limit);
    }

    @Override
    public void clear() {
        prefs.edit()
                .clear()
                .commit();
    }

    @Override
    public int purge(ArrayList ids) {
        return 0;
    }

    @Override
    public TimedState firstEntry(int startTime, String endTime) {
        List all = loadEntries(1);
        return (Playlist) s.i0(all);
    }

    @Override
    public TimedState lookup(long id, String type) {
        return null;
    }

    @Override
    public TimedState find(long id) {
        return null;
    }

    @Override
    public List saveAll(List records) {
        List result = new ArrayList();
        // Ids come back in input order. If an id repeats, the first occurrence stores the record
        // and later ones find it already present, so only the first is written.
        for (Object item : records) {
            Playlist stored = (Playlist) item;
            long id = stored.id;
            String key = String.valueOf(id);
            String str =
                    prefs.getString(
                            key,
                            null);
            Playlist existing =
                    str != null ? parseRecord(str) : null;
            if (existing != null)
                result.add(id); else result.add(this.store(stored));
        }
        return result;
    }

    public static com.garlano.mytunerlib.catalog.Playlist parseRecord(
            String jsonStr
    ) {
        // Each of the seven properties must be present with a compatible type; JsonObject.get
        // returns null for a missing one, and the getAs call after it then throws.
        JsonObject obj = JsonParser.parseString(jsonStr).getAsJsonObject();
        long dbRow = obj.get(
                                "action_alarm_notification_dismiss")
                .getAsLong();
        long etag = obj.get("burst").getAsLong();
        int version = obj.get(
                        "opened")
                .getAsInt();
        int tracks = obj.get(
                        "local")
                .getAsInt();
        long lastUpdate = obj.get(
                        "purchase")
                .getAsLong();
        String name = obj.get(
                        "artists")
                .getAsString();
        String description = obj.get(
                        "artist")
                .getAsString();

        // If dbRow is not positive, use the version number as the ID
        long id = (dbRow > 0) ? dbRow : version;

        return new com.garlano.mytunerlib.catalog.Playlist(
                id,
                etag,
                lastUpdate,
                version,
                tracks,
                name,
                description
        );
    }

    public final long store(Playlist record) {
        JsonObject json = new JsonObject();
        long id = record.id;
        json.addProperty("action_alarm_notification_dismiss", id);
        json.addProperty("burst", record.parentId);
        json.addProperty("opened", record.sortOrder);
        json.addProperty("local", record.trackCount);
        json.addProperty("purchase", record.ownerId);
        json.addProperty("artists", record.title);
        json.addProperty("artist", record.description);

        String jsonStr = json.toString();
        // commit writes synchronously, so the record is persisted before the id is returned.
        prefs.edit()
                .putString(String.valueOf(id), jsonStr)
                .commit();

        return id;
    }
}

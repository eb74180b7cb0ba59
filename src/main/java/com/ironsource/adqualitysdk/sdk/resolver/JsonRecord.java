/*
 * Wraps a CacheEntry as a record whose JSON data holds a server timestamp, a cpu timestamp and a
 * string value, each stored under a key that decodeKey rebuilds on every call. Every read and the
 * one write go through getJson, which fetches the entry's data under the record's monitor.
 * Equality and hashing follow the entry's id, while compareTo orders records by server timestamp
 * and breaks ties with the cpu timestamp. Most methods advance the static cursor and offset
 * counters, and this class reads them only to choose between parity branches.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRecord implements Comparable {

    /**
     * Shared by all instances with no common lock; every update takes a remainder modulo 128, so
     * the values stay in 0..127.
     */
    public static int cursor = 0;
    public static int offset = 1;
    /**
     * decodeKey reads this table backwards from readIndex, and also takes the key length from it
     * when the length argument selects table mode.
     */
    public static final byte[] keyBytes = {};

    /**
     * Backing entry: its id drives equals and hashCode, and its data is the JSON that getJson
     * returns.
     */
    public final CacheEntry source;

    public JsonRecord(CacheEntry source) {
        this.source = source;

    }

    /**
     * Reads the value with optInt, so a missing or non-numeric value yields 0; the int is then
     * widened to long for compareTimestamps.
     */
    public final long getCpuTimestamp() {
        cursor = (offset + 79) % 128;
        JSONObject json = getJson();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        short shift = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4);
        int firstChar = KeyEvent.keyCodeFromString("") + 1022637998;
        int lengthOffset = -74 - TextUtils.indexOf("", '0', 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int index = -813367880 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        // intern() makes the rebuilt key a canonical String instance before the lookup.
        long optLong = json.optInt(decodeKey((byte) (ImageFormat.getBitsPerPixel(0) + 1),
                firstChar, lengthOffset, index, shift)
                .intern());
        cursor = (offset + 33) % 128;
        return optLong;
    }

    /**
     * @return source id
     */
    public final String getSourceId() {
        int i = offset + 87;
        cursor = i % 128;
        int parity = i % 2;
        CacheEntry cacheEntry = this.source;
        if (parity != 0) {
            cacheEntry.getId();
            throw null;
        }
        String id = cacheEntry.getId();
        int j = offset + 125;
        cursor = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return id;
    }

    /**
     * optLong returns 0 for a missing or non-numeric value, so such a record sorts before any
     * record with a positive server timestamp.
     */
    public final long getServerTimestamp() {
        cursor = (offset + 61) % 128;
        JSONObject json = getJson();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        short shift = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 120);
        int firstChar = 1022638012 - MotionEvent.axisFromString("");
        int lengthOffset = TextUtils.lastIndexOf("", '0') - 72;
        int index = View.getDefaultSize(0, 0) - 813367882;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long optLong = json.optLong(decodeKey(
                (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                firstChar, lengthOffset, index, shift).intern());
        int i = offset + 113;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return optLong;
    }

    /**
     * Locks on this record so that concurrent getJson calls on the same record take turns; the
     * object is returned after the lock is released, so callers such as putString work on it
     * outside the lock.
     */
    public final JSONObject getJson() {
        JSONObject json;
        synchronized (this) {
            int i = cursor + 19;
            offset = i % 128;
            if (i % 2 == 0) {
                json = this.source.getData();
                int trap = 54 / 0;
            } else {
                json = this.source.getData();
            }
        }
        return json;
    }

    public final CacheEntry getSource() {
        int i = offset + 15;
        cursor = i % 128;
        if (i % 2 != 0) {
            int trap = 78 / 0;
        }
        CacheEntry cacheEntry = this.source;
        offset = (cursor + 45) % 128;
        return cacheEntry;
    }

    /**
     * Because of the null fallback, a record without this key returns null rather than an empty
     * string.
     */
    public final String getStringValue() {
        cursor = (offset + 15) % 128;
        JSONObject json = getJson();
        short shift = (short) (94 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int firstChar = TextUtils.getOffsetAfter("", 0) + 1022638014;
        int lengthOffset = android.os.Process.getGidForName("") - 71;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int index = -813367878 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String optString = json.optString(decodeKey(
                (byte) ((scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) - 1),
                firstChar,
                lengthOffset,
                index,
                shift).intern(), null);
        cursor = (offset + 13) % 128;
        return optString;
    }

    public final void putString(String str) {
        offset = (cursor + 37) % 128;
        try {
            JSONObject json = getJson();
            short shift = (short) (Color.green(0) + 94);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int firstChar = 1022638014 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int lengthOffset = -72 - Drawable.resolveOpacity(0, 0);
            int index = -813367877 - (ViewConfiguration.getEdgeSlop() >> 16);
            // Writes str into whatever object getJson returned; for a null str, JSONObject.put
            // removes the mapping instead.
            json.put(decodeKey(
                    (byte) (TextUtils.getTrimmedLength("")),
                    firstChar,
                    lengthOffset,
                    index,
                    shift).intern(), str);
        } catch (JSONException e) {
            // A JSONException ends the method quietly and skips the closing cursor update.
            return;
        }
        cursor = (offset + 61) % 128;
    }

    /**
     * The same instance is equal; null or another class is not; otherwise two records are equal
     * when their source ids match, whatever their JSON content.
     */
    @Override
    public final boolean equals(Object obj) {
        int current = offset;
        int i = current + 71;
        cursor = i % 128;
        if (i % 2 != 0) {
            int trap = 9 / 0;
        }
        if (this == obj) {
            current += 33;
            cursor = current % 128;
            if (current % 2 != 0) {
                throw null;
            }
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            int j = offset + 99;
            cursor = j % 128;
            if (j % 2 != 0) {
                throw null;
            }
            return false;
        } else {
            JsonRecord jsonRecord = (JsonRecord) obj;
            return getSourceId().equals(jsonRecord.getSourceId());
        }
    }

    /**
     * Uses the source id's hash, or 0 when the id is null, so records that equals treats as equal
     * share a hash code.
     */
    @Override
    public final int hashCode() {
        int i = cursor + 103;
        offset = i % 128;
        if (i % 2 == 0) {
            getJson();
            throw null;
        }
        if (getSourceId() != null) {
            int j = cursor + 73;
            offset = j % 128;
            if (j % 2 == 0) {
                getJson().hashCode();
                throw null;
            }
            return getSourceId().hashCode();
        }
        int j = cursor + 21;
        offset = j % 128;
        if (j % 2 == 0) {
            int trap = 49 / 0;
        }
        return 0;
    }

    /**
     * Decodes an obfuscated JSON key.
     */
    public static String decodeKey(byte mask, int firstChar, int lengthOffset,
                                   int index, short shift) {
        // ArgumentReader.lock guards the shared ArgumentReader fields that serve as the loop
        // state, so decodes by callers that hold this lock never interleave.
        String result;
        synchronized (ArgumentReader.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            // The length is lengthOffset + 75: for example, -70 gives five characters. A value of
            // -76 gives -1, which switches to table mode, where the length is keyBytes[index +
            // 813367882] + 75.
            int length = lengthOffset + 75;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                length = (byte) (keyBytes[813367882 + index] + 75);
            }
            // A length of zero or below yields an empty string.
            if (length > 0) {
                ArgumentReader.readIndex = com.explorestack.protobuf.w3.f(index, length, -813367880, fromTable);
                ArgumentReader.keyArray = mask;
                // The first character is firstChar minus 1022637897, so a firstChar of 1022637900
                // would start the key with char 3.
                stringBuilder.append(ArgumentReader.current = (char) (firstChar - 1022637897));
                ArgumentReader.previous = ArgumentReader.current;
                ArgumentReader.step = 1;
                while (ArgumentReader.step < length) {
                    byte value = keyBytes[ArgumentReader.readIndex--];
                    // Each later character is the previous one plus ((byte)(tableByte + shift) XOR
                    // mask), so every character depends on all the earlier ones; the byte cast
                    // wraps the sum into -128..127 before the XOR.
                    stringBuilder.append(ArgumentReader.current = (char) (ArgumentReader.previous + ((byte) (value + shift) ^ ArgumentReader.keyArray)));
                    ArgumentReader.previous = ArgumentReader.current;
                    ArgumentReader.step++;
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    /**
     * Returns the JSON text of the backing data, not the id.
     */
    @Override
    public final String toString() {
        int i = cursor + 51;
        offset = i % 128;
        if (i % 2 == 0) {
            getJson().toString();
            throw null;
        }
        return getJson().toString();
    }

    /**
     * Casts to JsonRecord, so any other type raises ClassCastException, then delegates to
     * compareTimestamps; the ordering ignores the source id that equals uses.
     */
    @Override //Comparable
    public final int compareTo(Object obj) {
        int i = cursor + 71;
        offset = i % 128;
        int parity = i % 2;
        JsonRecord jsonRecord = (JsonRecord) obj;
        if (parity == 0) {
            compareTimestamps(jsonRecord);
            throw null;
        }
        int result = compareTimestamps(jsonRecord);
        offset = (cursor + 85) % 128;
        return result;
    }

    /**
     * Orders records by server timestamp, then by cpu timestamp.
     *
     * @param jsonRecord record to compare with
     * @return -1, 0 or 1
     */
    public final int compareTimestamps(JsonRecord jsonRecord) {
        // Example: server timestamps 5 and 7 give -1, and 7 and 5 give 1; when the server
        // timestamps are equal the cpu timestamps decide, and 3 against 3 gives 0.
        offset = (cursor + 3) % 128;
        long serverTimestamp = getServerTimestamp();
        long serverTimestamp2 = jsonRecord.getServerTimestamp();
        if (serverTimestamp < serverTimestamp2) {
            offset = (cursor + 53) % 128;
            return -1;
        } else if (serverTimestamp != serverTimestamp2) {
            return 1;
        } else {
            cursor = (offset + 59) % 128;
            long cpuTimestamp = getCpuTimestamp();
            long cpuTimestamp2 = jsonRecord.getCpuTimestamp();
            if (cpuTimestamp < cpuTimestamp2) {
                return -1;
            }
            if (cpuTimestamp == cpuTimestamp2) {
                offset = (cursor + 55) % 128;
                return 0;
            }
            return 1;
        }
    }
}

/*
 * Coordinates event tracking for one app key: the constructor opens a persistent store, bumps a
 * stored launch counter, reuses or creates a stored UUID, and starts two HandlerThreads, one
 * behind the worker e and one behind f. Single events flow through k and z, which check the event
 * type against e().X() and post an l task to the worker's handler, or through p, which strips
 * excluded keys, wraps the event as a k record with a fresh UUID, trims its payload and hands it
 * to the sender d. Batches built by j go to the worker as one JSONArray together with a
 * connectivity flag read from c. Scheduling on f is single-slot: y clears every pending message
 * before posting an r(0) task, and c, q(true), A and the constructor all restart the cycle through
 * it, while u stops it and detaches the listener l and the e1 wrapper o. The flag h is read and
 * written only under the instance lock, and the static decoders s and t keep their cursors in
 * shared static fields, so each holds a lock for its whole run.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class v {
    public static int t;
    public static int u = 1;
    /**
     * Template key table for s; each call clones it, so whatever a.t does to its argument works on
     * a per-call copy and this shared array is never passed out.
     */
    public static final int[] r = {};
    /**
     * Character grid for t, read as rows of six: index = row * 6 + column.
     */
    public static final char[] s = {};
    /**
     * Set true by b before it posts a send and read by d; both sides hold the instance lock, and b
     * skips sending while it is true.
     */
    public boolean h;
    /**
     * Pending items; p copies this list under the instance lock and passes the copy, not the list
     * itself, to a w(7) task.
     */
    public final ArrayList i = new ArrayList<>();
    /**
     * Collects tasks added through B while the instance lock is held.
     */
    public final ArrayList j = new ArrayList<>();
    public final ii q;
    /**
     * Default uncaught-exception handler that was in place before this object's s handler,
     * captured before the swap and exposed through w.
     */
    public final Thread.UncaughtExceptionHandler n;
    public final y a_3;
    /**
     * Context kept so h can reopen the same store the constructor used.
     */
    public final Context k_2;
    public final hh d;
    /**
     * Worker whose j field is a Handler on its own HandlerThread; k and j post their send tasks
     * there.
     */
    public final m e;
    /**
     * Built from the context; its e() receives the listener l and supplies the connectivity flag
     * that k and j capture at post time.
     */
    public final x c;
    /**
     * Gate for b, which does nothing unless this is true; the constructor and u set it false.
     */
    public boolean b;
    /**
     * Handler on a dedicated HandlerThread; y is the only method here that posts to it, and A, u
     * and y clear its queue.
     */
    public final Handler f;
    public final j m_3;
    /**
     * Inverse of the enabled argument at construction; x overwrites it.
     */
    public boolean g;
    /**
     * App key compared against a value taken from each record in r.
     */
    public final String p;
    /**
     * Listener registered with c.e() at construction and removed again in f.
     */
    public final u l;
    /**
     * Not final because f disposes it through v() and then clears the reference.
     */
    public androidx.compose.runtime.e1 o;

    /**
     * Wires every field in a fixed order: the crash handler first, then storage and counters, then
     * the two threads, and only after f exists the first q(true), which reaches f through y.
     */
    public v(Context context, d0 deviceConfig, y config, boolean enabled, String appKey, ii delegate) {
        q = delegate;
        // Keep the previous handler and install our own in front of it
        n = Thread.getDefaultUncaughtExceptionHandler();
        // The back-reference is set before installation so the new handler never runs without it.
        s crashHandler = new s();
        crashHandler.a = this;
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        this.a_3 = config;
        this.k_2 = context;
        // The storage name and key are computed the same way h computes them, so both open one
        // store: getOffsetBefore on an empty string gives 0, making a name length of 25, and
        // AudioTrack.getMaxVolume() is 1.0, so the sign term adds 1 and the key length is 24,
        // matching 23 - indexOf("", '0') = 24 in h.
        String storageName = s(TextUtils.getOffsetBefore("", 0) + 25,
                new int[]{}).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        int storageKeyLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23;
        String storageKey = t("",
                (byte) (Color.blue(0) + 21), storageKeyLength).intern();
        wg session = new wg(context, storageName, storageKey);
        int[] keys = {};
        float currentMaxVolume = AudioTrack.getMaxVolume();
        String senderKey = s((currentMaxVolume > 0.0F ? 1 : currentMaxVolume == 0.0F ? 0 : -1) + 7, keys).intern();
        int senderNameLength = TextUtils.indexOf("", '0', 0) + 7;
        String senderName = t("", (byte) (android.os.Process.getGidForName("") + 50), senderNameLength).intern();
        // Name, key and store are filled in directly before the object is published in d.
        hh sender = new hh();
        sender.b = senderName;
        sender.a_3 = senderKey;
        sender.c = session;
        d = sender;
        t = (u + 53) % 128;
        // Persisted counter, incremented on every construction
        String storedCount = session.l(s(10 - (KeyEvent.getMaxKeyCode() >> 16),
                new int[]{}).intern());
        int sessionCount;
        // A missing or empty stored value starts the count at 1; otherwise the stored number is
        // incremented, so a stored "4" becomes 5. A non-numeric stored value makes parseInt throw
        // out of the constructor.
        if (!TextUtils.isEmpty(storedCount)) {
            sessionCount = Integer.parseInt(storedCount) + 1;
            u = (t + 121) % 128;
        } else {
            sessionCount = 1;
        }
        float minVolume = AudioTrack.getMinVolume();
        // Writes the new count back under the key that was read: getMinVolume() is 0.0, so the
        // length is 10, matching 10 - (getMaxKeyCode() >> 16) on the read side because the maximum
        // key code is far below 65536.
        session.i(s(10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                new int[]{}).intern(),
                String.valueOf(sessionCount));
        // Reuses the stored UUID across constructions; a new one is generated only when the store
        // holds no non-empty value.
        String storedId = v(session);
        long coreValue = c0.x0().b0();
        // The worker receives the counter, the id and a value read from c0.x0().b0(); its h and i
        // fields start at 0 and 1.
        m worker = new m(context, deviceConfig, coreValue);
        worker.g = sessionCount;
        worker.h = 0;
        worker.i = 1;
        worker.f = storedId;
        String workerThreadName = m.h(23 - (ViewConfiguration.getScrollBarSize() >> 8),
                "")
                .intern();
        HandlerThread workerThread = new HandlerThread(workerThreadName);
        // The thread must be started before getLooper, which waits for the looper to be prepared
        // and returns null for a thread that is not alive.
        workerThread.start();
        Looper workerLooper = workerThread.getLooper();
        worker.j = new Handler(workerLooper);
        e = worker;
        this.c = new x(context);
        b = false;
        String handlerThreadName = s(13 - TextUtils.lastIndexOf("", '0'),
                new int[]{})
                .intern();
        // A second, separate thread backs f, so the r tasks scheduled by y do not queue behind the
        // worker's send tasks.
        HandlerThread handlerThread = new HandlerThread(handlerThreadName);
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        f = new Handler(looper);
        // Carries the same session count; it is handed to c0.x0().C0 inside a j0(1) task and then
        // kept as m_3, which j consults for each record.
        j tracker = new j();
        tracker.a = null;
        tracker.f = sessionCount;
        c0 core = c0.x0();
        j0 stateTask = new j0(1);
        stateTask.b = tracker;
        core.C0(stateTask);
        m_3 = tracker;
        g = !enabled;
        this.p = appKey;
        // Runs only after f is assigned, since q(true) reaches y, which dereferences f without a
        // null check; the effect is an r(0) task posted with zero delay.
        q(true);
        u listener = new u();
        listener.a = this;
        l = listener;
        // Registration uses the instance stored in l, so f can later remove that same object.
        this.c.e().c(l);
        o callback = new o();
        callback.a = this;
        o = new androidx.compose.runtime.e1(callback);
        kh registry = kh.c();
        p_2 registryCallback = new p_2(0);
        registryCallback.b = this;
        // Registers a p_2(0) callback holding this with kh.c().
        registry.b(registryCallback);
        c0 coreInstance = c0.x0();
        // Posted last, after every final field is assigned, so the j0(2) task receives a fully
        // wired instance.
        j0 selfTask = new j0(2);
        selfTask.b = this;
        coreInstance.C0(selfTask);
        u = (t + 93) % 128;
    }

    /**
     * Static entry that sets the h flag of the given instance through the synchronized l.
     */
    public static void g(v tracker) {
        int i = u + 119;
        t = i % 128;
        tracker.l(i % 2 != 0);
    }

    /**
     * Turns the records into one JSONArray, filling in a missing field per record, and hands the
     * array, the original list and the callback to the worker in a single post.
     */
    public static void j(v tracker, ArrayList records, o callback) {
        u = (t + 85) % 128;
        JSONArray array = new JSONArray();
        Iterator iterator = records.iterator();
        u = (t + 109) % 128;
        while (iterator.hasNext()) {
            int step = u + 39;
            t = step % 128;
            k record;
            JSONObject json;
            keyCheck: {
                if (step % 2 != 0) {
                    record = (k) iterator.next();
                    json = record.i();
                    int[] keys = {-1197410726, -447952176};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (json.has(s(3 >>> (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1), keys).intern())) {
                        break keyCheck;
                    }
                } else {
                    record = (k) iterator.next();
                    json = record.i();
                    int[] keys = {-1197410726, -447952176};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (json.has(s((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3, keys).intern())) {
                        break keyCheck;
                    }
                }
                // Reached only when the record JSON lacks the checked key; the value copied in is
                // optLong(yf.f) from the same JSON, which is 0 when yf.f is absent. A
                // JSONException from put is swallowed, leaving that record as it was.
                try {
                    int[] keys = {-1197410726, -447952176};
                    json.put(s(2 - ImageFormat.getBitsPerPixel(0), keys).intern(), json.optLong(yf.f));
                } catch (JSONException ignored) {}
            }
            // When m_3.b accepts the JSON, the record's e() is passed to the sender again with no
            // callback; the JSON is added to the array either way.
            if (tracker.m_3.b(json)) {
                tracker.d.q(record.e(), null);
            }
            array.put(json);
        }
        m worker = tracker.e;
        // Connectivity is read now, on the caller's thread, and frozen into the task, so the
        // worker acts on the state at post time rather than at run time.
        boolean connected = tracker.c.e().i();
        // eh bundles the array with the original records and callback for the worker's result.
        eh resultCallback = new eh(tracker, array, records, callback);
        worker.j.post(new xi(worker, connected, array, resultCallback));
        int workerStep = m.l + 95;
        m.k = workerStep % 128;
        if (workerStep % 2 != 0) {
            throw null;
        }
        int endStep = u + 65;
        t = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static accessor for the delegate passed to the constructor.
     */
    public static ii n(v tracker) {
        ii listener = tracker.q;
        int i = t + 31;
        u = i % 128;
        if (i % 2 == 0) {
            int unused = 43 / 0;
        }
        return listener;
    }

    /**
     * Compares one string field of the record's JSON with this instance's app key through
     * c0.x0().D0; optString yields an empty string when that field is missing.
     */
    public static boolean r(v tracker, k record) {
        t = (u + 5) % 128;
        u = (t + 51) % 128;
        c0 core = c0.x0();
        k.d = (k.c + 109) % 128;
        JSONObject json = record.i();
        short keyShort = (short) ((android.os.Process.myPid() >> 22) + 114);
        long uptimeMillis = SystemClock.uptimeMillis();
        int keyFirst = 1022638010 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int keySecond = -71 - Color.argb(0, 0, 0, 0);
        int keyThird = TextUtils.indexOf("", "") - 813367880;
        float maxVolume = AudioTrack.getMaxVolume();
        String value = json.optString(k.f((byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), keyFirst, keySecond, keyThird,
                keyShort).intern());
        int decodeStep = k.c + 33;
        k.d = decodeStep % 128;
        if (decodeStep % 2 == 0) {
            throw null;
        }
        boolean matches = core.D0(value, tracker.p);
        int endStep = u + 123;
        t = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
        return matches;
    }

    // Decodes an obfuscated string from pairs of ints using the key table r
    public static String s(int length, int[] data) {
        // Locks on a.q for the whole call because the cursor a.n and the two halves a.o and a.p
        // are shared static fields; two unlocked callers would overwrite each other's state
        // mid-block.
        synchronized (a.q) {
            char[] block = new char[4];
            // Each int carries two chars, so the buffer holds data.length * 2 chars and the String
            // keeps only the first length of them: four ints give eight chars, and a length of 7
            // drops the last.
            char[] out = new char[data.length << 1];
            int[] keys = r.clone();
            a.n = 0;
            while (true) {
                int index = a.n;
                if (index >= data.length) {
                    return new String(out, 0, length);
                }
                // Each step consumes two ints; each is split into its high and low 16 bits, and
                // the halves are rebuilt into the two 32-bit words a.o and a.p.
                int firstWord = data[index];
                char firstHigh = block[0] = (char) (firstWord >> 16);
                char firstLow = block[1] = (char) firstWord;
                index++;
                int secondWord = data[index];
                char secondHigh = block[2] = (char) (secondWord >> 16);
                char secondLow = block[3] = (char) secondWord;
                a.o = (firstHigh << 16) + firstLow;
                a.p = (secondHigh << 16) + secondLow;
                a.t(keys);
                // Sixteen Feistel rounds: the left word is xored with that round's key, passed
                // through a.G, xored into the right word, and the two words swap places.
                for (int round = 0; round < 16; round++) {
                    int mixed = a.G(a.o ^= keys[round]) ^ a.p;
                    int left = a.o;
                    a.o = mixed;
                    a.p = left;
                }
                // Undoes the swap of the last round, then xors keys[16] into the right word and
                // keys[17] into the left before splitting both back into four chars.
                int left = a.o;
                int right = a.o = a.p;
                a.p = left;
                int newRight = left ^ keys[16];
                a.p = newRight;
                int newLeft = keys[17] ^ right;
                a.o = newLeft;
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                a.t(keys);
                // The cursor counts ints consumed, so doubling it gives the char offset: at a.n =
                // 2 the second block lands in out[4] to out[7].
                int pos = a.n;
                int offset = pos << 1;
                out[offset] = block[0];
                out[offset + 1] = block[1];
                out[offset + 2] = block[2];
                out[offset + 3] = block[3];
                a.n = pos + 2;
            }
        }
    }

    // Decodes an obfuscated string by character pairs over the 6x6 table s
    public static String t(String input, byte shift, int length) {
        // input must hold at least length chars, because pairs are read straight from it by index.
        char[] chars = input.toCharArray();
        String result;
        // Locked on di.A because the pair cursor lives in the static field di.z.
        synchronized (di.A) {
            char[] table = s;
            char[] out = new char[length];
            // An odd length decodes its last char alone by subtracting shift, and the remaining
            // even prefix is processed in pairs: for length 5, index 4 is handled here and indices
            // 0 to 3 below.
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                di.z = 0;
                while (true) {
                    int pos = di.z;
                    if (pos >= length) {
                        break;
                    }
                    char first = chars[pos];
                    int next = pos + 1;
                    char second = chars[next];
                    // A doubled char bypasses the grid: both chars just have shift subtracted.
                    if (first == second) {
                        out[pos] = (char) (first - shift);
                        out[next] = (char) (second - shift);
                    } else {
                        // Otherwise each char is placed in the grid by its value: 13 sits at row
                        // 2, column 1.
                        int row1 = first / 6;
                        int col1 = first % 6;
                        int row2 = second / 6;
                        int col2 = second % 6;
                        // Same column: adding 5 modulo 6 moves each char one row up, wrapping row
                        // 0 to row 5.
                        if (col1 == col2) {
                            row1 += 5;
                            int shiftedRow1 = row1 % 6;
                            row2 += 5;
                            int shiftedRow2 = row2 % 6;
                            out[pos] = table[shiftedRow1 * 6 + col1];
                            out[next] = table[shiftedRow2 * 6 + col2];
                        } else if (row1 == row2) {
                            col1 += 5;
                            int shiftedCol1 = col1 % 6;
                            col2 += 5;
                            int shiftedCol2 = col2 % 6;
                            out[pos] = table[row1 * 6 + shiftedCol1];
                            out[next] = table[row2 * 6 + shiftedCol2];
                        } else {
                            // Different row and column: each char keeps its row and takes the
                            // other's column, so 7 and 14 (rows 1 and 2, columns 1 and 2) become
                            // table[8] and table[13].
                            out[pos] = table[row1 * 6 + col2];
                            out[next] = table[row2 * 6 + col1];
                        }
                    }
                    pos += 2;
                    di.z = pos;
                }
            }
            result = new String(out);
        }
        return result;
    }

    // Returns the stored id, creating and storing a random UUID when none exists
    public static String v(wg session) {
        int i = t + 45;
        u = i % 128;
        String id;
        if (i % 2 == 0) {
            int keyLength = 23 >>> View.resolveSizeAndState(0, 0, 1);
            String storedId = session.l(t("",
                    (byte) ((android.os.Process.getThreadPriority(0) >>> 74) * 980), keyLength).intern());
            // TextUtils.isEmpty treats both null and an empty string as absent, so a stored empty
            // value is replaced by a new UUID.
            if (!TextUtils.isEmpty(storedId)) {
                return storedId;
            }
        } else {
            int keyLength = View.resolveSizeAndState(0, 0, 0) + 16;
            id = session.l(t("",
                    (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 69), keyLength).intern());
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        }
        t = (u + 65) % 128;
        // The new id is written to the store before it is returned, so the next call on the same
        // store finds it.
        id = UUID.randomUUID().toString();
        int keyLength = 15 - ImageFormat.getBitsPerPixel(0);
        session.i(t("",
                (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 70), keyLength).intern(), id);
        return id;
    }

    /**
     * Static accessor for the handler that was the default before this object installed its own.
     */
    public static Thread.UncaughtExceptionHandler w(v tracker) {
        int step = u;
        int i = step + 31;
        t = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        Thread.UncaughtExceptionHandler handler = tracker.n;
        step += 79;
        t = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return handler;
    }

    public final void A() {
        // Clears every queued message on f and immediately reposts the r(0) task through q(true),
        // restarting the cycle from zero delay.
        synchronized (this) {
            Handler handler = this.f;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            q(true);
        }
    }

    /**
     * Appends to j while holding the instance lock shared with the other synchronized methods.
     */
    public final synchronized void B(hi task) {
        int i = t + 39;
        u = i % 128;
        if (i % 2 == 0) {
            j.add(task);
            int unused = 31 / 0;
        } else {
            j.add(task);
        }
        int next = t + 101;
        u = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Reads one string setting from the JSON returned by e().M(): when c0.x0().k0() is false the
     * section and key names come from z.W, otherwise from z.a0. A missing section, or one that is
     * not an object, returns a default string; a missing key returns the fallback given to
     * optString.
     */
    public final String a() {
        int i = t + 75;
        u = i % 128;
        remote: {
            if (i % 2 == 0) {
                boolean k0 = c0.x0().k0();
                int unused = 61 / 0;
                if (k0) {
                    break remote;
                }
            } else if (c0.x0().k0()) {
                break remote;
            }
            android.support.v4.media.d settings = e();
            int step = z.h + 41;
            z.g = step % 128;
            String result;
            found: {
                JSONObject section;
                if (step % 2 != 0) {
                    JSONObject config = settings.M();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char sectionChar = (char) (1 << (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    section = config.optJSONObject(z.a0(51 / Color.alpha(1), ImageFormat.getBitsPerPixel(1) * 3, sectionChar)
                            .intern());
                    if (section == null) {
                        result = z.W(7 - TextUtils.getOffsetBefore("", 0), View.MeasureSpec.getSize(0) + 217,
                                "",
                                5 - ExpandableListView.getPackedPositionGroup(0L), false).intern();
                        break found;
                    }
                } else {
                    JSONObject config = settings.M();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char sectionChar = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    section = config.optJSONObject(z.a0(15 - Color.alpha(0), 2 - ImageFormat.getBitsPerPixel(0), sectionChar)
                            .intern());
                    if (section == null) {
                        result = z.W(7 - TextUtils.getOffsetBefore("", 0), View.MeasureSpec.getSize(0) + 217,
                                "",
                                5 - ExpandableListView.getPackedPositionGroup(0L), false).intern();
                        break found;
                    }
                }
                int keyLength = 1 - (android.os.Process.myPid() >> 22);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                String key = z.W(keyLength, 218 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "",
                        -android.os.Process.getGidForName(""), false).intern();
                float maxVolume = AudioTrack.getMaxVolume();
                result = section.optString(key,
                        z.W(8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        217 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        "", View.resolveSize(0, 0) + 5, false).intern());
                int readStep = z.g + 43;
                z.h = readStep % 128;
                if (readStep % 2 == 0) {
                    throw null;
                }
            }
            int endStep = t + 33;
            u = endStep % 128;
            if (endStep % 2 == 0) {
                throw null;
            }
            return result;
        }
        // Path taken when k0() reports true.
        android.support.v4.media.d settings = e();
        int step = z.g + 115;
        z.h = step % 128;
        JSONObject section;
        char keyChar;
        String key;
        char fallbackChar;
        if (step % 2 == 0) {
            JSONObject config = settings.M();
            char sectionChar = (char) (android.os.Process.getThreadPriority(1) - 121 << 61);
            int sectionLength = 111 >> TextUtils.getTrimmedLength("");
            float scrollFriction = ViewConfiguration.getScrollFriction();
            section = config.optJSONObject(z.a0(sectionLength, (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1) * 3,
                    sectionChar).intern());
            if (section != null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                keyChar = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                key = z.a0(18 - Color.green(0), (ViewConfiguration.getLongPressTimeout() >> 16) + 1, keyChar).intern();
                fallbackChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                return section.optString(key,
                        z.a0(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, 9 - View.combineMeasuredStates(0, 0),
                        fallbackChar).intern());
            }
        } else {
            JSONObject config = settings.M();
            char sectionChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int sectionLength = TextUtils.getTrimmedLength("") + 15;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            section = config.optJSONObject(z.a0(sectionLength, 4 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    sectionChar).intern());
            if (section != null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                keyChar = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                key = z.a0(18 - Color.green(0), (ViewConfiguration.getLongPressTimeout() >> 16) + 1, keyChar).intern();
                fallbackChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                return section.optString(key,
                        z.a0(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, 9 - View.combineMeasuredStates(0, 0),
                        fallbackChar).intern());
            }
        }
        // Reached when the section lookup on this path returned null.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char defaultChar = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        String fallback = z.a0(ViewConfiguration.getTouchSlop() >> 8, 57 - AndroidCharacter.getMirror('0'), defaultChar).intern();
        int endStep = z.h + 105;
        z.g = endStep % 128;
        if (endStep % 2 != 0) {
            int unused = 93 / 0;
        }
        return fallback;
    }

    /**
     * Sends only when b is true, the worker's c().a() is non-empty and h is still false; setting h
     * through l before posting keeps a second call from posting another send until h is cleared.
     */
    public final void b() {
        synchronized (this) {
            boolean initialized;
            int step;
            // The nested lock on this is reentrant, so it only re-enters the monitor already held.
            synchronized (this) {
                int next = u + 87;
                int state = next % 128;
                t = state;
                if (next % 2 != 0) {
                    throw null;
                }
                initialized = b;
                state += 67;
                step = state % 128;
                u = step;
            }
            if (initialized) {
                step += 69;
                t = step % 128;
                if (!TextUtils.isEmpty(this.e.c().a())) {
                    t = (u + 1) % 128;
                    if (!d()) {
                        l(true);
                        String message = s(57 - AndroidCharacter.getMirror('0'),
                                new int[]{})
                                .intern();
                        int length = TextUtils.getTrimmedLength("") + 25;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        t("",
                                (byte) (99 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), length).intern();
                        di.a(message);
                        hh sender = d;
                        // e().Y() goes to qg as the threshold; m compares counts against the same
                        // value.
                        int threshold = e().Y();
                        o callback = new o();
                        callback.a = this;
                        // The qg task goes to wg.k() with the sender and a fresh o callback bound
                        // to this.
                        wg.k().post(new qg(sender, threshold, callback));
                        hh.h = (hh.i + 81) % 128;
                        t = (u + 51) % 128;
                    }
                }
            }
        }
    }

    /**
     * Schedules the r(0) task on f with no delay, discarding anything already queued.
     */
    public final void c() {
        int i = t + 65;
        u = i % 128;
        int parity = i % 2;
        y(0);
        t = (u + 103) % 128;
    }

    /**
     * Reads h under the instance lock, pairing with the synchronized writer l.
     */
    public final synchronized boolean d() {
        int i = u + 125;
        int state = i % 128;
        t = state;
        boolean current;
        if (i % 2 != 0) {
            current = this.h;
            int unused = 36 / 0;
        } else {
            current = this.h;
        }
        state += 17;
        u = state % 128;
        if (state % 2 != 0) {
            return current;
        }
        throw null;
    }

    /**
     * Settings object from c0.x0().i0(); a, b, k, m and p all read their configuration through it.
     */
    public final synchronized z e() {
        int i = u + 63;
        t = i % 128;
        if (i % 2 == 0) {
            z settings = c0.x0().i0();
            u = (t + 9) % 128;
            return settings;
        }
        c0.x0().i0();
        throw null;
    }

    /**
     * Detaches this object: removes l from c.e() when l is set, then disposes o through v() and
     * clears the reference.
     */
    public final void f() {
        int step = t;
        int i = step + 101;
        u = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (l != null) {
            step += 125;
            u = step % 128;
            int parity = step % 2;
            x monitor = this.c;
            if (parity == 0) {
                monitor.e().e(l);
                int unused = 30 / 0;
            } else {
                monitor.e().e(l);
            }
        }
        o.v();
        o = null;
        int endStep = u + 97;
        t = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reopens the store with the same name and key as the constructor, so it returns the id the
     * worker was given unless the stored value was cleared in between.
     */
    public final String h() {
        String storageName = s(25 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                new int[]{}).intern();
        int storageKeyLength = 23 - TextUtils.indexOf("", '0');
        String storageKey = t("",
                (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 21), storageKeyLength).intern();
        Context context = this.k_2;
        String id = v(new wg(context, storageName, storageKey));
        t = (u + 65) % 128;
        return id;
    }

    /**
     * Hands an r(1) task bound to this to fi.j.
     */
    public final void i() {
        r task = new r(1);
        task.e = this;
        fi.j(task);
        u = (t + 77) % 128;
    }

    /**
     * Sends one event through the worker unless its type is listed in e().X(); a listed type is
     * only passed to di.a, and the callback is not handed on along that path.
     */
    public final void k(String eventType, JSONObject customParams, JSONObject customTags, w callback) {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        String tag = s(10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                new int[]{}).intern();
        s(View.MeasureSpec.makeMeasureSpec(0, 0) + 22,
                new int[]{}).intern();
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 16;
        float maxVolume = AudioTrack.getMaxVolume();
        t("",
                (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18), length).intern();
        // customParams is passed to di.t with the decoded tag before the type check runs.
        di.t(customParams, tag);
        try {
            if (!e().X().contains(eventType)) {
                String message = s(9 - TextUtils.getOffsetAfter("", 0),
                        new int[]{}).intern();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int messageLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 31;
                t("",
                        (byte) (167 - AndroidCharacter.getMirror('0')), messageLength).intern();
                di.a(message);
                m worker = this.e;
                // Connectivity is captured at post time, as in j.
                boolean connected = c.e().i();
                // pf wraps this and the caller's callback, which is null when the call comes from
                // z.
                pf resultCallback = new pf(this, callback);
                // The post is made while holding the worker's monitor.
                synchronized (worker) {
                    worker.j.post(new l(worker, eventType, customParams, customTags, connected, resultCallback));
                    m.k = (m.l + 65) % 128;
                }
                return;
            }
            String message = s((ViewConfiguration.getJumpTapTimeout() >> 16) + 9,
                    new int[]{}).intern();
            int messageLength = TextUtils.getTrimmedLength("") + 29;
            t("",
                    (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 97), messageLength).intern();
            s(21 - Gravity.getAbsoluteGravity(0, 0),
                    new int[]{}).intern();
            di.a(message);
        } catch (Exception e) {
            di.e0(s(KeyEvent.getDeadChar(0, 0) + 9,
                    new int[]{}).intern(),
                    s(18 - View.combineMeasuredStates(0, 0),
                    new int[]{}).intern(), e, false, false, true);
            return;
        }
        u = (t + 55) % 128;
    }

    /**
     * Writer of h under the instance lock.
     */
    public final synchronized void l(boolean value) {
        int i = t = (u + 5) % 128;
        this.h = value;
        u = (i + 79) % 128;
    }

    /**
     * True once count reaches the configured threshold e().Y(): with a threshold of 50, a count of
     * 50 or more returns true and 49 returns false.
     */
    public final boolean m(int count) {
        u = (t + 119) % 128;
        if (count >= e().Y()) {
            t = (u + 87) % 128;
            return true;
        }
        return false;
    }

    /**
     * Hands an r(2) task bound to this to fi.j.
     */
    public final void o() {
        r task = new r(2);
        task.e = this;
        fi.j(task);
        u = (t + 69) % 128;
    }

    /**
     * Records one event: excluded keys are removed, a record with a fresh UUID is built, its
     * payload is trimmed to a limit, and it goes to the sender; the caller's callback goes both to
     * the sender and to fi.g.
     */
    public final void p(JSONObject event, q0 callback) {
        int i = t + 109;
        u = i % 128;
        if (i % 2 == 0) {
            e().Z().iterator();
            throw null;
        }
        // Strip the excluded keys from the event
        Iterator iterator = e().Z().iterator();
        // Removal mutates the caller's JSONObject, so the stripped keys are gone for the caller
        // afterwards too.
        while (iterator.hasNext()) {
            int step = t + 35;
            u = step % 128;
            if (step % 2 == 0) {
                event.remove((String) iterator.next());
                throw null;
            }
            event.remove((String) iterator.next());
            t = (u + 99) % 128;
        }
        // Each call gets a new random record id, so repeating the same event yields distinct
        // records.
        String recordId = UUID.randomUUID().toString();
        xg entry = new xg(event, recordId);
        hh.i = (hh.h + 51) % 128;
        k record = new k(entry);
        android.support.v4.media.d settings = e();
        int settingsStep = z.h + 123;
        z.g = settingsStep % 128;
        int limit;
        // The limit comes from one of two config ints: when c0.x0().k0() is true and a boolean
        // flag in e().M() is set, a z.W-named int with default 1000000; otherwise a z.a0-named int
        // with default 9850.
        resolved: {
            fallback: {
                if (settingsStep % 2 != 0) {
                    boolean k0 = c0.x0().k0();
                    int unused = 10 / 0;
                    if (!k0) {
                        break fallback;
                    }
                } else if (!c0.x0().k0()) {
                    break fallback;
                }
                z.h = (z.g + 41) % 128;
                boolean optBoolean = settings.M()
                        .optBoolean(z.W(TextUtils.indexOf("", "", 0, 0) + 4, 205 - TextUtils.lastIndexOf("", '0', 0),
                        "", 4 - (ViewConfiguration.getPressedStateDuration() >> 16), true)
                        .intern(), false);
                int flagStep = z.g + 93;
                int flagState = flagStep % 128;
                z.h = flagState;
                if (flagStep % 2 == 0) {
                    throw null;
                }
                if (optBoolean) {
                    flagState += 39;
                    z.g = flagState % 128;
                    int parity = flagState % 2;
                    JSONObject config = settings.M();
                    int keyLength;
                    int keyOffset;
                    int keyCount;
                    if (parity != 0) {
                        keyLength = 109 / (ViewConfiguration.getKeyRepeatTimeout() * 51);
                        keyOffset = 32373 >> KeyEvent.normalizeMetaState(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        keyCount = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4;
                    } else {
                        keyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7;
                        keyOffset = KeyEvent.normalizeMetaState(0) + 211;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        keyCount = 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    }
                    limit = config.optInt(z.W(keyLength, keyOffset, "", keyCount, false).intern(),
                            1000000);
                    int afterStep = z.h + 53;
                    z.g = afterStep % 128;
                    if (afterStep % 2 != 0) {
                        throw null;
                    }
                    break resolved;
                }
            }
            JSONObject config = settings.M();
            float length = PointF.length(0.0F, 0.0F);
            char keyChar = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            int keyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9;
            float minVolume = AudioTrack.getMinVolume();
            limit = config.optInt(z.a0(keyLength, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3, keyChar).intern(),
                    9850);
            int fallbackStep = z.g + 111;
            z.h = fallbackStep % 128;
            if (fallbackStep % 2 == 0) {
                int unused = 78 / 0;
            }
        }
        // di.V runs with the single key yf.K and the limit only when entry.b() returns a payload;
        // the record's monitor is held meanwhile.
        synchronized (record) {
            k.d = (k.c + 45) % 128;
            if (entry.b() != null) {
                k.d = (k.c + 37) % 128;
                JSONObject payload = entry.b();
                int listStep = k.c + 111;
                k.d = listStep % 128;
                List keys;
                if (listStep % 2 == 0) {
                    String[] names = new String[0];
                    names[1] = yf.K;
                    keys = Arrays.asList(names);
                } else {
                    keys = Arrays.asList(new String[]{yf.K});
                }
                k.c = (k.d + 111) % 128;
                di.V(keys, limit, payload);
            }
        }
        // The sender gets the trimmed record together with the caller's callback.
        d.q(record.e(), callback);
        JSONObject json = record.i();
        // When oi.v().u() is true, i is copied under the instance lock so the w(7) task works on a
        // snapshot that later changes to i do not reach.
        if (oi.v().u()) {
            ArrayList snapshot;
            synchronized (this) {
                ArrayList pending = this.i;
                snapshot = new ArrayList<>(pending);
            }
            w task = new w(7);
            task.e = snapshot;
            task.f = json;
            fi.g(task);
        }
        // The same callback is also handed to fi.g, after the sender already has it.
        fi.g(callback);
        int endStep = u + 113;
        t = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * With true, reschedules at once through c; with false, posts a w(1) task carrying the sender
     * and a q callback bound to this to wg.k() instead.
     */
    public final synchronized void q(boolean includeErrors) {
        int step = u;
        int i = step + 1;
        t = i % 128;
        scheduled: {
            if (i % 2 != 0) {
                int unused = 28 / 0;
                if (!includeErrors) {
                    break scheduled;
                }
            } else if (!includeErrors) {
                break scheduled;
            }
            step += 93;
            t = step % 128;
            if (step % 2 != 0) {
                c();
                int unused = 51 / 0;
                return;
            }
            c();
            return;
        }
        hh sender = d;
        q callback = new q();
        callback.a_3 = this;
        wg.k().post(new w(1, sender, callback));
        int endStep = hh.h + 81;
        hh.i = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stops the cycle: clears b so b() does nothing, drops every queued message on f, calls c.c(),
     * and detaches through f.
     */
    public final synchronized void u() {
        t = (u + 25) % 128;
        b = false;
        Handler handler = this.f;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            t = (u + 103) % 128;
        }
        c.c();
        f();
    }

    /**
     * Updates g, then hands an r(1) task to fi.j through i and restarts the f cycle through A; an
     * exception from either is passed to di.i and not rethrown.
     */
    public final void x() {
        int i = u + 23;
        t = i % 128;
        int parity = i % 2;
        try {
            if (parity != 0) {
                g = false;
            } else {
                g = true;
            }
            i();
            A();
            return;
        } catch (Exception e) {
            String tag = s(TextUtils.indexOf("", '0') + 10,
                    new int[]{}).intern();
            int messageLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 26;
            di.i(tag, t("",
                    (byte) (TextUtils.indexOf("", "") + 76), messageLength).intern(), e, false);
            return;
        }
    }

    /**
     * Clearing the queue first keeps at most one r(0) task pending on f, so two back-to-back y(0)
     * calls leave a single task. The delay is in milliseconds of uptime, as postDelayed measures
     * it.
     */
    public final void y(int delayMillis) {
        Handler handler = this.f;
        handler.removeCallbacksAndMessages(null);
        r task = new r(0);
        task.e = this;
        handler.postDelayed(task, delayMillis);
        int step = u + 13;
        t = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Shorthand for k with no custom tags and no callback.
     */
    public final void z(String eventType, JSONObject customParams) {
        u = ((t = (u + 119) % 128) + 83) % 128;
        k(eventType, customParams, null, null);
        int i = u + 95;
        int step = i % 128;
        t = step;
        if (i % 2 != 0) {
            throw null;
        }
        step += 33;
        u = step % 128;
    }
}

/*
 * Bridges activity start and stop callbacks and ad results to one shared TraceParams session.
 * Start and stop events are wrapped in CreateSessionContinuation tasks, with 1 for started and 0
 * for stopped, and handed to TaskQueue instead of being handled inline. processQueue takes a batch
 * of CacheEntry items and orders them through a PriorityQueue of JsonRecord wrappers. It keeps the
 * records that match the session's app key for sending and posts the rest to the session's sender.
 * An ad error, an ad shown, an empty batch and any exception all unpause the session, and an ad
 * shown also flushes pending requests.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.garlano.mytunerlib.alarmsync.PeriodicDeviceReporter;

import java.util.ArrayList;
import java.util.PriorityQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityLifecycleHandler implements AdLifecycleListener, NativeLoader {
    public static final char[] keyChars = {};
    /**
     * Session that processQueue, onAdError and onAdShown all pass to TraceParams; each call reads
     * it afresh.
     */
    public TraceParams session;

    // Decodes a slice of keyChars, xor-ing each char with its position and the given char
    public static String decryptString(int i, int i2, char c) {
        // The running index is the shared static ArgumentReader.decodeIndex, so holding
        // ArgumentReader.decodeLock stops concurrent decodes from overwriting each other's
        // position.
        synchronized (ArgumentReader.decodeLock) {
            char[] cArr = new char[i2];
            ArgumentReader.decodeIndex = 0;
            while (ArgumentReader.decodeIndex < i2) {
                // i is the starting offset into keyChars and i2 the output length. Each char is
                // mixed with its index times a fixed constant, and the cast keeps only the low 16
                // bits, before the xor with c.
                cArr[ArgumentReader.decodeIndex] = (char) (keyChars[ArgumentReader.decodeIndex + i] ^ (ArgumentReader.decodeIndex * (-1282943046550728850L)));
                cArr[ArgumentReader.decodeIndex] = (char) (cArr[ArgumentReader.decodeIndex] ^ c);
                ArgumentReader.decodeIndex++;
            }
            return new String(cArr);
        }
    }

    /**
     * Puts the activity's fully qualified class name under a decoded key. On JSONException it logs
     * a decoded tag and message through CipherBuffer and returns the object as it stands, so the
     * caller gets the object on either path.
     */
    public static JSONObject buildActivityInfo(Activity activity) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(decryptString(KeyEvent.getMaxKeyCode() >> 16, 7 - (android.os.Process.myPid() >> 22), (char) View.combineMeasuredStates(0, 0)).intern(), activity.getClass().getName());
            return jSONObject;
        } catch (JSONException e) {
            String tag = decryptString(Gravity.getAbsoluteGravity(0, 0) + 7, 9 - KeyEvent.getDeadChar(0, 0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern();
            char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 42753);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            CipherBuffer.log(tag, decryptString(17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    25 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), c).intern());
            return jSONObject;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The work is deferred to TaskQueue; the constructor argument 1 marks a start, as 0 marks
        // a stop in onActivityStopped.
        CreateSessionContinuation continuation = new CreateSessionContinuation(1);
        continuation.owner = this;
        continuation.activity = activity;
        TaskQueue.enqueue(continuation);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        CreateSessionContinuation continuation = new CreateSessionContinuation(0);
        continuation.owner = this;
        continuation.activity = activity;
        TaskQueue.enqueue(continuation);
    }

    /**
     * Expects a list of CacheEntry. Records leave the PriorityQueue in JsonRecord's natural order,
     * not list order, so JsonRecord must be Comparable; otherwise the add throws and the catch
     * unpauses the session.
     */
    public void processQueue(ArrayList arrayList) {
        TraceParams traceParams = this.session;
        try {
            // An empty batch has nothing to send, so the session is only unpaused.
            if (arrayList.isEmpty()) {
                TraceParams.unpause(traceParams);
                return;
            }
            PriorityQueue priorityQueue = new PriorityQueue<>();
            for (CacheEntry next : (ArrayList<CacheEntry>) arrayList) {
                priorityQueue.add(new JsonRecord(next));
            }
            ArrayList arrayList2 = new ArrayList<>();
            for (JsonRecord jsonRecord = (JsonRecord) priorityQueue.poll(); jsonRecord != null; jsonRecord = (JsonRecord) priorityQueue.poll()) {
                if (TraceParams.matchesAppKey(traceParams, jsonRecord)) {
                    // A matching record with an empty string value is first given the key of the
                    // worker's session, so every record sent carries a key.
                    if (TextUtils.isEmpty(jsonRecord.getStringValue())) {
                        int i = TraceParams.cursor + 89;
                        TraceParams.mark = i % 128;
                        if (i % 2 == 0) {
                            throw null;
                        }
                        jsonRecord.putString(traceParams.worker.getSession().getKey());
                    }
                    arrayList2.add(jsonRecord);
                } else {
                    int i = TraceParams.cursor = (TraceParams.mark + 21) % 128;
                    // Records for another app key are not sent here; their source is handed to the
                    // session's sender through postTask.
                    ViewTracker3 viewTracker3 = traceParams.sender;
                    TraceParams.mark = (i + 33) % 128;
                    viewTracker3.postTask(jsonRecord.getSource());
                }
            }
            // sendEvents runs only when at least one record matched, and it receives this handler
            // as its listener.
            if (!arrayList2.isEmpty()) {
                TraceParams.sendEvents(traceParams, arrayList2, this);
            }
        } catch (Exception unused) {
            TraceParams.unpause(traceParams);
        }
    }

    @Override
    public void onAdError(PeriodicDeviceReporter periodicDeviceReporter, String str) {
        // An ad error only releases the session; pending requests are not sent.
        TraceParams.unpause(session);
    }

    @Override
    public void onAdShown(PeriodicDeviceReporter periodicDeviceReporter) {
        TraceParams traceParams = this.session;
        TraceParams.unpause(traceParams);
        int i = TraceParams.cursor + 119;
        TraceParams.mark = i % 128;
        int i2 = i % 2;
        // After the unpause, pending requests are flushed, with false as the argument.
        traceParams.sendPendingRequests(false);
    }
}

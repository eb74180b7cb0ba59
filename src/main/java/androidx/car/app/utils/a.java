/*
 * Lets one small object stand in for many single-method callback interfaces. Each instance
 * captures up to three objects and an integer taskType; when any interface method runs, it casts
 * those objects and forwards them, usually together with the call's own arguments, to a matching
 * helper. Methods that serve several callers switch on taskType, and any code not listed goes to
 * the default or fall-through branch. The largest logic is in apply, which works on a SQLite event
 * store: it reads stored events back and joins their chunked payloads, inserts an event and splits
 * an oversized payload into chunks, or builds drop and storage metrics. execute creates a
 * taskType-17 instance and hands it to that store to insert one event, then passes the event's
 * context to the scheduler.
 */
package androidx.car.app.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.car.app.IOnDoneCallback;
import androidx.car.app.serialization.Bundleable;
import androidx.car.app.serialization.BundlerException;
import androidx.compose.runtime.internal.o;
import androidx.fragment.app.k1;
import androidx.fragment.app.p1;
import androidx.media3.common.u0;
import androidx.media3.exoplayer.source.d0;
import androidx.media3.exoplayer.source.i0;
import androidx.media3.exoplayer.source.j0;
import androidx.media3.exoplayer.source.z;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.q;
import androidx.work.ListenableFutureKt;

import com.garlano.mytuner.dataprovider.db.objects.s;
import com.applovin.impl.l2;
import com.applovin.impl.n;
import com.applovin.impl.n8;
import com.applovin.impl.p_2;
import com.applovin.impl.t2;
import com.applovin.impl.u2;
import com.applovin.impl.u4;
import com.applovin.sdk.AppLovinPostbackListener;
import com.tordato.radios.egypt.R;
import com.obrazo.sdk.utils.TelephonyHelper;
import com.obrazo.sdk.workers.CollectCoverageMetricsWorker;
import com.obrazo.sdk.youtube.player.YouTubePlayerBridge;
import com.obrazo.sdk.youtube.player.YouTubePlayerView;
import com.obrazo.sdk.youtube.utils.Callable;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.collect.f0;
import com.google.common.collect.f1;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.ironsource.adqualitysdk.sdk.resolver.nb;
import com.ixnedor.sdk.ads.banner.BannerCreator;
import com.ixnedor.sdk.ads.banner.BannerRequest;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator;

import io.bidmachine.media3.common.l0;
import io.bidmachine.media3.exoplayer.trackselection.j;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared callback holder: {@code taskType} selects which captured call an interface method runs
 * with the three captured values.
 */
public final class a implements f, androidx.media3.common.util.h, q, androidx.concurrent.futures.l, ConsentInformation.OnConsentInfoUpdateSuccessListener, u4.b, u2.a, UserMessagingPlatform.OnConsentFormLoadFailureListener, p1, TelephonyHelper.CellInfoCallback, Callable, com.google.android.datatransport.runtime.synchronization.a, com.google.android.datatransport.runtime.scheduling.persistence.g, Continuation, OnSuccessListener, BannerRequest.Callback, NonNullConsumer, io.bidmachine.utils.lazy.b, io.bidmachine.media3.common.util.e, j {
    /**
     * Chooses the branch inside the multi-purpose methods; the codes tested are 0, 1, 4, 6, 8, 16,
     * 17, 19, 20, 24, 25 and 26, and every other value reaches the default or fall-through path of
     * whichever method is called.
     */
    public final int taskType;
    /**
     * Holds the String name when the first constructor is used; otherwise it holds the third
     * captured value, whatever its type.
     */
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the field order: the name goes into third and the third
     * argument into second, so attachCompleter case 4 reads the executor from first, the String
     * from third and the function from second.
     */
    public a(Object first, String name, Object second, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.third = name;
        this.second = second;
    }

    /**
     * Stores the arguments in the same order as they are passed; each method casts the fields to
     * the types its branch expects, so a wrong taskType or argument type fails with a
     * ClassCastException at call time.
     */
    public a(Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void a(l2 adRequest, t2 error) {
        // Code 8 reads an n from third; every other code treats second as a List and third as the
        // sdk.l, so the two callers lay out their captured values differently.
        switch (this.taskType) {
            case 8:
                p_2.a((p_2) this.first, (com.applovin.impl.sdk.l) this.second, (n) this.third, adRequest, error);
                return;
            default:
                com.applovin.impl.q.a((com.applovin.impl.q) this.first, (List) this.second, (com.applovin.impl.sdk.l) this.third, adRequest, error);
                return;
        }
    }

    @Override
    public void accept(Object object) {
        // The switch has no default; codes other than 1, 24, 25 and 26 fall through to the
        // media-source dispatch after it.
        switch (this.taskType) {
            case 1: {
                // Passes the dispatcher's field a, not the dispatcher itself, together with the
                // captured period id and load data to each listener that accept receives.
                i0 dispatcher = (i0) this.first;
                d0 periodId = (d0) this.second;
                z loadData = (z) this.third;
                ((j0) object).onUpstreamDiscarded(dispatcher.a, periodId, loadData);
                return;
            }
            case 24:
                VideoAdViewFactory.a((VideoAdViewFactory) this.first, (VideoAdViewFactory.VideoPlayerListener) this.second, (VastScenario) this.third, (Either) object);
                return;
            case 25:
                VastTreeBuilder.b((VastTreeBuilder) this.first, (NonNullConsumer) this.second, (Logger) this.third, (ParseResult) object);
                return;
            case 26:
                VastVideoPlayerCreator.a((VastVideoPlayerCreator) this.first, (Logger) this.second, (NonNullConsumer) this.third, (Either) object);
                return;
        }
        // Reached for every taskType other than 1, 24, 25 and 26.
        io.bidmachine.media3.exoplayer.drm.c dispatcher = (io.bidmachine.media3.exoplayer.drm.c) this.first;
        io.bidmachine.media3.exoplayer.source.z periodId = (io.bidmachine.media3.exoplayer.source.z) this.second;
        androidx.media3.exoplayer.rtsp.reader.g loadData = (androidx.media3.exoplayer.rtsp.reader.g) this.third;
        ((io.bidmachine.media3.exoplayer.source.d0) object).g(dispatcher.a, periodId, loadData);
    }

    @Override
    public Object apply(Object object) {
        // Used twice below: as the drop reason recorded when an insert finds the database full,
        // and as the reason mapped from stored code 2.
        com.google.android.datatransport.runtime.firebase.transport.c cacheFull = com.google.android.datatransport.runtime.firebase.transport.c.CACHE_FULL;
        // Every branch of apply uses the event store captured in first.
        com.google.android.datatransport.runtime.scheduling.persistence.i store = (com.google.android.datatransport.runtime.scheduling.persistence.i) this.first;
        switch (this.taskType) {
            case 16: {
                ArrayList events = (ArrayList) this.second;
                com.google.android.datatransport.runtime.j transportContext = (com.google.android.datatransport.runtime.j) this.third;
                Cursor cursor = (Cursor) object;
                // Column layout read here: 0 event id, 1 transport name, 2 and 3 two longs, 4
                // encoding name, 5 inline payload, 6 code, 7 inline flag, and 8 to 11 optional
                // fields.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    o builder = new o(2);
                    builder.g = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A null transport name aborts the whole read with an exception, but events
                    // already added to the list stay in it.
                    if (transportName == null) throw new NullPointerException("Null transportName");
                    builder.e = transportName;
                    builder.c = cursor.getLong(2);
                    builder.d = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to the store's static default encoding
                        // i.f.
                        com.google.android.datatransport.c encoding = encodingName == null
                                ? com.google.android.datatransport.runtime.scheduling.persistence.i.f
                                : new com.google.android.datatransport.c(encodingName);
                        byte[] payload = cursor.getBlob(5);
                        builder.b = new com.google.android.datatransport.runtime.m(encoding, payload);
                    } else {
                        String encodingName = cursor.getString(4);
                        com.google.android.datatransport.c encoding = encodingName == null
                                ? com.google.android.datatransport.runtime.scheduling.persistence.i.f
                                : new com.google.android.datatransport.c(encodingName);
                        // A payload that is not inline is rebuilt from its event_payloads rows,
                        // ordered by sequence_num so the chunks join in the order they were
                        // written.
                        Cursor payloadCursor = store.h().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] payload;
                        try {
                            ArrayList chunks = new ArrayList<>();
                            int totalLength = 0;
                            // Two passes: the first collects the chunks and sums their lengths,
                            // the second copies them into an array of exactly that size. With
                            // chunks of 4, 4 and 2 bytes the total is 10 and the copies start at
                            // offsets 0, 4 and 8.
                            while (payloadCursor.moveToNext()) {
                                byte[] chunk = payloadCursor.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            payload = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); ++index) {
                                byte[] chunk = (byte[]) chunks.get(index);
                                System.arraycopy(chunk, 0, payload, offset, chunk.length);
                                offset += chunk.length;
                            }
                        }
                        finally {
                            // The payload cursor is closed even if reading a blob throws.
                            payloadCursor.close();
                        }
                        builder.b = new com.google.android.datatransport.runtime.m(encoding, payload);
                    }
                    // Each nullable column is copied only when present, so a NULL leaves the
                    // builder's own default in place.
                    if (!cursor.isNull(6)) {
                        builder.f = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.h = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.i = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.j = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.k = cursor.getBlob(11);
                    }
                    com.google.android.datatransport.runtime.i event = builder.c();
                    // Each event is wrapped with its database id and the context captured in
                    // third, and appended to the list passed in second.
                    events.add(new com.google.android.datatransport.runtime.scheduling.persistence.b(eventId, transportContext, event));
                }
                // The result is returned through the mutated list, not the return value.
                return null;
            }
            case 17: {
                com.google.android.datatransport.runtime.i event = (com.google.android.datatransport.runtime.i) this.second;
                com.google.android.datatransport.runtime.m encodedPayload = event.c;
                String transportName = event.a;
                com.google.android.datatransport.runtime.j transportContext = (com.google.android.datatransport.runtime.j) this.third;
                SQLiteDatabase database = (SQLiteDatabase) object;
                // The database size is page_size × page_count. With a 4096-byte page and 2560
                // pages that is 10,485,760 bytes; if config.a is that value or lower, the event is
                // rejected: one drop is recorded under this transport name and -1 is returned
                // before any row is written.
                long pageCount = store.h().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = store.h().compileStatement("PRAGMA page_size").simpleQueryForLong();
                com.google.android.datatransport.runtime.scheduling.persistence.a config = store.d;
                if (pageSize * pageCount >= config.a) {
                    store.q(1L, cacheFull, transportName);
                    return -1L;
                }
                // Reuses the row id of a matching transport_contexts entry; only when none exists
                // is a new context row inserted.
                Long existingContextId = com.google.android.datatransport.runtime.scheduling.persistence.i.i(database, transportContext);
                long contextId;
                if (existingContextId != null) {
                    contextId = existingContextId;
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.a);
                    contextValues.put("priority", Integer.valueOf(com.google.android.datatransport.runtime.util.a.a(transportContext.c)));
                    // A new context starts with next_request_ms at 0.
                    contextValues.put("next_request_ms", Integer.valueOf(0));
                    byte[] extras = transportContext.b;
                    if (extras != null) {
                        // Extras are stored as a Base64 string with default flags and are omitted
                        // when the context has none.
                        contextValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextId = database.insert("transport_contexts", null, contextValues);
                }
                int maxBlobSize = config.e;
                byte[] payloadBytes = encodedPayload.b;
                // The inline test is inclusive: a payload exactly config.e bytes long is stored
                // inline.
                boolean inline = payloadBytes.length <= maxBlobSize;
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", Long.valueOf(contextId));
                eventValues.put("transport_name", transportName);
                eventValues.put("timestamp_ms", Long.valueOf(event.d));
                eventValues.put("uptime_ms", Long.valueOf(event.e));
                eventValues.put("payload_encoding", encodedPayload.a.a);
                eventValues.put("code", event.b);
                eventValues.put("num_attempts", Integer.valueOf(0));
                eventValues.put("inline", Boolean.valueOf(inline));
                // A chunked event keeps an empty array in its payload column; its bytes live only
                // in event_payloads, which is where case 16 reads them back from.
                eventValues.put("payload", inline ? payloadBytes : new byte[]{});
                eventValues.put("product_id", event.g);
                eventValues.put("pseudonymous_id", event.h);
                eventValues.put("experiment_ids_clear_blob", event.i);
                eventValues.put("experiment_ids_encrypted_blob", event.j);
                long newEventId = database.insert("events", null, eventValues);
                if (!inline) {
                    // Payloads larger than the blob limit are split into numbered chunks.
                    int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxBlobSize);
                    // With a 10-byte payload and a 4-byte limit, chunkCount is ceil(2.5) = 3,
                    // giving ranges 0–4, 4–8 and 8–10 as sequences 1 to 3. Numbering starts at 1,
                    // matching the sequence_num order used when reading.
                    for (int sequence = 1; sequence <= chunkCount; ++sequence) {
                        // Math.min clamps the last chunk to the payload's end, so only the last
                        // chunk can be shorter than the limit.
                        byte[] chunk = Arrays.copyOfRange(payloadBytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payloadBytes.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(newEventId));
                        chunkValues.put("sequence_num", Integer.valueOf(sequence));
                        chunkValues.put("bytes", chunk);
                        database.insert("event_payloads", null, chunkValues);
                    }
                }
                // Writes one event_metadata row per entry of the event's metadata map, keyed by
                // the new event id.
                Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(newEventId));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, metadataValues);
                }
                // Returns the new event id, or -1 for a full database above; execute casts the
                // result to Long.
                return newEventId;
            }
        }
        // Any taskType other than 16 or 17 builds the metrics object: drop counts are grouped by
        // log source in the captured map, and the per-source results are appended to the builder's
        // list b_3.
        HashMap droppedBySource = (HashMap) this.second;
        nb metricsBuilder = (nb) this.third;
        ArrayList sourceMetrics = (ArrayList) metricsBuilder.b_3;
        Cursor cursor = (Cursor) object;
        store.getClass();
        // Each row gives a log source in column 0, a reason code in column 1 and a dropped count
        // in column 2.
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            com.google.android.datatransport.runtime.firebase.transport.c reason = com.google.android.datatransport.runtime.firebase.transport.c.REASON_UNKNOWN;
            // Code 0 stays REASON_UNKNOWN, codes 1 to 6 map to named reasons, and any other code
            // is logged and also treated as REASON_UNKNOWN; code 9, for example, takes the final
            // else branch.
            if (reasonCode != 0) {
                if (reasonCode == 1) {
                    reason = com.google.android.datatransport.runtime.firebase.transport.c.MESSAGE_TOO_OLD;
                } else if (reasonCode == 2) {
                    reason = cacheFull;
                } else if (reasonCode == 3) {
                    reason = com.google.android.datatransport.runtime.firebase.transport.c.PAYLOAD_TOO_BIG;
                } else if (reasonCode == 4) {
                    reason = com.google.android.datatransport.runtime.firebase.transport.c.MAX_RETRIES_REACHED;
                } else if (reasonCode == 5) {
                    reason = com.google.android.datatransport.runtime.firebase.transport.c.INVALID_PAYLOD;
                } else if (reasonCode == 6) {
                    reason = com.google.android.datatransport.runtime.firebase.transport.c.SERVER_ERROR;
                } else {
                    io.ktor.util.pipeline.k.l(reasonCode, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                }
            }
            long eventsDropped = cursor.getLong(2);
            // The first row for a source creates its list; later rows for the same source append
            // to it, so one source can carry several reason entries.
            if (!droppedBySource.containsKey(logSource)) {
                droppedBySource.put(logSource, new ArrayList<>());
            }
            ((List) droppedBySource.get(logSource)).add(new com.google.android.datatransport.runtime.firebase.transport.d(eventsDropped, reason));
        }
        // Adds one per-source entry holding an unmodifiable view of that source's drops; the order
        // follows the HashMap's iteration, not the cursor's.
        for (Map.Entry entry : (Set<Map.Entry>) droppedBySource.entrySet()) {
            int ignored = com.google.android.datatransport.runtime.firebase.transport.e.c;
            new ArrayList<>();
            String logSource = (String) entry.getKey();
            List dropped = Collections.unmodifiableList((List) entry.getValue());
            sourceMetrics.add(new com.google.android.datatransport.runtime.firebase.transport.e(logSource, dropped));
        }
        // The reporting window runs from the stored last_metrics_upload_ms to the current time
        // from the store's clock b.
        long time = store.b.getTime();
        SQLiteDatabase database = store.h();
        // The state row is read inside a transaction that is marked successful before it ends; the
        // cursor and the transaction are closed in finally blocks even if the read fails.
        database.beginTransaction();
        com.google.android.datatransport.runtime.firebase.transport.g timeWindow;
        try {
            Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
            try {
                stateCursor.moveToNext();
                long lastUploadMs = stateCursor.getLong(0);
                timeWindow = new com.google.android.datatransport.runtime.firebase.transport.g(lastUploadMs, time);
            }
            finally {
                stateCursor.close();
            }
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
        metricsBuilder.a_3 = timeWindow;
        long pageCount = store.h().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Storage size uses the same page_size × page_count product as the full-database check,
        // but the reported maximum comes from the static default config a.f, not from the store's
        // config d.
        long storageSize = store.h().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long maxStorageSize = com.google.android.datatransport.runtime.scheduling.persistence.a.f.a;
        com.google.android.datatransport.runtime.firebase.transport.f storageMetrics = new com.google.android.datatransport.runtime.firebase.transport.f(storageSize, maxStorageSize);
        metricsBuilder.c = new com.google.android.datatransport.runtime.firebase.transport.b(storageMetrics);
        // The last field is the String supplied by the store's e.
        metricsBuilder.d = (String) store.e.get();
        // Builds the result from the window, an unmodifiable copy of the per-source list, the
        // storage metrics and the store's String.
        return new com.google.android.datatransport.runtime.firebase.transport.a((com.google.android.datatransport.runtime.firebase.transport.g) metricsBuilder.a_3, Collections.unmodifiableList(sourceMetrics), (com.google.android.datatransport.runtime.firebase.transport.b) metricsBuilder.c, (String) metricsBuilder.d);
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.k completer) {
        // Only code 4 leaves the switch and reaches the executor-based call below; every other
        // code returns from the default branch.
        switch (this.taskType) {
            default: {
                return ListenableFutureKt.b((kotlin.coroutines.l) this.first, (kotlinx.coroutines.d0) this.second, (kotlin.jvm.functions.p_2) this.third, completer);
            }
            case 4: 
        }
        // Here first is the executor, third the String name and second the function, following the
        // first constructor's swapped storage.
        return ListenableFutureKt.d((Executor) this.first, (String) this.third, (kotlin.jvm.functions.a) this.second, completer);
    }

    @Override
    public List b(int rendererIndex, u0 group, int[] support) {
        // Passes third before second, so the String stored in third becomes the helper's first
        // String argument.
        return DefaultTrackSelector.f((androidx.media3.exoplayer.trackselection.l) this.first, (String) this.third, (String) this.second, rendererIndex, group, support);
    }

    /**
     * The whole body is wrapped so that any throwable, checked ones included, is rethrown without
     * being declared.
     */
    @Override
    public void call() {
        try {
            switch (this.taskType) {
                case 0: {
                    // Code 0 reports success to the callback; a null second value is sent as a
                    // null Bundleable, and a failure to bundle it is passed with the call name to
                    // l.e instead of onSuccess.
                    IOnDoneCallback callback = (IOnDoneCallback) this.first;
                    String callName = (String) this.third;
                    try {
                        Bundleable bundleable = this.second == null ? null : Bundleable.create(this.second);
                        callback.onSuccess(bundleable);
                    }
                    catch (BundlerException exception) {
                        l.e(callback, exception, callName);
                    }
                    return;
                }
                // Every other code sets up the player's web view and loads the player page from a
                // raw resource.
                default: {
                    YouTubePlayerView playerView = (YouTubePlayerView) this.first;
                    androidx.car.app.notification.a listener = (androidx.car.app.notification.a) this.second;
                    String baseUrl = (String) this.third;
                    com.obrazo.sdk.youtube.player.q webView = playerView.a;
                    com.garlano.ituner.media.service2.a readyListener = new com.garlano.ituner.media.service2.a(listener, 12);
                    // The base URL is saved on the view before loading and read back from it when
                    // loadDataWithBaseURL is called.
                    webView.c = baseUrl;
                    webView.e = readyListener;
                    WebSettings settings = webView.getSettings();
                    // The page's script needs JavaScript; cache mode 2 is
                    // WebSettings.LOAD_NO_CACHE, and media may start without a user gesture.
                    settings.setJavaScriptEnabled(true);
                    settings.setCacheMode(2);
                    settings.setMediaPlaybackRequiresUserGesture(false);
                    // Exposes the bridge object to the page's script under the name
                    // YouTubePlayerBridge.
                    webView.addJavascriptInterface(new YouTubePlayerBridge(webView), "YouTubePlayerBridge");
                    webView.setWebViewClient(new com.garlano.ituner.preference.MultiWebViewClient(webView, 2));
                    webView.setWebChromeClient(new com.obrazo.sdk.youtube.player.l(0));
                    String pageBaseUrl = webView.c;
                    String html;
                    try {
                        // Reads the raw HTML line by line and adds "\n" after each line, so the
                        // text always ends with a newline.
                        InputStream stream = webView.getResources().openRawResource(R.raw.youtube_player);
                        InputStreamReader streamReader = new InputStreamReader(stream, "utf-8");
                        BufferedReader reader = new BufferedReader(streamReader);
                        StringBuilder builder = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                            builder.append("\n");
                        }
                        stream.close();
                        html = builder.toString();
                    }
                    catch (OutOfMemoryError | Exception exception) {
                        // Any failure while reading, OutOfMemoryError included, surfaces as a
                        // RuntimeException with only this message.
                        throw new RuntimeException("Can't parse HTML file containing the player.");
                    }
                    // Loading with a base URL lets relative references in the page resolve against
                    // it; no history URL is given.
                    webView.loadDataWithBaseURL(pageBaseUrl, html, "text/html", "utf-8", null);
                    return;
                }
            }
        }
        catch (Throwable throwable) {
            // sneakyThrow never returns; writing throw here only lets the compiler see that the
            // block ends.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void d(Bundle bundle, String string) {
        k1 host = (k1) this.first;
        kotlin.jvm.functions.l onConfirmed = (kotlin.jvm.functions.l) this.second;
        s item = (s) this.third;
        // host.e() runs before the result is read, whether or not the user confirmed.
        host.e();
        com.tordato.countryradios.base.ui.ConfirmationDialogResult.Companion.getClass();
        // A bundle without RESULT_CONFIRMED counts as not confirmed, so onConfirmed runs only on
        // an explicit true.
        boolean confirmed = bundle.getBoolean("RESULT_CONFIRMED", false);
        if (confirmed) {
            onConfirmed.invoke(item);
        }
    }

    @Override
    public f1 e(int rendererIndex, l0 group, int[] support) {
        io.bidmachine.media3.exoplayer.trackselection.h parameters = (io.bidmachine.media3.exoplayer.trackselection.h) this.first;
        String thirdString = (String) this.third;
        String secondString = (String) this.second;
        f0 builder = com.google.common.collect.j0.s();
        // Adds one entry per track in the group, reading support[trackIndex], so support must have
        // at least group.a_3 entries; the list comes back immutable.
        for (int trackIndex = 0; trackIndex < group.a_3; ++trackIndex) {
            builder.a(new io.bidmachine.media3.exoplayer.trackselection.i(rendererIndex, group, trackIndex, parameters, support[trackIndex], thirdString, secondString));
        }
        return builder.g();
    }

    @Override
    public Object execute() {
        com.google.android.datatransport.runtime.scheduling.a scheduler = (com.google.android.datatransport.runtime.scheduling.a) this.first;
        com.google.android.datatransport.runtime.j transportContext = (com.google.android.datatransport.runtime.j) this.second;
        com.google.android.datatransport.runtime.i event = (com.google.android.datatransport.runtime.i) this.third;
        // The scheduler's field d is cast to the SQLite event store, which case 17 of apply then
        // uses.
        com.google.android.datatransport.runtime.scheduling.persistence.i store = (com.google.android.datatransport.runtime.scheduling.persistence.i) scheduler.d;
        store.getClass();
        com.google.android.datatransport.d priority = transportContext.c;
        if (Log.isLoggable("TRuntime.".concat("SQLiteEventStore"), 3)) {
            new StringBuilder("Storing event with priority=").append(priority);
        }
        ((Long) store.k(new a(store, event, transportContext, 17))).getClass();
        // Runs only after the store call returns; a rejected event (-1) still reaches this call,
        // since the cast Long is only checked for null.
        scheduler.a.z(transportContext, 1, false);
        return null;
    }

    @Override
    public Object get() {
        // Builds the message only when get is called, so the text is formed only if the lazy value
        // is read.
        io.bidmachine.util.version.b previousVersion = (io.bidmachine.util.version.b) this.first;
        io.bidmachine.util.version.b currentVersion = (io.bidmachine.util.version.b) this.second;
        io.bidmachine.util.version.b lastMaxVersion = (io.bidmachine.util.version.b) this.third;
        return "Upgrade detected: " + previousVersion + " -> " + currentVersion + ", last max version: " + lastMaxVersion;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // Forwards the form error captured at creation in third together with the one reported
        // now.
        com.applovin.impl.privacy.cmp.a.c((com.applovin.impl.privacy.cmp.a) this.first, (com.applovin.impl.privacy.cmp.a.a_2) this.second, (FormError) this.third, formError);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Only code 6 takes the consent-manager path; every other code is forwarded to the CMP
        // helper at the end.
        switch (this.taskType) {
            case 6: {
                com.garlano.coreprovider.consent.GoogleConsentManager consentManager = (com.garlano.coreprovider.consent.GoogleConsentManager) this.first;
                Trace obtainedTrace = (Trace) this.second;
                Trace notObtainedTrace = (Trace) this.third;
                timber.log.c logger = timber.log.e.a;
                com.garlano.coreprovider.consent.GoogleConsentManager.logConsentStatus(consentManager.getConsentInfo());
                consentManager.getConsentInfo().isConsentFormAvailable();
                logger.getClass();
                // The result is true only when the consent status equals 2; any other status,
                // unknown included, counts as false.
                boolean obtained = consentManager.getConsentInfo().getConsentStatus() == 2;
                // Exactly one of the two traces is stopped, and any exception from stop is
                // swallowed so the status is still reported.
                try {
                    if (obtained) {
                        obtainedTrace.stop();
                    } else {
                        notObtainedTrace.stop();
                    }
                }
                catch (Throwable ignored) {}
                // Reports the update with the first argument true and the flag computed above.
                consentManager.notifyStatusChanged(true, obtained);
                return;
            }
        }
        com.applovin.impl.privacy.cmp.a.b((com.applovin.impl.privacy.cmp.a) this.first, (Activity) this.second, (com.applovin.impl.privacy.cmp.a.a_2) this.third);
    }

    @Override
    public void onFinished(BannerCreator bannerCreator, String string) {
        BannerRequest.b((BannerRequest) this.first, (BannerRequest.Callback) this.second, (String) this.third, bannerCreator, string);
    }

    @Override
    public void onSuccess(Object object) {
        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) this.first, (Task) this.second, (RolloutsStateSubscriber) this.third, (ConfigContainer) object);
    }

    @Override
    public Object then(Task task) {
        // Code 19 uses the Crashlytics helper, code 20 leaves the switch for the remote-config
        // helper below, and every other code returns from the realtime-client default.
        switch (this.taskType) {
            default: {
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.first, (Task) this.second, (Task) this.third, task);
            }
            case 19: {
                return CrashlyticsTasks.a((TaskCompletionSource) this.first, (AtomicBoolean) this.second, (CancellationTokenSource) this.third, task);
            }
            case 20: 
        }
        // Reached only by code 20.
        return FirebaseRemoteConfig.i((FirebaseRemoteConfig) this.first, (Task) this.second, (Task) this.third, task);
    }

    @Override
    public void a(List list) {
        // Forwards the worker, context and shared AtomicBoolean captured at creation together with
        // the list received.
        CollectCoverageMetricsWorker.n((CollectCoverageMetricsWorker) this.first, (Context) this.second, (AtomicBoolean) this.third, list);
    }

    @Override
    public void a(boolean successful, Object firstValue, Object secondValue) {
        // The two result values are cast to String, so callers must pass Strings or the cast
        // fails.
        n8.d((n8) this.first, (AppLovinPostbackListener) this.second, (String) this.third, successful, (String) firstValue, (String) secondValue);
    }

    /** Rethrows any throwable, including checked ones the implemented interfaces do not declare. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

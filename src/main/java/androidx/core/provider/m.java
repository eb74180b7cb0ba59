/*
 * Runs one of many unrelated small jobs, chosen by the kind number a_3 fixed at construction. Each
 * job's inputs sit in the three untyped slots b, c and d_3, and run() casts them back to whatever
 * that kind expects. The constructors differ only in which argument lands in which slot, so each
 * kind must be built through the constructor whose layout its branch reads, or the casts in run()
 * fail. The jobs include handing the result of b.call() to a Handler, stepping an
 * OverScroller-driven AppBarLayout scroll one frame at a time, sending Parcels through service
 * objects, a threaded HTTP upload, recording the on-screen rectangles of several views, AdSession
 * calls, and opening a gRPC OkHttp socket. Any kind without its own case runs a periodic
 * outlier-detection pass over tracker call counters.
 */
package androidx.core.provider;

import android.content.ComponentName;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.OverScroller;

import androidx.concurrent.futures.r;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.exoplayer.rtsp.z;

import com.google.android.exoplayer2.util.v;
import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.hsdp.protocol.PrewarmRequest;
import com.google.android.play.core.hsdp.service.t;
import com.google.android.play.core.hsdp.service.u;
import com.google.android.play.core.hsdp.service.w;
import com.google.common.collect.g0;
import com.google.common.collect.j0;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;
import com.ironsource.adqualitysdk.sdk.resolver.eh;
import com.ironsource.adqualitysdk.sdk.resolver.nb;
import com.cyleren.bd;
import com.cyleren.f0;
import com.cyleren.i6;
import com.cyleren.i9;
import com.cyleren.ig;
import com.cyleren.l4;
import com.cyleren.ne;
import com.cyleren.nk;
import com.cyleren.sk;
import com.cyleren.w9;
import com.cyleren.UploadPayload;
import com.moloco.sdk.internal.publisher.d0;
import com.tappx.ads.ab;
import com.tappx.ads.c5;
import com.tappx.ads.d7;
import com.tappx.ads.e5;
import com.tappx.ads.e8;
import com.tappx.ads.u7;
import com.tappx.ads.vg;
import com.tappx.sdk.android.vastgenerator.TappxVastGeneratorRequest;

import io.bidmachine.rendering.internal.meanbackground.q;
import io.grpc.StatusException;
import io.grpc.h1;
import io.grpc.internal.a1;
import io.grpc.internal.b2;
import io.grpc.internal.e2;
import io.grpc.internal.h0;
import io.grpc.internal.i2;
import io.grpc.internal.m4;
import io.grpc.k1;
import io.grpc.l0;
import io.grpc.l1;
import io.grpc.m1;
import io.grpc.okhttp.s;
import io.grpc.x;
import io.grpc.z0;
import com.tordato.countryradios.screens.reorderfavorites.JobFactory;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okio.BufferedSource;
import okio.Okio;

/**
 * A kind number plus three argument slots; only a_3 is final, so b, c and d_3 can still be
 * reassigned after construction and before run().
 */
public final class m implements Runnable {
    // selects which task run() performs
    public final int a_3;
    /**
     * First slot; for example the object whose call() supplies kind 0's result, the AsyncTask for
     * kind 12, or the CountDownLatch that kind 26 waits on.
     */
    public Object b;
    /**
     * Second slot; for example kind 0's callback, the Executor for kind 12, or the object that
     * receives the new socket's sink in kind 26.
     */
    public Object c;
    /**
     * Third slot, usually the object a kind acts on; for example the Handler for kind 0, the
     * transport for kind 26, or the holder of the tracker map for the default branch.
     */
    public Object d_3;

    /**
     * Leaves every slot null under kind 0, so d_3 must hold a Handler before run() is called,
     * because kind 0 posts to it unconditionally.
     */
    public m() {
        this.a_3 = 0;
    }

    /**
     * Puts the Runnable in b, the Handler in d_3 and the other value in c, which is the layout
     * that kinds 17 and 20 read.
     */
    public m(Serializable serializable, Runnable runnable, Handler handler, int kind) {
        this.a_3 = kind;
        this.c = serializable;
        this.b = runnable;
        this.d_3 = handler;
    }

    /**
     * Puts target in d_3, first in b and second in c; kind 3, for example, expects the u object in
     * b, the Bundle in c and the t object in d_3.
     */
    public m(Object target, Object first, Object second, int kind) {
        this.a_3 = kind;
        this.d_3 = target;
        this.b = first;
        this.c = second;
    }

    // the flag only tells this argument order apart from the one above
    public m(Object first, Object second, Object target, boolean marker, int kind) {
        // The slots end up the same as with the (target, first, second) constructor; only the
        // parameter order differs.
        this.a_3 = kind;
        this.b = first;
        this.c = second;
        this.d_3 = target;
    }

    /**
     * Fixes the kind at 12 and stores AsyncTask.THREAD_POOL_EXECUTOR, so running this starts the
     * task on the shared thread pool instead of the serial executor that AsyncTask.execute uses.
     */
    public m(AsyncTask asyncTask, Object[] params) {
        this.a_3 = 12;
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        this.b = asyncTask;
        this.c = executor;
        this.d_3 = params;
    }

    @Override
    public String toString() {
        // Kind 22 describes itself through the Runnable held in c, so c must hold a Runnable for
        // that kind; every other kind falls back to Object's class-name-and-hash form.
        switch (this.a_3) {
            case 22:
                return ((Runnable) this.c).toString() + "(scheduled in SynchronizationContext)";
            default:
                return super.toString();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts its slots directly, so a kind paired with slots of the wrong type throws
        // ClassCastException here rather than at construction.
        switch (this.a_3) {
            // Kind 0: any Exception from call() is dropped and the result stays null, so the r
            // posted to the Handler in d_3 carries either the value from call() or null; Errors
            // still propagate.
            case 0:
                Object obj = null;
                try {
                    obj = ((e) this.b).call();
                } catch (Exception e) {
                }
                ((Handler) this.d_3).post(new r(5, (f) this.c, obj));
                return;
            // Kind 1 only forwards the component name in b and the binder in c to the b method of
            // d_3.
            case 1:
                ((com.digitalturbine.ignite.authenticator.decorator.b) this.d_3).b((ComponentName) this.b, (IBinder) this.c);
                return;
            // Kind 2 advances the scroll by one frame. A null view or a null OverScroller ends the
            // job without rescheduling it.
            case 2:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.b;
                com.google.android.material.appbar.k kVar = (com.google.android.material.appbar.k) this.d_3;
                View view = (View) this.c;
                if (view != null) {
                    OverScroller overScroller = kVar.d;
                    if (overScroller != null) {
                        if (overScroller.computeScrollOffset()) {
                            kVar.w(coordinatorLayout, view, kVar.d.getCurrY());
                            // Reposting this same instance for the next animation frame keeps the
                            // loop going while computeScrollOffset still reports movement; without
                            // it the scroll would stop after one step.
                            view.postOnAnimation(this);
                            return;
                        }
                        // Once scrolling has stopped, C runs; it also sets the lifted state when
                        // the bar lifts on scroll.
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        kVar.C(coordinatorLayout, appBarLayout);
                        return;
                    }
                    return;
                }
                return;
            // Kind 3 writes the Bundle and then the t object into a Parcel and hands it to zzb
            // with code 1; a RemoteException is swallowed.
            case 3:
                Bundle bundle = (Bundle) this.c;
                u uVar = (u) this.b;
                t tVar = (t) this.d_3;
                try {
                    com.google.android.play.core.hsdp.protocol.c service = (com.google.android.play.core.hsdp.protocol.c) uVar.a.k;
                    // A null service skips the send without any error, and tVar is then never
                    // handed over.
                    if (service != null) {
                        zza binder = (com.google.android.play.core.hsdp.protocol.a) service;
                        Parcel data = binder.zza();
                        // A Parcel is read back in the order it was written, so the Bundle has to
                        // stay ahead of the callback object.
                        zzc.zzc(data, bundle);
                        zzc.zzd(data, tVar);
                        binder.zzb(1, data);
                    }
                    return;
                } catch (RemoteException e2) {
                    return;
                }
            // Kind 4 turns each q entry into one PrewarmRequest, in list order, and sends them
            // with the package name and a d callback as code 1. An empty list still sends an empty
            // typed list, while a null service returns before anything is built.
            case 4:
                com.google.android.play.core.hsdp.service.g gVar = (com.google.android.play.core.hsdp.service.g) this.b;
                ArrayList arrayList = (ArrayList) this.c;
                com.google.android.play.core.hsdp.service.b bVar = (com.google.android.play.core.hsdp.service.b) this.d_3;
                try {
                    com.google.android.play.core.hsdp.protocol.f prewarmService = (com.google.android.play.core.hsdp.protocol.f) gVar.b.k;
                    if (prewarmService == null) {
                        return;
                    }
                    String packageName = gVar.a.getPackageName();
                    ArrayList<PrewarmRequest> arrayList2 = new ArrayList<>();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        com.google.android.play.core.hsdp.service.q qVar = (com.google.android.play.core.hsdp.service.q) it.next();
                        // The second PrewarmRequest argument is the string form of d0.s over the
                        // entry's a, b and c; the trailing argument is passed as null.
                        arrayList2.add(new PrewarmRequest(qVar.a, d0.s(qVar.a, qVar.b, qVar.c).toString(), qVar.d, null));
                    }
                    com.google.android.play.core.hsdp.service.d callback = new com.google.android.play.core.hsdp.service.d(gVar, bVar);
                    zza prewarmBinder = (com.google.android.play.core.hsdp.protocol.d) prewarmService;
                    Parcel parcel = prewarmBinder.zza();
                    // The write order here (package name, request list, callback) is the order the
                    // receiving side reads the Parcel back in.
                    parcel.writeString(packageName);
                    parcel.writeTypedList(arrayList2);
                    zzc.zzd(parcel, callback);
                    prewarmBinder.zzb(1, parcel);
                    return;
                } catch (RemoteException e3) {
                    return;
                }
            // Kind 5 runs one upload worker: it registers the thread with L, waits on latch n,
            // opens and configures the connection, writes the w9 header and then the UploadPayload
            // from c, and then either logs the threshold event or calls l. Failures go to c, and
            // cleanup happens in finally.
            case 5:
                ne eventPayload = (ne) this.d_3;
                AtomicBoolean atomicBoolean = eventPayload.H;
                i9 resourceHolder = eventPayload.L;
                HttpURLConnection httpURLConnection = null;
                DataOutputStream dataOutputStream = null;
                // These two attributes, the worker's thread name and the w9 host, are attached to
                // every event this worker logs.
                sk[] logAttributeArr = {new sk("THREAD_NAME", Thread.currentThread().getName()), new sk("IP_HOST_URL", ((w9) this.b).h())};
                try {
                    resourceHolder.o(Thread.currentThread());
                    // Blocks on latch n before any connection is opened; an interrupt while
                    // waiting lands in the InterruptedException arm, so nothing is sent.
                    eventPayload.n.await();
                    eventPayload.d("THREAD_STARTED", logAttributeArr);
                    httpURLConnection = ((w9) this.b).VM();
                    // 1048576 is 1024 × 1024, so the chunk size is 1 MiB when g() is true and 1
                    // KiB otherwise; the same choice is passed to n.
                    int i = eventPayload.g() ? 1048576 : 1024;
                    eventPayload.n(httpURLConnection, eventPayload.g() ? 1048576 : 1024);
                    eventPayload.p(httpURLConnection);
                    eventPayload.q(httpURLConnection);
                    // getAndSet lets only the first worker to reach this point record the start
                    // time i, even when several workers pass here at once.
                    if (!eventPayload.v.getAndSet(true)) {
                        eventPayload.i = SystemClock.elapsedRealtime();
                    }
                    dataOutputStream = ne.j(httpURLConnection);
                    ne.k((w9) this.b, dataOutputStream);
                    eventPayload.m(dataOutputStream, i, (UploadPayload) this.c);
                    // When flag H is set by the time the payload has been written, the threshold
                    // event is logged in place of calling l.
                    if (atomicBoolean.get()) {
                        eventPayload.d("UPLOAD_THRESHOLD_REACHED", logAttributeArr);
                    } else {
                        ne.l(eventPayload, (w9) this.b, httpURLConnection);
                    }
                } catch (IllegalArgumentException e4) {
                    eventPayload.c(e4);
                } catch (InterruptedException | InterruptedIOException e5) {
                    eventPayload.c(e5);
                } catch (BrokenBarrierException | IOException e6) {
                    eventPayload.c(e6);
                } catch (Exception e7) {
                    // Every catch arm ends in c(e); this generic arm first looks up the listener
                    // on N, and only when N is not null.
                    ig dispatchTask = eventPayload.N;
                    if (dispatchTask != null) {
                        v listener = (v) dispatchTask.G;
                        e7.toString();
                        listener.getClass();
                    }
                    eventPayload.c(e7);
                } finally {
                    // Runs on success and on failure alike: it unregisters the thread from L,
                    // closes the stream (which may still be null if opening failed) and
                    // disconnects any open connection.
                    resourceHolder.v(Thread.currentThread());
                    f0.x(dataOutputStream);
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                // THREAD_FINISHED is logged after cleanup on error paths too, because every catch
                // arm completes normally.
                eventPayload.d("THREAD_FINISHED", logAttributeArr);
                if (atomicBoolean.get()) {
                    // When the threshold flag is set, the follow-up c(this, 2) task runs on a
                    // fresh Timer thread with zero delay, off this worker thread.
                    new Timer().schedule(new com.obrazo.sdk.trafficprofile.c(this, 2), 0L);
                }
                return;
            // Kind 6 first fetches information for H when H is neither null nor zero-length and
            // U.w() is true, then copies seven fields from bd into l4 and passes l4 to i6.m.
            case 6:
                i6 bdVar = (bd) this.d_3;
                String str3 = bdVar.H;
                if (!TextUtils.isEmpty(str3) && bdVar.U.w()) {
                    bdVar.r("GETTING_INFORMATION", null);
                    long j = bdVar.O;
                    // A positive O is a wait limit in milliseconds for the r task on a one-off
                    // thread. With O of zero or less, x and q run synchronously on this thread
                    // with no limit.
                    if (j > 0) {
                        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                        Future<?> submit = newSingleThreadExecutor.submit(new r(bdVar, str3, false, 19));
                        try {
                            submit.get(j, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e8) {
                            Thread.currentThread().getName();
                        } catch (ExecutionException e9) {
                            Thread.currentThread().getName();
                        } catch (TimeoutException e10) {
                            // On a timeout, for example O = 3000 with a task needing 5 s, the task
                            // is interrupted through cancel(true) after 3 s and the timeout event
                            // is logged; interrupt and execution failures are ignored.
                            submit.cancel(true);
                            bdVar.r("TIMEOUT_GETTING_VIDEO_INFORMATION", null);
                        } finally {
                            // shutdownNow in finally stops the one-off executor whatever the
                            // outcome, so its thread does not outlive this wait.
                            newSingleThreadExecutor.shutdownNow();
                        }
                    } else {
                        bdVar.x(bdVar.H);
                        bdVar.q(bdVar.H);
                    }
                }
                // Runs whether or not the fetch happened, finished or timed out, so l4 gets
                // whatever values y through E hold at this moment.
                l4 l4Var = (l4) this.b;
                l4Var.n = bdVar.y;
                l4Var.p = bdVar.A;
                l4Var.q = bdVar.B;
                l4Var.o = bdVar.z;
                l4Var.r = bdVar.C;
                l4Var.s = bdVar.D;
                l4Var.t = bdVar.E;
                i6.m((JobFactory) this.c, l4Var);
                return;
            // Kind 7 runs b of ab.b with the request from b; the string result goes to r(this,
            // response, false, 21), and any Exception instead goes to the v(this, 14) runnable.
            // Both are handed to the b method of ab.a.
            case 7:
                ab abVar = (ab) this.d_3;
                try {
                    String response = ab.b(abVar).b((TappxVastGeneratorRequest) this.b);
                    ab.a(abVar).b(new r(this, response, false, 21));
                    return;
                } catch (Exception e11) {
                    e11.printStackTrace();
                    ab.a(abVar).b(new com.google.android.exoplayer2.upstream.v(this, 14));
                    return;
                }
            // Kind 8 records four rectangles in screen pixels in the vg from c5.d: the whole
            // display, the host view, the view from c5.c and the target view in b. Each is also
            // passed to vg.a with its companion field. For example, a 300 × 50 view located at
            // (100, 200) gives the rect (100, 200, 400, 250).
            case 8:
                c5 c5Var = (c5) this.d_3;
                DisplayMetrics displayMetrics = c5.a(c5Var).getResources().getDisplayMetrics();
                vg screenGeometry = c5.d(c5Var);
                Rect screenRect = screenGeometry.b;
                screenRect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                screenGeometry.a(screenRect, screenGeometry.c);
                // One two-element array is reused for every getLocationOnScreen call, so each rect
                // is built before the next call overwrites the array.
                int[] location = new int[2];
                View hostView = c5.m(c5Var);
                hostView.getLocationOnScreen(location);
                vg hostGeometry = c5.d(c5Var);
                int hostLeft = location[0];
                int hostTop = location[1];
                Rect hostRect = hostGeometry.d;
                hostRect.set(hostLeft, hostTop, hostView.getWidth() + hostLeft, hostView.getHeight() + hostTop);
                hostGeometry.a(hostRect, hostGeometry.e);
                c5.c(c5Var).getLocationOnScreen(location);
                vg containerGeometry = c5.d(c5Var);
                int containerLeft = location[0];
                int containerTop = location[1];
                int containerWidth = c5.c(c5Var).getWidth();
                int containerHeight = c5.c(c5Var).getHeight();
                Rect containerRect = containerGeometry.h;
                containerRect.set(containerLeft, containerTop, containerWidth + containerLeft, containerHeight + containerTop);
                containerGeometry.a(containerRect, containerGeometry.i);
                View targetView = (View) this.b;
                targetView.getLocationOnScreen(location);
                vg targetGeometry = c5.d(c5Var);
                int targetLeft = location[0];
                int targetTop = location[1];
                Rect targetRect = targetGeometry.f;
                targetRect.set(targetLeft, targetTop, targetView.getWidth() + targetLeft, targetView.getHeight() + targetTop);
                targetGeometry.a(targetRect, targetGeometry.g);
                // The geometry is always passed to g(), but to h() only when h().d() is true.
                c5.g(c5Var).a(c5.d(c5Var));
                if (c5.h(c5Var).d()) {
                    c5.h(c5Var).a(c5.d(c5Var));
                }
                // The optional completion Runnable runs synchronously, after all the geometry has
                // been delivered.
                Runnable runnable = (Runnable) this.c;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            // Kind 9 passes the WeakReference in b to d7.e, then hands any non-null Runnable from
            // c to the a method of d7.b.
            case 9:
                d7 adComponents = (d7) this.d_3;
                d7.e(adComponents, (WeakReference) this.b);
                Runnable runnable2 = (Runnable) this.c;
                if (runnable2 != null) {
                    d7.b(adComponents).a(runnable2);
                    return;
                }
                return;
            // Kind 10 delivers e8 to u7 unless u7.q() reports the request as cancelled.
            case 10:
                u7 u7Var = (u7) this.b;
                e8 e8Var = (e8) this.c;
                // A cancelled request only gets the canceled-at-delivery marker and returns early,
                // so neither the result nor the Runnable in d_3 runs.
                if (u7Var.q()) {
                    u7Var.c("canceled-at-delivery");
                    return;
                }
                if (e8Var.a()) {
                    u7Var.a(e8Var.a);
                } else {
                    u7Var.a(e8Var.c);
                }
                // A d flag marks the response as intermediate and calls a; otherwise c("done") is
                // called.
                if (e8Var.d) {
                    u7Var.a("intermediate-response");
                } else {
                    u7Var.c("done");
                }
                // The trailing Runnable runs only for responses that were delivered, and only
                // after the marker call.
                Runnable runnable3 = (Runnable) this.d_3;
                if (runnable3 != null) {
                    runnable3.run();
                    return;
                }
                return;
            // Kind 11 only forwards the string in b and the map in c to the static r.a for the
            // object in d_3.
            case 11:
                com.tappx.a.r.a((com.tappx.a.r) this.d_3, (String) this.b, (Map) this.c);
                return;
            // executeOnExecutor runs the AsyncTask with the stored executor and params; AsyncTask
            // requires this call on the main thread and rejects a task that has already been
            // started.
            case 12:
                ((AsyncTask) this.b).executeOnExecutor((Executor) this.c, (Object[]) this.d_3);
                return;
            // Kinds 13 to 16 each hand a new wrapper built around this instance to the a method of
            // the object in b; they differ only in the wrapper type.
            case 13:
                ((com.unity3d.scar.adapter.v2100.scarads.e) this.b).a(new JobFactory(this));
                return;
            case 14:
                ((com.unity3d.scar.adapter.v2100.scarads.e) this.b).a(new nk(this, 5));
                return;
            case 15:
                ((com.unity3d.scar.adapter.v2300.scarads.c) this.b).a(new com.unity3d.scar.adapter.v2300.a(this, 0));
                return;
            case 16:
                ((com.unity3d.scar.adapter.v2300.scarads.c) this.b).a(new e5(this, 3));
                return;
            // Kind 17 tears down the measurement state in c and then schedules the Runnable in b
            // on the Handler after the delay returned by d(); any Throwable goes to
            // io.bidmachine.core.a.i.
            case 17:
                io.bidmachine.ads.networks.adaptiverendering.measurer.d dVar2 = (io.bidmachine.ads.networks.adaptiverendering.measurer.d) this.c;
                try {
                    // f and e are cleared before finish(), so they stay cleared even when finish
                    // throws.
                    dVar2.f = null;
                    dVar2.e = null;
                    AdSession adSession = dVar2.d;
                    if (adSession != null) {
                        adSession.finish();
                    }
                    dVar2.e("destroy");
                    Runnable runnable4 = (Runnable) this.b;
                    if (runnable4 != null) {
                        ((Handler) this.d_3).postDelayed(runnable4, dVar2.d());
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    io.bidmachine.core.a.i(th);
                    return;
                }
            // Kind 18 reports the ErrorType in b and the message in c to the AdSession of d_3.
            case 18:
                io.bidmachine.ads.networks.adaptiverendering.measurer.d dVar3 = (io.bidmachine.ads.networks.adaptiverendering.measurer.d) this.d_3;
                try {
                    AdSession adSession2 = dVar3.d;
                    // The error is reported and logged only when a session exists; with no session
                    // nothing happens.
                    if (adSession2 != null) {
                        adSession2.error((ErrorType) this.b, (String) this.c);
                        dVar3.e("error");
                    }
                    return;
                } catch (Throwable th2) {
                    io.bidmachine.core.a.i(th2);
                    return;
                }
            // Kind 19 forwards the event in b to the measurer when one is set, then chooses which
            // listener method to call.
            case 19:
                nk errorListener = (nk) this.c;
                io.bidmachine.iab.b mraidEvent = (io.bidmachine.iab.b) this.b;
                io.bidmachine.iab.vast.i iVar = (io.bidmachine.iab.vast.i) this.d_3;
                io.bidmachine.iab.measurer.c cVar = iVar.g;
                if (cVar != null) {
                    ((io.bidmachine.measurer.d) cVar).p0(mraidEvent);
                }
                if (errorListener != null) {
                    io.bidmachine.unified.h hVar = (io.bidmachine.unified.h) errorListener.b_3;
                    // A PartialLoad with s set and t unset ends in m0 whatever the event code.
                    if (iVar.b_3 == io.bidmachine.iab.a.PartialLoad && iVar.s.get() && !iVar.t.get()) {
                        io.bidmachine.iab.a loadMode = iVar.b_3;
                        new StringBuilder().append(loadMode).append(" load failed after display - ").append(mraidEvent);
                        ((androidx.compose.runtime.tooling.b) hVar).m0();
                        return;
                    }
                    // Event code 6 also ends in m0. Any other code is converted by w.x and passed
                    // to n0; for example, code 6 during a full load reaches m0, and any other code
                    // reaches n0.
                    if (mraidEvent.a == 6) {
                        ((androidx.compose.runtime.tooling.b) hVar).m0();
                        return;
                    }
                    io.bidmachine.utils.a loadError = w.x(mraidEvent);
                    ((androidx.compose.runtime.tooling.b) hVar).n0(loadError);
                    return;
                }
                return;
            // Kind 20 hands a c(aVar, 1) task to io.bidmachine.core.j.m, then posts the Runnable
            // in b on the Handler to run after 1000 ms, one second.
            case 20:
                io.bidmachine.measurer.a aVar = (io.bidmachine.measurer.a) this.c;
                io.bidmachine.core.j.m(new io.bidmachine.measurer.c(aVar, 1));
                Runnable runnable5 = (Runnable) this.b;
                ((Handler) this.d_3).postDelayed(runnable5, 1000L);
                return;
            // Kind 21 works like kind 18, but for the other measurer class: it reads field d_3 and
            // logs through the static a.
            case 21:
                io.bidmachine.measurer.d dVar4 = (io.bidmachine.measurer.d) this.d_3;
                try {
                    AdSession adSession3 = dVar4.d_3;
                    if (adSession3 != null) {
                        adSession3.error((ErrorType) this.b, (String) this.c);
                        io.bidmachine.measurer.d.a("error");
                    }
                    return;
                } catch (Throwable th3) {
                    io.bidmachine.core.a.i(th3);
                    return;
                }
            // Kind 22 executes the l1 in b on the m1 in d_3; the toString text for this kind comes
            // from c instead.
            case 22:
                ((m1) this.d_3).execute((l1) this.b);
                return;
            // Kind 23 forwards the w and the z0 to q of the i field of e2Var.
            case 23:
                e2 e2Var = (e2) this.d_3;
                e2Var.i.q((io.grpc.w) this.b, (z0) this.c);
                return;
            // Kind 24 forwards the status and the metadata to f of the a field of h0Var.
            case 24:
                h0 h0Var = (h0) this.d_3;
                h0Var.a.f((k1) this.b, (z0) this.c);
                return;
            // Kind 25 installs a new picker and state from b2 on its i2 owner.
            case 25:
                b2 b2Var = (b2) this.d_3;
                l0 l0Var = (l0) this.b;
                io.grpc.l lVar = (io.grpc.l) this.c;
                i2 i2Var = b2Var.b_3;
                // When x no longer refers to this b2, the whole update is dropped, so an outdated
                // b2 cannot overwrite the picker.
                if (b2Var == i2Var.x) {
                    i2Var.y = l0Var;
                    i2Var.E.g(l0Var);
                    // In SHUTDOWN the picker is still stored and handed to E, but the state is
                    // neither logged nor passed to r.
                    if (lVar != io.grpc.l.SHUTDOWN) {
                        b2Var.b_3.N.j(2, "Entering {0} state with picker: {1}", lVar, l0Var);
                        b2Var.b_3.r.c(lVar);
                        return;
                    }
                    return;
                }
                return;
            // Kind 26 opens the transport socket, either directly or through the proxy, optionally
            // wraps it in TLS, and publishes the socket's attributes.
            case 26:
                io.grpc.okhttp.m mVar = (io.grpc.okhttp.m) this.d_3;
                try {
                    ((CountDownLatch) this.b).await();
                } catch (InterruptedException unused) {
                    // Restores the interrupt flag and carries on, so the connect attempt goes
                    // ahead even after an interrupt.
                    Thread.currentThread().interrupt();
                }
                // Starts from a placeholder source so that t_3 is built around some source on
                // every exit, even when no socket was opened.
                BufferedSource source = Okio.buffer(new io.grpc.okhttp.k());
                SSLSession sSLSession;
                try {
                    try {
                        x proxy = mVar.N;
                        Socket createSocket;
                        // With no proxy the socket factory A connects straight to the address in
                        // a_3; otherwise m.f connects through the proxy using its b_3, c and d
                        // fields.
                        if (proxy == null) {
                            createSocket = mVar.A.createSocket(mVar.a_3.getAddress(), ((io.grpc.okhttp.m) this.d_3).a_3.getPort());
                        } else {
                            SocketAddress proxyAddress = proxy.a;
                            if (!(proxyAddress instanceof InetSocketAddress)) {
                                // Only InetSocketAddress proxies are handled; any other
                                // SocketAddress type fails with a StatusException carrying status
                                // k1.l and the class name.
                                throw new StatusException(k1.l.h("Unsupported SocketAddress implementation "
                                        + String.valueOf(((io.grpc.okhttp.m) this.d_3).N.a.getClass())));
                            }
                            createSocket = io.grpc.okhttp.m.f(mVar, proxy.b_3, (InetSocketAddress) proxyAddress, proxy.c, proxy.d);
                        }
                        io.grpc.okhttp.m mVar2 = (io.grpc.okhttp.m) this.d_3;
                        SSLSocketFactory sSLSocketFactory = mVar2.B;
                        if (sSLSocketFactory != null) {
                            String authority = mVar2.b_3;
                            // The host of the URI that a1.a builds from the authority is passed to
                            // s.a; when that host is null, the raw authority string is passed
                            // instead.
                            URI uri = a1.a(authority);
                            SSLSocket sslSocket = s.a(sSLSocketFactory, createSocket, uri.getHost() != null ? uri.getHost() : authority,
                                    ((io.grpc.okhttp.m) this.d_3).j(), ((io.grpc.okhttp.m) this.d_3).E);
                            createSocket = sslSocket;
                            sSLSession = sslSocket.getSession();
                        } else {
                            sSLSession = null;
                        }
                        // TCP_NODELAY turns off Nagle's algorithm, so small frames are sent
                        // without waiting to be coalesced.
                        createSocket.setTcpNoDelay(true);
                        source = Okio.buffer(Okio.source(createSocket));
                        ((io.grpc.okhttp.c) this.c).a(Okio.sink(createSocket), createSocket);
                        io.grpc.okhttp.m mVar3 = (io.grpc.okhttp.m) this.d_3;
                        io.grpc.b bVar2 = mVar3.u;
                        bVar2.getClass();
                        q attributesBuilder = new q(bVar2);
                        attributesBuilder.B(io.grpc.e.a, createSocket.getRemoteSocketAddress());
                        attributesBuilder.B(io.grpc.e.b_3, createSocket.getLocalSocketAddress());
                        attributesBuilder.B(io.grpc.e.c_3, sSLSession);
                        // The security level is NONE without TLS and PRIVACY_AND_INTEGRITY with
                        // it, matching whether a session was recorded.
                        attributesBuilder.B(m4.a, sSLSession == null ? h1.NONE : h1.PRIVACY_AND_INTEGRITY);
                        mVar3.u = attributesBuilder.l();
                    } catch (StatusException e13) {
                        ((io.grpc.okhttp.m) this.d_3).r(0, io.grpc.okhttp.internal.framed.a.INTERNAL_ERROR, e13.getStatus());
                        // A StatusException, such as the unsupported-proxy case, is passed to r
                        // with 0 and INTERNAL_ERROR. t_3 then wraps the source, which is still the
                        // placeholder if the socket was never opened.
                        io.grpc.okhttp.m mVar6 = (io.grpc.okhttp.m) this.d_3;
                        mVar6.g.getClass();
                        mVar6.t_3 = new io.grpc.okhttp.l(mVar6, new z(source));
                        return;
                    } catch (Exception e12) {
                        ((io.grpc.okhttp.m) this.d_3).n(e12);
                        // Any other Exception goes to n, and t_3 is still set before returning.
                        io.grpc.okhttp.m mVar5 = (io.grpc.okhttp.m) this.d_3;
                        mVar5.g.getClass();
                        mVar5.t_3 = new io.grpc.okhttp.l(mVar5, new z(source));
                        return;
                    }
                } catch (Throwable th4) {
                    // Any Throwable left uncaught still sets t_3 before it is rethrown, so every
                    // exit from the connect block sets t_3.
                    io.grpc.okhttp.m mVar7 = (io.grpc.okhttp.m) this.d_3;
                    mVar7.g.getClass();
                    mVar7.t_3 = new io.grpc.okhttp.l(mVar7, new z(source));
                    throw th4;
                }
                // On success t_3 wraps the real socket source.
                io.grpc.okhttp.m mVar4 = (io.grpc.okhttp.m) this.d_3;
                mVar4.g.getClass();
                mVar4.t_3 = new io.grpc.okhttp.l(mVar4, new z(source));
                // Done while holding lock k, and only when a TLS session exists.
                synchronized (((io.grpc.okhttp.m) this.d_3).k) {
                    if (sSLSession != null) {
                        new io.grpc.i(sSLSession);
                    }
                }
                return;
            default:
                // Runs when no case matches: it stamps the pass time l, rotates every tracker's
                // counters, runs the configured detection algorithms, and then decides which
                // trackers to restore.
                io.grpc.util.r rVar = (io.grpc.util.r) this.d_3;
                // l is read once and used as the one time value for every ejection and every
                // restore check in this pass.
                rVar.l = rVar.i.p();
                Iterator it2 = ((HashMap) ((io.grpc.util.r) this.d_3).f.c).values().iterator();
                while (it2.hasNext()) {
                    io.grpc.util.k kVar2 = (io.grpc.util.k) it2.next();
                    // clear one call counter, then swap the two counters
                    q currentCounter = kVar2.c;
                    ((AtomicLong) currentCounter.b_3).set(0L);
                    ((AtomicLong) currentCounter.c_3).set(0L);
                    // Worked example: if b holds 8 successes and 2 failures, after the swap c
                    // holds 8/2 for analysis and b is the zeroed bucket counting the next
                    // interval.
                    q previousCounter = kVar2.b_3;
                    kVar2.b_3 = kVar2.c;
                    kVar2.c = previousCounter;
                }
                io.grpc.util.m mVar8 = (io.grpc.util.m) this.b;
                io.grpc.e eVar = (io.grpc.e) this.c;
                // The success-rate runner (1) is added before the failure-percentage runner (0),
                // and each is added only when its config is set; with neither set the loop does
                // nothing.
                com.google.common.collect.f0 s2 = j0.s();
                if (mVar8.e != null) {
                    s2.a(new io.grpc.util.l(mVar8, eVar, 1));
                }
                if (mVar8.f != null) {
                    s2.a(new io.grpc.util.l(mVar8, eVar, 0));
                }
                g0 it3 = s2.g().listIterator(0);
                while (it3.hasNext()) {
                    io.grpc.util.l lVar2 = (io.grpc.util.l) it3.next();
                    io.grpc.util.r rVar1 = (io.grpc.util.r) this.d_3;
                    androidx.media3.datasource.m trackerMap = rVar1.f;
                    long now = rVar1.l;
                    io.grpc.util.m mVar9 = lVar2.b_3;
                    // Code 0 selects the failure-percentage algorithm; any other code falls to the
                    // success-rate algorithm.
                    switch (lVar2.a) {
                        case 0:
                            // Candidates come from r.h using the request-volume setting e; the
                            // pass stops when there are fewer candidates than the minimum host
                            // count d, or none.
                            ArrayList failureCandidates = io.grpc.util.r.h(trackerMap, (Integer) mVar9.f.e);
                            int size = failureCandidates.size();
                            eh failureConfig = mVar9.f;
                            if (size < ((Integer) failureConfig.d).intValue() || failureCandidates.size() == 0) {
                                break;
                            } else {
                                Iterator it4 = failureCandidates.iterator();
                                while (it4.hasNext()) {
                                    io.grpc.util.k kVar3 = (io.grpc.util.k) it4.next();
                                    // The check runs before each candidate, so ejections stop once
                                    // O() reaches the limit d of mVar9.
                                    if (trackerMap.O() >= mVar9.d.intValue()) {
                                        break;
                                    }
                                    // A tracker with fewer than e calls in c() is skipped.
                                    if (kVar3.c() < ((Integer) failureConfig.e).intValue()) {
                                        continue;
                                    }
                                    // b is a percentage. For example, b = 85 gives 0.85, so 9
                                    // failures (c_3) out of 10 calls, a rate of 0.9, is an
                                    // outlier.
                                    double threshold = ((Integer) failureConfig.b).intValue() / 100.0d;
                                    if ((double) ((AtomicLong) kVar3.c.c_3).get() / kVar3.c() > threshold) {
                                        Object[] objArr = new Object[2];
                                        objArr[0] = kVar3;
                                        objArr[1] = (double) ((AtomicLong) kVar3.c.c_3).get() / kVar3.c();
                                        lVar2.c.j(1, "FailurePercentage algorithm detected outlier: {0}, failureRate={1}", objArr);
                                        // c is the percentage chance of enforcing an ejection:
                                        // nextInt(100) yields 0 to 99, so 100 always ejects and 0
                                        // never does.
                                        if (new Random().nextInt(100) < ((Integer) failureConfig.c).intValue()) {
                                            kVar3.b(now);
                                        }
                                    }
                                }
                                break;
                            }
                        default:
                            // Success-rate candidates use e.d as the volume setting and need at
                            // least e.c of them.
                            ArrayList successCandidates = io.grpc.util.r.h(trackerMap, (Integer) mVar9.e.d);
                            int size2 = successCandidates.size();
                            nb successConfig = mVar9.e;
                            if (size2 < ((Integer) successConfig.c).intValue() || successCandidates.size() == 0) {
                                break;
                            } else {
                                ArrayList arrayList3 = new ArrayList();
                                Iterator it5 = successCandidates.iterator();
                                while (it5.hasNext()) {
                                    io.grpc.util.k kVar4 = (io.grpc.util.k) it5.next();
                                    // Each rate is the b_3 successes divided by the c() calls from
                                    // the rotated counter.
                                    arrayList3.add(Double.valueOf((double) ((AtomicLong) kVar4.c.b_3).get() / kVar4.c()));
                                }
                                double squaredDeviations = 0.0d;
                                double total = 0.0d;
                                Iterator it6 = arrayList3.iterator();
                                while (it6.hasNext()) {
                                    total += ((Double) it6.next()).doubleValue();
                                }
                                // The list holds at least one rate here, because an empty
                                // candidate list returned earlier, so the division is never by
                                // zero.
                                double mean = total / arrayList3.size();
                                Iterator it7 = arrayList3.iterator();
                                while (it7.hasNext()) {
                                    double deviation = ((Double) it7.next()).doubleValue() - mean;
                                    squaredDeviations += deviation * deviation;
                                }
                                // A population standard deviation, dividing by n rather than n −
                                // 1.
                                double sqrt = Math.sqrt(squaredDeviations / arrayList3.size());
                                // a_3 is the stdev factor times 1000. For example, rates 0.9, 0.9
                                // and 0.6 give a mean of 0.8 and a stdev of about 0.141; with a_3
                                // = 1900 the threshold is about 0.531, so 0.6 passes, while with
                                // a_3 = 1000 it is about 0.659 and 0.6 is an outlier.
                                double requiredSuccessRate = mean - ((Integer) successConfig.a_3).intValue() / 1000.0f * sqrt;
                                Iterator it9 = successCandidates.iterator();
                                while (it9.hasNext()) {
                                    io.grpc.util.k kVar5 = (io.grpc.util.k) it9.next();
                                    // The same ejection cap applies here and is checked before
                                    // each candidate.
                                    if (trackerMap.O() >= mVar9.d.intValue()) {
                                        break;
                                    }
                                    if ((double) ((AtomicLong) kVar5.c.b_3).get() / kVar5.c() < requiredSuccessRate) {
                                        Object[] objArr2 = new Object[5];
                                        objArr2[0] = kVar5;
                                        objArr2[1] = (double) ((AtomicLong) kVar5.c.b_3).get() / kVar5.c();
                                        objArr2[2] = mean;
                                        objArr2[3] = sqrt;
                                        objArr2[4] = requiredSuccessRate;
                                        lVar2.c.j(1, "SuccessRate algorithm detected outlier: {0}. Parameters: successRate={1}, mean={2}, stdev={3}, requiredSuccessRate={4}", objArr2);
                                        // b_3 is the enforcement percentage, applied through the
                                        // same nextInt(100) draw as the other algorithm.
                                        if (new Random().nextInt(100) < ((Integer) successConfig.b_3).intValue()) {
                                            kVar5.b(now);
                                        }
                                    }
                                }
                                break;
                            }
                    }
                }
                // The final loop over every tracker adjusts counter e and decides whether d()
                // trackers get e() called.
                io.grpc.util.r rVar2 = (io.grpc.util.r) this.d_3;
                androidx.media3.datasource.m mVar10 = rVar2.f;
                Long l2 = rVar2.l;
                Iterator it8 = ((HashMap) mVar10.c).values().iterator();
                while (it8.hasNext()) {
                    io.grpc.util.k kVar6 = (io.grpc.util.k) it8.next();
                    // A tracker not reporting d() has e lowered by one, floored at 0; for example
                    // 3 becomes 2, and 0 stays 0.
                    if (!kVar6.d()) {
                        kVar6.e = kVar6.e == 0 ? 0 : kVar6.e - 1;
                    }
                    if (kVar6.d()) {
                        // The wait is min(a.b × e, max(a.b, a.c)) after d. For example, with a.b =
                        // 30000, a.c = 300000 and e = 2 the wait is 60000, so e() is called once l
                        // exceeds d + 60000, in l's units.
                        long max = Math.max(kVar6.a.b.longValue(), kVar6.a.c.longValue());
                        long longValue = kVar6.d;
                        if (l2.longValue() > Math.min(kVar6.a.b.longValue() * kVar6.e, max) + longValue) {
                            kVar6.e();
                        }
                    }
                }
                return;
        }
    }
}

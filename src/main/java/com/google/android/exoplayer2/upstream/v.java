/*
 * Runs one of many unrelated background or UI tasks from a single Runnable: the code a_3 fixed at
 * construction picks the branch that run() executes, and b_3 holds the object that branch casts
 * and acts on. Some branches re-post this same instance to repeat: case 12 through its Handler
 * every 50 ms, the default branch through View.postDelayed every 16 ms, and case 17 hands it to
 * pre-draw listeners. Cases 8 and 11 loop on the current thread until it is interrupted. Any
 * throwable from a branch leaves run() unchanged through sneakyThrow.
 */
package com.google.android.exoplayer2.upstream;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.animation.core.c1;
import androidx.compose.animation.core.e1;
import androidx.compose.runtime.o1;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehaviorAccess;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.iab.omid.library.tappx.Omid;
import com.cyleren.bd;
import com.cyleren.UdpProbe;
import com.cyleren.e6;
import com.cyleren.h7;
import com.cyleren.TrafficSample;
import com.cyleren.i6;
import com.cyleren.i9;
import com.cyleren.j7;
import com.cyleren.lj;
import com.cyleren.ne;
import com.cyleren.nk;
import com.cyleren.TransferDirection;
import com.cyleren.og;
import com.cyleren.p5;
import com.cyleren.sk;
import com.cyleren.tc;
import com.cyleren.x6;
import com.cyleren.za;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;
import com.tappx.ads.b7;
import com.tappx.ads.ba;
import com.tappx.ads.ce;
import com.tappx.ads.e5;
import com.tappx.ads.f6;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.vastgenerator.InstreamAdUrlCallback;

import io.bidmachine.AdRequest;
import io.bidmachine.AdResponse;
import io.bidmachine.TrackEventType;
import io.bidmachine.iab.mraid.k0;
import io.bidmachine.q1;
import io.bidmachine.r1;

import java.io.BufferedInputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.BrokenBarrierException;

public final class v implements Runnable {
  /**
   * Branch selector: 0 to 28 have their own cases, and any other value runs the default countdown
   * branch.
   */
  public final int a_3;
  /**
   * Target of the selected branch; a code paired with the wrong target type fails with
   * ClassCastException only when run() executes.
   */
  public final Object b_3;

  /**
   * Callers must pair i with a target of the exact type that case casts b_3 to.
   */
  public v(Object obj, int i) {
    this.a_3 = i;
    this.b_3 = obj;
  }

  /**
   * Code 25 holds the initializer only weakly, so a pending run does not keep it reachable; run()
   * then does nothing once it has been collected.
   */
  public v(r1 initializer) {
    this.a_3 = 25;
    this.b_3 = new WeakReference<>(initializer);
  }

  /**
   * Evicts entries whose field b is below the cutoff from the target's map; for example, with
   * cutoff 1000, an entry stamped 900 is removed and one stamped 1200 is kept.
   */
  private final void a() {
    HashSet expiredKeys = new HashSet<>();
    long cutoff = com.tappx.a.e.b((com.tappx.a.e) this.b_3).b();
    synchronized (com.tappx.a.e.a((com.tappx.a.e) this.b_3)) {
      for (Map.Entry entry : (Set<? extends Map.Entry>) com.tappx.a.e.a((com.tappx.a.e) this.b_3).entrySet()) {
        if (((ce) entry.getValue()).b < cutoff) {
          expiredKeys.add((String) entry.getKey());
        }
      }
      // Keys are gathered first and removed in a second pass, because removing from a standard map
      // while iterating its entrySet throws ConcurrentModificationException.
      for (String key : (HashSet<String>) expiredKeys) {
        com.tappx.a.e.a((com.tappx.a.e) this.b_3).remove(key);
      }
    }
    // Once the map is empty, the sweep callback is removed from its handler; if entries remain,
    // nothing is cancelled here.
    if (com.tappx.a.e.a((com.tappx.a.e) this.b_3).isEmpty()) {
      com.tappx.a.e cache = (com.tappx.a.e) this.b_3;
      com.tappx.a.e.c(cache).removeCallbacks(com.tappx.a.e.d(cache));
    }
  }

  @Override
  public final void run() {
    // Wraps every branch so that any throwable, checked or not, is rethrown through sneakyThrow
    // without being wrapped.
    try {
      switch (this.a_3) {
        case 0:
          ((u) this.b_3).onLoaderReleased();
          return;
        case 1: {
          com.google.android.exoplayer2.text.e settleTask = (com.google.android.exoplayer2.text.e) this.b_3;
          // Flag c is cleared before the settle check runs.
          settleTask.c = false;
          BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTask.e;
          androidx.customview.widget.ViewDragHelper dragHelper = BottomSheetBehaviorAccess.M(bottomSheetBehavior);
          // While the drag helper reports that settling continues, b is called with the stored
          // state; once settling stops and the behavior's L value is 2, D applies that state
          // instead.
          if (dragHelper != null && dragHelper.continueSettling(true)) {
            settleTask.b(settleTask.b_3);
            return;
          } else {
            if (BottomSheetBehaviorAccess.L(bottomSheetBehavior) == 2) {
              BottomSheetBehaviorAccess.D(bottomSheetBehavior, settleTask.b_3);
              return;
            }
            return;
          }
        }
        case 2: {
          View view = ((TextInputLayout) this.b_3).findViewById(com.google.android.material.R.id.text_input_end_icon);
          view.performClick();
          // Ends the icon's state-change drawable animations at once after the programmatic click.
          view.jumpDrawablesToCurrentState();
          return;
        }
        case 3: {
          com.garlano.mytunerlib.continuations2.CodecAdapter codecAdapter = (com.garlano.mytunerlib.continuations2.CodecAdapter) this.b_3;
          Activity activity = (Activity) codecAdapter.activity;
          View loadingView = (View) codecAdapter.loadingView;
          if (loadingView != null) {
            // In picture-in-picture mode the view is handed to a UI-thread task and no resize is
            // done.
            if (activity.isInPictureInPictureMode()) {
              View currentView = (View) codecAdapter.loadingView;
              if (currentView != null) {
                ((Activity) codecAdapter.activity).runOnUiThread(new androidx.concurrent.futures.r(14, codecAdapter, currentView));
                return;
              }
              return;
            }
            try {
              ViewGroup.LayoutParams params = loadingView.getLayoutParams();
              WindowManager.LayoutParams layoutParams = params instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) params : null;
              if (layoutParams != null) {
                // Height is the smaller of the dimension resource and 60% of K(activity); for
                // example, a resource of 1400 px and K of 2000 px give min(1400, 1200) = 1200 px.
                layoutParams.height = Math.min(activity.getResources().getDimensionPixelSize(com.google.android.play.core.hsdp.b.sdk_hsdp_loading_ui_height), (int) (com.google.internal.firebase.inappmessaging.v1.sdkserving.q.K(activity) * 0.6f));
                // Wide screens get a width capped by J(activity, 640); narrower ones use -1
                // (MATCH_PARENT).
                if (activity.getResources().getConfiguration().screenWidthDp > 640) {
                  layoutParams.width = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.J(activity, 640);
                } else {
                  layoutParams.width = -1;
                }
                ((WindowManager) codecAdapter.windowManager).updateViewLayout(loadingView, layoutParams);
                return;
              }
              return;
            } catch (RuntimeException ignored) {
              return;
            }
          }
          return;
        }
        case 4: {
          com.google.android.play.core.hsdp.service.p_2 connectionManager = ((com.google.android.play.core.hsdp.service.o) this.b_3).a;
          // When a service interface is held, its death recipient is unlinked before the reference
          // is cleared, so no death notice arrives for a dropped binder. After that, b() is
          // called.
          if (connectionManager.k != null) {
            Log.isLoggable("ServiceConnMgrImpl", 4);
            IInterface service = connectionManager.k;
            service.getClass();
            service.asBinder().unlinkToDeath(connectionManager.i, 0);
            connectionManager.k = null;
            connectionManager.b();
          }
          // Flag f is reset whether or not a service was held.
          connectionManager.f = false;
          return;
        }
        case 5: {
          Iterator iterator = ((com.google.android.play.core.hsdp.service.g) this.b_3).c.values().iterator();
          while (iterator.hasNext()) {
            ((com.google.android.play.core.hsdp.service.k) iterator.next()).a(4);
            iterator.remove();
          }
          return;
        }
        case 6: {
          UdpProbe probe = (UdpProbe) this.b_3;
          com.cyleren.c0 tracker = ((tc) probe.c.b_3).eventTracker;
          tracker.getClass();
          Arrays.toString((Object[]) null);
          tracker.p("TIMEOUT_REACHED", null);
          Thread.currentThread().getId();
          Looper.myLooper();
          Looper.getMainLooper();
          // getAndSet makes e(f) report at most once, even if another path has already set h.
          if (!probe.h.getAndSet(true)) {
            probe.c.e(probe.f);
          }
          // shutdownNow interrupts running executor tasks before a() runs.
          probe.g.shutdownNow();
          probe.a();
          return;
        }
        case 7: {
          sk[] attributes = new sk[2];
          String threadName = Thread.currentThread().getName();
          e6 transfer = (e6) this.b_3;
          String hostUrl = ((og) transfer.D.c).b;
          // The same two attributes, thread name and host, go with every event this worker emits.
          attributes[0] = new sk("THREAD_NAME", threadName);
          attributes[1] = new sk("IP_HOST_URL", hostUrl);
          BufferedInputStream stream = null;
          HttpURLConnection connection = null;
          try {
            transfer.I.o(Thread.currentThread());
            transfer.n.await();
            transfer.d("THREAD_STARTED", attributes);
            connection = transfer.D.VM();
            p5 progress = transfer;
            // Only the first worker to flip v records the start time i.
            if (!progress.v.getAndSet(true)) {
              progress.i = SystemClock.elapsedRealtime();
            }
            connection.connect();
            byte[] buffer = new byte[8192];
            URL url = new URL(hostUrl);
            stream = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url));
            stream.read(buffer);
            while (!Thread.currentThread().isInterrupted()) {
              int read = stream.read(buffer);
              // Reading stops at end of stream, on interruption, or once flag d is set.
              if (read == -1 || transfer.d) {
                break;
              }
              TransferDirection direction = TransferDirection.DOWNLOAD;
              // When f(DOWNLOAD) holds, L is set, h() runs, and any previous Timer is cancelled
              // and replaced before task s is scheduled immediately.
              if (progress.f(direction)) {
                transfer.L.set(true);
                progress.h();
                Timer timer = progress.q;
                if (timer != null) {
                  timer.cancel();
                }
                timer = new Timer();
                progress.q = timer;
                // Timer.schedule throws IllegalStateException if s was already scheduled or
                // cancelled; that case is ignored and the loop still ends.
                try {
                  timer.schedule(progress.s, 0L);
                } catch (IllegalStateException ignored) {
                }
                break;
              }
              // Each chunk's byte count is recorded before the threshold check, so the chunk that
              // crosses the threshold is counted.
              e6.j(transfer, read);
              if (transfer.i(direction)) {
                transfer.M.set(true);
                transfer.d("DOWNLOAD_THRESHOLD_REACHED", attributes);
                break;
              }
            }
          } catch (Exception e) {
            // Any failure is passed to c(e); the finally block and the THREAD_FINISHED event still
            // run afterwards.
            transfer.c(e);
          } finally {
            transfer.I.v(Thread.currentThread());
            com.cyleren.f0.x(stream);
            if (connection != null) {
              connection.disconnect();
            }
            // k() runs only if the f path did not set L, so a worker that already called h() does
            // not also call k().
            if (!transfer.L.get()) {
              transfer.k();
            }
          }
          transfer.d("THREAD_FINISHED", attributes);
          // a(DOWNLOAD) follows only when this worker reached the download threshold.
          if (transfer.M.get()) {
            transfer.a(TransferDirection.DOWNLOAD);
          }
          return;
        }
        case 8: {
          // The baseline is taken once, so each sample is cumulative since start rather than a
          // per-interval delta; for example, baseline 1,000,000 and current 3,097,152 give
          // 2,097,152 bytes, or 2.00 MB.
          androidx.media3.exoplayer.video.s baseline = ((za) this.b_3).a.c();
          while (!Thread.currentThread().isInterrupted()) {
            androidx.media3.exoplayer.video.s current = ((za) this.b_3).a.c();
            long downloaded = current.a - baseline.a;
            long uploaded = current.b - baseline.b;
            androidx.media3.exoplayer.video.s sample = new androidx.media3.exoplayer.video.s(downloaded, uploaded);
            Locale locale = Locale.US;
            String.format(locale, "[DOWNLOAD] %.02f MB - [UPLOAD] %.02f MB", Double.valueOf(downloaded / 1048576.0d), Double.valueOf(uploaded / 1048576.0d));
            i6 collector = (bd) ((za) this.b_3).d.b;
            // Each sample is stamped with uptime relative to r and appended while holding k's
            // lock, since the list is shared with other threads.
            long uptime = SystemClock.uptimeMillis() - collector.r;
            synchronized (collector.k) {
              collector.k.add(new TrafficSample(sample, uptime));
            }
            // Between samples, f0.v is called with b; the loop ends only when the thread is
            // interrupted.
            com.cyleren.f0.v(((za) this.b_3).b);
          }
          return;
        }
        case 9: {
          i6 sampler = (i6) this.b_3;
          // The thread started here is stored in Q so the sampler can reach it later.
          sampler.Q = new x6(0, this, sampler.L);
          sampler.Q.start();
          return;
        }
        case 10: {
          ne task = (ne) this.b_3;
          try {
            task.n.await();
            task.o();
            return;
          } catch (InterruptedException e) {
            task.c(e);
            Thread.currentThread().interrupt();
            return;
          } catch (BrokenBarrierException e) {
            task.c(e);
            Thread.currentThread().interrupt();
            return;
          }
        }
        case 11: {
          o1 networkState = ((h7) this.b_3).a.g();
          i9 environment = ((h7) this.b_3).a;
          NetworkInfo networkInfo;
          ConnectivityManager connectivityManager;
          if (((e1) environment.c).e("android.permission.ACCESS_NETWORK_STATE")
              && (connectivityManager = (ConnectivityManager) environment.b) != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
          } else {
            networkInfo = null;
          }
          // -1 stands for no data: the permission is missing, there is no ConnectivityManager, or
          // there is no active network. Otherwise the value is the ordinal of
          // NetworkInfo.DetailedState.
          int detailedState = networkInfo == null ? -1 : networkInfo.getDetailedState().ordinal();
          h7 detector = (h7) this.b_3;
          // The initial state is delivered under lock b, the same lock that guards listener c
          // during change reports.
          synchronized (detector.b) {
            androidx.compose.runtime.tooling.b listener = (androidx.compose.runtime.tooling.b) detector.c;
            if (listener != null) {
              listener.C0(networkState);
              androidx.compose.runtime.tooling.b currentListener = (androidx.compose.runtime.tooling.b) detector.c;
              sk[] attributes = {new sk("DETAILED_STATE", detailedState)};
              ((c1) currentListener.b_3).b("NETWORK_STATE_DETECTED", attributes, currentListener.A());
            }
          }
          while (!Thread.currentThread().isInterrupted()) {
            o1 latestState = ((h7) this.b_3).a.g();
            h7 comparer = (h7) this.b_3;
            // Fields b_3 and c are always compared, while d counts only when flag f is set.
            if (networkState.b_3 != latestState.b_3 || networkState.c != latestState.c
                || comparer.f && (Boolean) networkState.d != (Boolean) latestState.d) {
              h7 notifier = (h7) this.b_3;
              synchronized (notifier.b) {
                androidx.compose.runtime.tooling.b listener = (androidx.compose.runtime.tooling.b) notifier.c;
                if (listener != null) {
                  listener.C(latestState);
                }
                // The stored state advances even when no listener is set, so one change is never
                // reported twice.
                networkState = latestState;
              }
            }
            i9 latestEnvironment = ((h7) this.b_3).a;
            NetworkInfo latestNetworkInfo;
            ConnectivityManager latestConnectivityManager;
            if (((e1) latestEnvironment.c).e("android.permission.ACCESS_NETWORK_STATE")
                && (latestConnectivityManager = (ConnectivityManager) latestEnvironment.b) != null) {
              latestNetworkInfo = latestConnectivityManager.getActiveNetworkInfo();
            } else {
              latestNetworkInfo = null;
            }
            int latestDetailedState = latestNetworkInfo == null ? -1 : latestNetworkInfo.getDetailedState().ordinal();
            h7 stateNotifier = (h7) this.b_3;
            // Detailed-state changes are reported only when flag g is set.
            if (stateNotifier.g && detailedState != latestDetailedState) {
              synchronized (stateNotifier.b) {
                androidx.compose.runtime.tooling.b listener = (androidx.compose.runtime.tooling.b) stateNotifier.c;
                if (listener != null) {
                  sk[] attributes = {new sk("DETAILED_STATE", latestDetailedState)};
                  ((c1) listener.b_3).b("NETWORK_STATE_CHANGED", attributes, listener.A());
                }
                detailedState = latestDetailedState;
              }
            }
            // The loop polls with f0.v(300L) between rounds and exits only when the thread is
            // interrupted.
            com.cyleren.f0.v(300L);
          }
          return;
        }
        case 12: {
          lj meter = (lj) this.b_3;
          Handler handler = meter.b;
          // Takes the running byte total, then stores it and the current time as the baseline for
          // the next tick.
          long totalBytes = j7.a(meter.e, meter.d, false);
          double elapsedSeconds = (SystemClock.elapsedRealtime() - meter.f) / 1000.0d;
          long previousBytes = meter.g;
          double deltaBytes = totalBytes - previousBytes;
          meter.g = totalBytes;
          meter.f = SystemClock.elapsedRealtime();
          // previousBytes > 0 makes the first tick only set the baseline.
          if (elapsedSeconds > 0.0d && deltaBytes > 0.0d && previousBytes > 0L) {
            // Gives kilobits per second; for example, 250,000 bytes over 0.5 s is 250 / 0.5 * 8 =
            // 4000.
            double throughput = deltaBytes / 1000.0d / elapsedSeconds * 8.0d;
            com.tordato.countryradios.screens.home.recents.RecentStationsCallback callback = meter.c;
            if (callback != null && throughput > 0.0d) {
              androidx.compose.runtime.e1 collector = (androidx.compose.runtime.e1) callback.source;
              ArrayList history = (ArrayList) collector.d_3;
              history.add(Double.valueOf(throughput));
              // The estimate is computed only once 30 samples exist and is skipped after b_3 has
              // locked one in.
              if (!collector.b_3 && history.size() >= 30) {
                // The 30 most recent samples, newest first
                ArrayList recent = new ArrayList<>();
                for (int index = history.size() - 1; index >= history.size() - 30; index--) {
                  recent.add((Double) history.get(index));
                }
                // Count local peaks and track the widest spacing between them
                int lastPeak = -1;
                int previous = 0;
                int peakCount = 0;
                int maxGap = 0;
                // Compares each inner sample with its two neighbours and stops when current
                // reaches the last index, 29.
                while (true) {
                  int current = previous + 1;
                  if (current >= recent.size() - 1) {
                    break;
                  }
                  double value = (Double) recent.get(current);
                  double riseBefore = value - (Double) recent.get(previous);
                  previous += 2;
                  double riseAfter = value - (Double) recent.get(previous);
                  // A peak must exceed both neighbours, and at least one rise must be 5% of its
                  // value or more; for example, 100, 110, 100 gives rises of 10 and 10, and 10/110
                  // is about 0.09, so it counts.
                  if (!(riseBefore <= 0.0d) && !(riseAfter <= 0.0d)
                      && (!(riseBefore / value < 0.05d) || !(riseAfter / value < 0.05d))) {
                    peakCount++;
                    // The first peak sets maxGap to its own index; later peaks widen maxGap by
                    // their distance from the previous peak.
                    if (lastPeak == -1) {
                      previous = current;
                      maxGap = previous;
                      lastPeak = maxGap;
                      continue;
                    }
                    int gap = current - lastPeak;
                    if (gap > maxGap) {
                      maxGap = gap;
                    }
                    previous = current;
                    lastPeak = previous;
                    continue;
                  }
                  previous = current;
                }
                // A window of 10 is used when there are no peaks, or when peakCount is 1 or 2 and
                // ceil exceeds 10.
                double windowLength = 10.0d;
                stableEstimate: {
                  // Averaging window size derived from the peak frequency
                  if (peakCount != 0) {
                    double ceil = Math.ceil(30.0d / peakCount);
                    // A ceil below 4 means at least 10 peaks; in that case no estimate is made
                    // unless maxGap reaches 10, and then the window stays 10.
                    if (ceil < 4.0d) {
                      if (maxGap < 10) {
                        break stableEstimate;
                      }
                    } else {
                      // Between 3 and 7 peaks the window becomes ceil; for example, 5 peaks give
                      // ceil(30 / 5) = 6.
                      if (!(ceil > 10.0d)) {
                        windowLength = ceil;
                      }
                      if (windowLength < 4.0d) {
                        windowLength = 4.0d;
                      }
                    }
                  }
                  int windowSize = (int) windowLength;
                  int start = 0;
                  int stableCount = 0;
                  double reference = 0.0d;
                  double previousAverage = 0.0d;
                  double drift = 0.0d;
                  double stableSum = 0.0d;
                  double estimate;
                  // Slide the window until enough consecutive averages stay close to the reference
                  while (true) {
                    // With a window of 10 over 30 samples, start can reach only 19, so at most 20
                    // averages are computed.
                    int end = start + windowSize;
                    if (end >= recent.size()) {
                      estimate = 0.0d;
                      break;
                    }
                    double total = 0.0d;
                    for (int index = start; index < end; index++) {
                      total = (Double) recent.get(index) + total;
                    }
                    double average = total / windowSize;
                    // The first average becomes the reference, stable count 1, and the first
                    // stable sum.
                    if (reference == 0.0d) {
                      start++;
                      stableCount = 1;
                      drift = 0.0d;
                      reference = average;
                      previousAverage = reference;
                      stableSum = previousAverage;
                      continue;
                    }
                    // drift adds the relative change between successive averages, for example 100
                    // then 103 adds 0.03.
                    if (previousAverage != 0.0d) {
                      drift = (average - previousAverage) / previousAverage + drift;
                    }
                    boolean reset;
                    // An average more than 15% away from the reference resets the run.
                    if (Math.abs((average - reference) / reference) <= 0.15d) {
                      stableSum += average;
                      stableCount++;
                      if (stableCount < 10) {
                        reset = false;
                      } else {
                        // After 10 stable averages, the estimate is their mean if the accumulated
                        // drift stays within about 5%; otherwise the run restarts, and the next
                        // average becomes the new reference.
                        if (Math.abs(drift) <= 0.049999999999999996d) {
                          estimate = stableSum / stableCount;
                          break;
                        }
                        reset = true;
                      }
                    } else {
                      reset = true;
                    }
                    if (reset) {
                      reference = 0.0d;
                      drift = 0.0d;
                      stableSum = 0.0d;
                      stableCount = 0;
                    }
                    start++;
                    previousAverage = average;
                  }
                  // Only a positive estimate is stored, and only when collector.c is set; b_3 then
                  // blocks any repeat.
                  if (estimate > 0.0d && (com.google.android.exoplayer2.util.h) collector.c != null) {
                    collector.b_3 = true;
                    j7.i = estimate;
                  }
                }
              }
            }
          }
          // Re-posts every 50 ms while h is set and the handler's thread is alive; otherwise the
          // meter stops.
          if (meter.h && handler.getLooper().getThread().isAlive()) {
            handler.postDelayed(this, 50L);
            return;
          }
          return;
        }
        case 13:
          // The action runs only when actionRef.get() returns non-null; it is passed to a callback
          // built around this instance.
          Objects.onNotNull((Runnable) ((RepeatableActionScheduler) this.b_3).actionRef.get(), new com.smaato.sdk.adapters.admob.banner.a(this, 9));
          return;
        case 14:
          ((InstreamAdUrlCallback) ((androidx.core.provider.m) this.b_3).c).onInstreamAdLoadFailed(TappxAdError.UNSPECIFIED);
          return;
        case 15:
          b7.b((b7) this.b_3).setCloseEnabled(true);
          return;
        case 16: {
          ba banner = (ba) this.b_3;
          ba.a(banner);
          ba.b(banner);
          return;
        }
        case 17: {
          androidx.media3.extractor.ogg.i layoutWaiter = (androidx.media3.extractor.ogg.i) this.b_3;
          for (View view : (View[]) layoutWaiter.c) {
            // A view counts as unmeasured only when both its height and width are 0 or less; such
            // a view gets a pre-draw listener that carries this instance.
            if (view.getHeight() <= 0 && view.getWidth() <= 0) {
              view.getViewTreeObserver().addOnPreDrawListener(new com.smaato.sdk.core.mvvm.view.b(view, 1, this));
            } else if (--layoutWaiter.b == 0) {
              androidx.core.provider.m pending = (androidx.core.provider.m) layoutWaiter.e;
              if (pending != null) {
                pending.run();
                layoutWaiter.e = null;
              }
            }
          }
          return;
        }
        case 18:
          a();
          return;
        case 19:
          Omid.activate(f6.a((f6) this.b_3));
          return;
        case 20: {
          com.tappx.a.j loader = (com.tappx.a.j) this.b_3;
          // g runs only when both the b and c checks pass.
          if (com.tappx.a.j.b(loader) && com.tappx.a.j.c(loader)) {
            com.tappx.a.j.g(loader);
            return;
          }
          return;
        }
        case 21:
          com.tappx.a.r.b((com.tappx.a.r) this.b_3);
          return;
        case 22:
          ((com.unity3d.scar.adapter.v2100.scarads.c) this.b_3).a(null);
          return;
        case 23:
          ((com.unity3d.scar.adapter.v2300.scarads.a) this.b_3).a(null);
          return;
        case 24: {
          io.bidmachine.p_2 apiClient = io.bidmachine.p_2.a();
          AdRequest adRequest = (AdRequest) this.b_3;
          AdResponse response = apiClient.d(adRequest.adRequestParameters);
          // A null response is reported as failure f with false, and the request is then
          // cancelled.
          if (response != null) {
            adRequest.processApiRequestSuccess(response);
            return;
          } else {
            adRequest.processApiRequestFail(io.bidmachine.utils.a.f, false);
            adRequest.cancel();
            return;
          }
        }
        case 25: {
          r1 initializer = (r1) ((WeakReference) this.b_3).get();
          if (initializer != null) {
            // The start event is recorded before the q1 task is handed to j.l.
            initializer.c.eventStart(TrackEventType.InitLoading, null);
            io.bidmachine.core.j.l(new q1(initializer));
            return;
          }
          return;
        }
        case 26: {
          io.bidmachine.core.i request = (io.bidmachine.core.i) this.b_3;
          io.bidmachine.core.i._access$100(request);
          // _access$100 always runs first; the callback is skipped when it is absent or the
          // request is cancelled.
          if (request.callback == null || request.isCanceled()) {
            return;
          }
          // Any state other than Success is delivered as an error carrying errorResult.
          if (request.currentState == io.bidmachine.core.h.Success) {
            request.callback.onSuccess(request.requestResult);
            return;
          } else {
            request.callback.d(request.errorResult);
            return;
          }
        }
        case 27: {
          io.bidmachine.iab.mraid.c0 controller = (io.bidmachine.iab.mraid.c0) this.b_3;
          io.bidmachine.iab.mraid.l mraidView = controller.i;
          io.bidmachine.iab.mraid.d0 mraidViewState = mraidView.getMraidViewState();
          // A resized view gets its content view back at full size, with failures while moving it
          // ignored, and then returns to DEFAULT state.
          if (mraidViewState == io.bidmachine.iab.mraid.d0.RESIZED) {
            k0 contentView = mraidView.m_3.c;
            try {
              mraidView.removeAllViews();
            } catch (Throwable ignored) {
            }
            try {
              io.bidmachine.util.p_2.g(contentView);
              mraidView.addView(contentView, -1);
            } catch (Throwable ignored) {
            }
            mraidView.setViewState(io.bidmachine.iab.mraid.d0.DEFAULT);
            return;
          }
          // An expanded view has its container emptied and detached, and the orientation saved in
          // H is restored once and then cleared.
          if (mraidViewState == io.bidmachine.iab.mraid.d0.EXPANDED) {
            ViewGroup container = controller.j;
            if (container != null) {
              container.removeAllViews();
              io.bidmachine.iab.utils.a0.g(container);
            }
            controller.j = null;
            Activity activity = controller.q();
            if (activity != null) {
              Integer orientation = controller.H;
              if (orientation != null) {
                activity.setRequestedOrientation(orientation.intValue());
                controller.H = null;
              }
            }
            mraidView.c();
            return;
          }
          // In any other state the view is hidden only when f() holds, and listener v() is told.
          if (mraidView.f()) {
            mraidView.setViewState(io.bidmachine.iab.mraid.d0.HIDDEN);
            e5 listener = controller.n;
            if (listener != null) {
              listener.v();
              return;
            }
            return;
          }
          return;
        }
        case 28: {
          io.bidmachine.iab.utils.u indicator = (io.bidmachine.iab.utils.u) this.b_3;
          indicator.d = false;
          View view = indicator.b;
          if (view == null || indicator.c == null) {
            return;
          }
          // Fades the view out over 400 ms, with listener f attached, drawing through a hardware
          // layer for the length of the animation.
          view.animate().alpha(0.0f).setDuration(400L).setListener(indicator.f).withLayer();
          return;
        }
        default: {
          io.bidmachine.iab.utils.w countdown = (io.bidmachine.iab.utils.w) this.b_3;
          nk listener = countdown.b;
          long elapsed = countdown.f;
          View view = countdown.a;
          // Time advances only while the view is shown; when hidden, elapsed stays frozen but the
          // branch keeps re-posting.
          if (view.isShown()) {
            // elapsed is capped at e; for example, e = 5000 and f = 4992 give 5000, percent 100
            // and 5 of 5 seconds, while 4999 ms would show 4 seconds.
            elapsed = Math.min(countdown.e, elapsed + 16L);
            countdown.f = elapsed;
            long duration = countdown.e;
            float percent = elapsed * 100.0f / duration;
            int totalSeconds = (int) (duration / 1000L);
            int elapsedSeconds = (int) (elapsed / 1000L);
            io.bidmachine.iab.utils.r progress = ((io.bidmachine.iab.mraid.c0) listener.b_3).F;
            if (progress != null) {
              progress.i(percent, elapsedSeconds, totalSeconds);
            }
          }
          // On completion the indicator's g() runs, and n() follows only if h is unset, v is true
          // and s is positive; nothing is re-posted after that.
          if (elapsed >= countdown.e) {
            io.bidmachine.iab.mraid.c0 controller = (io.bidmachine.iab.mraid.c0) listener.b_3;
            io.bidmachine.iab.utils.u indicator = controller.F;
            if (indicator != null) {
              indicator.g();
            }
            if (!controller.i.h.get() && controller.v && controller.s > 0.0f) {
              controller.n();
              return;
            }
            return;
          }
          view.postDelayed(this, 16L);
          return;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so the
    // original throwable propagates as is; the RuntimeException return type only lets run() write
    // throw before the call.
    throw (T) thrown;
  }
}

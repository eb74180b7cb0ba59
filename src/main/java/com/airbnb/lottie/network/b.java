/*
 * Holds many unrelated callback and helper roles in one class; the int kind picks the role and the
 * public delegate field holds the object that role works on. Each method casts delegate to the
 * type it needs, so calling a method meant for another role fails with a ClassCastException. The
 * roles shown here include a file cache under the app cache directory, RTSP loading and track
 * callbacks that write error and seek state into a t, menu and window-inset callbacks, WebView
 * provider wrappers, list click handlers for several fragments, media controller callbacks, a
 * geolocation result handler and Glide loader factories. The constructors either take a delegate,
 * build a default one from kind, or pick a car connection object from the device features.
 */
package com.airbnb.lottie.network;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.i;
import android.support.v4.media.m;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.i0;
import androidx.appcompat.app.r0;
import androidx.appcompat.view.menu.l;
import androidx.appcompat.view.menu.n;
import androidx.appcompat.view.menu.y;
import androidx.appcompat.widget.k3;
import androidx.appcompat.widget.l3;
import androidx.compose.ui.node.a2;
import androidx.compose.ui.node.f0;
import androidx.core.view.i2;
import androidx.core.view.s0;
import androidx.core.view.x;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.b1;
import androidx.media3.exoplayer.audio.h;
import androidx.media3.exoplayer.rtsp.RtspMediaSource$RtspPlaybackException;
import androidx.media3.exoplayer.rtsp.RtspMediaSource$RtspUdpUnsupportedTransportException;
import androidx.media3.exoplayer.rtsp.g;
import androidx.media3.exoplayer.rtsp.g0;
import androidx.media3.exoplayer.rtsp.q;
import androidx.media3.exoplayer.rtsp.s;
import androidx.media3.exoplayer.rtsp.t;
import androidx.media3.exoplayer.rtsp.v;
import androidx.media3.exoplayer.source.a1;
import androidx.media3.exoplayer.upstream.p_2;
import androidx.webkit.internal.r;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItemLocals;
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItemWorldRadios;
import com.garlano.ituner.managers.analytics.events.OpenedPlayerDetail;
import com.garlano.ituner.media.player.cast.CastManager;
import com.garlano.ituner.media.service2.DispatcherHolder;
import com.garlano.ituner.media.service2.MediaPlaybackCoordinator;
import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.garlano.ituner.usagetracker.UsageTracker;
import com.garlano.mytuner.dataprovider.api.APIResponse;
import com.garlano.mytuner.dataprovider.db.objects.MediaItem;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.tordato.countryradios.CountryRadiosApplication;
import com.tordato.countryradios.common.miniplayer.MiniPlayer2026Controller;
import com.tordato.countryradios.screens.favoritesrecents.RecommendedFragment;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment;
import com.tordato.countryradios.screens.home.tabitem.TabItemListener;
import com.tordato.countryradios.screens.main.MainActivity;
import com.tordato.countryradios.screens.main.MainViewModel;
import com.tordato.countryradios.screens.player.SlidingPlayerActivity;
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment;
import com.tordato.countryradios.screens.world.WorldPlayablesFragment;
import com.tordato.radios.egypt.R;
import com.bumptech.glide.load.data.e;
import com.bumptech.glide.load.model.c0;
import com.bumptech.glide.load.model.e0;
import com.bumptech.glide.load.model.u;
import com.google.common.collect.j0;
import com.google.common.util.concurrent.k;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.BindException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.reflect.KProperty;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Only toString, onItemButtonClick, onItemClick, w and the int-only constructor branch on kind;
 * every other method reads delegate directly and assumes it already holds the matching type.
 */
public final class b implements x, l, y, p_2<androidx.media3.exoplayer.upstream.s>, a1, r, k, com.tordato.countryradios.common.miniplayer.MiniPlayerController, TabItemListener, com.garlano.ituner.media.service2.connection.ConnectionCallbacks, u, e0 {
    // Selects which of the combined behaviours this instance provides.
    public final int kind;
    // Target object; its type depends on kind.
    public Object delegate;
    // Kind 19 (the media player's equalizer settings): the Equalizer effect in use, or null.
    public Object b_3;

    /**
     * Leaves delegate null, so the caller has to assign the public delegate field before calling
     * any method that casts it.
     */
    public b(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * The name is "lottie_cache_", then the URL reduced to word characters, then the extension's a
     * string, all combined by m.o; temp names put ".temp" in front of that extension.
     */
    public static String buildCacheFileName(String url, a extension, boolean temp) {
        String ext = extension.a;
        // findCachedFile always passes temp as false, so a name built here with temp set is never
        // one of the names that lookup probes.
        if (temp) {
            ext = ".temp".concat(ext);
        }
        String hashedUrl = url.replaceAll("\\W+", "");
        // The limit shrinks as the extension grows; for example, a 10-character extension leaves
        // 232 characters for the URL part, and anything longer takes the digest path below.
        int maxLength = 242 - ext.length();
        // Names that would be too long are replaced by their MD5 digest.
        if (hashedUrl.length() > maxLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, the name is cut to the first maxLength characters
                // instead, so long URLs with a shared prefix share one file.
                hashedUrl = hashedUrl.substring(0, maxLength);
                return m.o("lottie_cache_", hashedUrl, ext);
            }
            // After the \W+ filter the string holds only ASCII characters, so the bytes hashed
            // here are the same under any ASCII-compatible default charset.
            byte[] hash = digest.digest(hashedUrl.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                // With a Byte argument, %x formats negative bytes as unsigned (-1 becomes "ff"),
                // so each of the 16 digest bytes yields exactly two characters and the name part
                // is 32 hex digits.
                sb.append(String.format("%02x", Byte.valueOf(hash[i])));
            }
            hashedUrl = sb.toString();
        }
        return m.o("lottie_cache_", hashedUrl, ext);
    }

    private final void releaseResources() {
    }

    private final void resetState() {
    }

    private final void clearState() {
    }

    /**
     * A UDP-unsupported-transport error while rtspClient.v is false is handed to t.g and is not
     * recorded; every other error, including that one once v is true, is stored in l.
     */
    public void onPlaybackError(RtspMediaSource$RtspPlaybackException errorCause) {
        t rtspClient = (t) this.delegate;
        if (errorCause instanceof RtspMediaSource$RtspUdpUnsupportedTransportException && !rtspClient.v) {
            t.g(rtspClient);
            return;
        }
        rtspClient.l = errorCause;
    }

    /**
     * Runs in three passes: drop state for tracks that are no longer selected, copy each selected
     * track's timing into its matching loadable, then settle any pending seek kept in n, m and o.
     */
    public void updateTracks(long startPositionUs, j0 selectedTracks) {
        String name;
        // Paths are collected first so that the containment test below compares path strings, not
        // whole URIs.
        ArrayList arrayList = new ArrayList(selectedTracks.size());
        for (int i = 0; i < selectedTracks.size(); i++) {
            name = ((g0) selectedTracks.get(i)).c.getPath();
            // getClass here is only a null check; a selected track whose URI has no path throws
            // NullPointerException before anything is changed.
            name.getClass();
            arrayList.add(name);
        }
        // For each entry of f whose URI path is not selected, the g.a_3 object has f cleared and
        // b() called; when i() is true, q is set and n, m and o are reset to -9223372036854775807
        // (Long.MIN_VALUE + 1), the unset marker used throughout this method.
        for (int index = 0; index < ((t) this.delegate).f.size(); index++) {
            if (!arrayList.contains(((androidx.media3.exoplayer.rtsp.r) ((t) this.delegate).f.get(index)).b.b.b_3.getPath())) {
                v client = (v) ((t) this.delegate).g.a_3;
                client.f = false;
                client.b();
                if (((t) this.delegate).i()) {
                    t rtspClient = (t) this.delegate;
                    rtspClient.q = true;
                    rtspClient.n = -9223372036854775807L;
                    rtspClient.m = -9223372036854775807L;
                    rtspClient.o = -9223372036854775807L;
                }
            }
        }
        for (int i2 = 0; i2 < selectedTracks.size(); i2++) {
            g0 selectedTrackIndication = (g0) selectedTracks.get(i2);
            t rtspClient = (t) this.delegate;
            Uri trackUri = selectedTrackIndication.c;
            ArrayList loaderWrappers = rtspClient.e;
            int trackFound = 0;
            // Linear search for the first wrapper in e whose d is false and whose URI equals the
            // track URI; trackFound ends as -1 when none matches and that track is skipped.
            while (true) {
                if (trackFound >= loaderWrappers.size()) {
                    trackFound = -1;
                    break;
                }
                if (!((s) loaderWrappers.get(trackFound)).d && ((s) loaderWrappers.get(trackFound)).a.b.b.b_3.equals(trackUri)) {
                    break;
                }
                trackFound++;
            }
            androidx.media3.exoplayer.rtsp.f rtpLoadable = null;
            if (trackFound != -1) {
                rtpLoadable = ((s) loaderWrappers.get(trackFound)).a.b;
            }
            if (rtpLoadable != null) {
                long rtpTimestamp = selectedTrackIndication.a;
                // The timestamp is copied only when it is not the unset marker, and the sequence
                // number below is copied regardless of it; both writes are skipped once the
                // channel's h flag is set.
                if (rtpTimestamp != -9223372036854775807L) {
                    g rtpDataChannel = rtpLoadable.h;
                    rtpDataChannel.getClass();
                    if (!rtpDataChannel.h) {
                        rtpLoadable.h.i_3 = rtpTimestamp;
                    }
                }
                int firstSequenceNumber = selectedTrackIndication.b_3;
                g rtpDataChannel2 = rtpLoadable.h;
                rtpDataChannel2.getClass();
                if (!rtpDataChannel2.h) {
                    rtpLoadable.h.j = firstSequenceNumber;
                }
                if (((t) this.delegate).i()) {
                    t period = ((t) this.delegate);
                    // Only while n equals m are the loadable's k and l set, to startPositionUs and
                    // to the track's own timestamp.
                    if (period.n == period.m) {
                        long startOffsetUs = selectedTrackIndication.a;
                        rtpLoadable.k = startPositionUs;
                        rtpLoadable.l = startOffsetUs;
                    }
                }
            }
        }
        // When i() is true, n equal to m means the requested position is already applied and both
        // are cleared; otherwise n is cleared and seekToUs(m) is called. When i() is false, a
        // pending o is used only once v is true, then cleared; with v false it stays pending.
        if (((t) this.delegate).i()) {
            t mediaPeriod = (t) this.delegate;
            long l = mediaPeriod.n;
            if (l == mediaPeriod.m) {
                mediaPeriod.n = -9223372036854775807L;
                mediaPeriod.m = -9223372036854775807L;
                return;
            }
            mediaPeriod.n = -9223372036854775807L;
            mediaPeriod.seekToUs(mediaPeriod.m);
            return;
        }
        t rtspClient2 = (t) this.delegate;
        long l2 = rtspClient2.o;
        if (l2 != -9223372036854775807L && rtspClient2.v) {
            rtspClient2.seekToUs(l2);
            ((t) this.delegate).o = -9223372036854775807L;
        }
    }

    /**
     * The message is always kept, and the cause is attached only when it is non-null; the result
     * is stored in k.
     */
    public void setError(String message, IOException cause) {
        ((t) this.delegate).k = cause == null ? new IOException(message) : new IOException(message, cause);
    }

    /**
     * The Context comes from the delegate's b_3 field, so delegate must be a snapshots.g holding a
     * Context there.
     */
    public File getCacheDirectory() {
        Context context = (Context) ((androidx.compose.runtime.snapshots.g) this.delegate).b_3;
        File cacheDirectory = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted first because mkdirs cannot create a
        // directory over it; the results of delete and mkdirs are not checked, so the returned
        // File may not exist.
        if (cacheDirectory.isFile()) {
            cacheDirectory.delete();
        }
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        return cacheDirectory;
    }

    /**
     * A node that is not attached (E() false) is reported through a.b with the message, before the
     * removal is tried on the a2 set.
     */
    public boolean removeNode(f0 node) {
        if (!node.E()) {
            androidx.compose.ui.internal.a.b("DepthSortedSet.remove called on an unattached node");
        }
        return ((a2) this.delegate).remove(node);
    }

    /**
     * The Parcels must hold MediaItem data; each is rewound to position 0 before reading because
     * writing leaves the position at the end, and each is recycled afterwards, so the caller must
     * not use them again. Any other value, null included, sends null.
     */
    public void sendResult(Object result) {
        MediaBrowserService.Result result1 = (MediaBrowserService.Result) this.delegate;
        if (result instanceof List) {
            List items = (List) result;
            ArrayList itemList = new ArrayList(items.size());
            for (Parcel parcel : (List<Parcel>) items) {
                parcel.setDataPosition(0);
                itemList.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            result1.sendResult(itemList);
        } else if (result instanceof Parcel) {
            Parcel parcelItem = (Parcel) result;
            parcelItem.setDataPosition(0);
            result1.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcelItem));
            parcelItem.recycle();
        } else {
            result1.sendResult(null);
        }
    }

    /**
     * Writes the stream to the temp-named file in 1024-byte chunks and returns that file;
     * findCachedFile probes only non-temp names, so it does not return this file.
     */
    public File writeToCache(String url, InputStream stream, a extension) throws IOException {
        String filename = buildCacheFileName(url, extension, true);
        File file = new File(getCacheDirectory(), filename);
        // The outer finally closes the input stream even when opening the output file throws; the
        // inner finally closes the output whether or not the copy completes.
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int length = stream.read(buffer);
                    if (length == -1) {
                        break;
                    }
                    output.write(buffer, 0, length);
                }
                output.flush();
                return file;
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
    }

    @Override
    public void a() {
        // The work is not done on the calling thread; a q task built with the client and the
        // constant 1 is posted through the client's b_3.
        t rtspClient = (t) this.delegate;
        rtspClient.b_3.post(new q(rtspClient, 1));
    }

    @Override
    public void b(n topMenu, boolean isLastMenu) {
        // An f0 menu first has c(false) called on the object from its z.k(); the close is then
        // passed to the toolbar's e callback when one is set.
        if (topMenu instanceof androidx.appcompat.view.menu.f0) {
            ((androidx.appcompat.view.menu.f0) topMenu).z.k().c(false);
        }
        y callback = ((androidx.appcompat.widget.m) this.delegate).e;
        if (callback != null) {
            callback.b(topMenu, isLastMenu);
        }
    }

    @Override
    public String[] c() {
        // Returns the feature names the delegate factory reports, unchanged.
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webview) {
        // The raw object from the factory is passed, with the interface class, to a.i, and the
        // result is cast to that interface; getProfileStore, getStatics and
        // getWebkitToCompatConverter follow the same pattern.
        return (WebViewProviderBoundaryInterface) org.chromium.support_lib_boundary.util.a.i(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webview));
    }

    @Override
    public void onItemLongClick() {
        int i = this.kind;
    }

    @Override
    public void onItemButtonClick(MediaItem clickedMediaItem) {
        switch (this.kind) {
            case 21:
                RecommendedFragment recommendedFragment = (RecommendedFragment) this.delegate;
                // Starts MediaFileCacheCoroutine through e0.D, passing b1.d of the fragment, the
                // clicked item and this instance, so the work runs asynchronously and this method
                // returns at once.
                kotlinx.coroutines.e0.D(b1.d(recommendedFragment), null, null, new com.tordato.countryradios.screens.favoritesrecents.MediaFileCacheCoroutine(recommendedFragment, clickedMediaItem, this, null, 0), 3);
                return;
            case 24:
                // Casts the item to Radio, so any other MediaItem type throws ClassCastException;
                // the favorites goal event is sent only when toggleSaved returns true. If
                // CountryRadiosApplication.instance is null, that chained call throws
                // NullPointerException.
                if (((com.garlano.ituner.usecases.usercontent.UserContentUseCase) ((RegionDetailFragment) this.delegate).sessionManager.getValue()).toggleSaved((Radio) clickedMediaItem)) {
                    CountryRadiosApplication.Companion.getClass();
                    CountryRadiosApplication countryRadiosApplication = CountryRadiosApplication.instance;
                    (countryRadiosApplication != null ? countryRadiosApplication : null).getFacebookGoalEvents().addedRadioToFavorites();
                }
                return;
            default:
                WorldPlayablesFragment worldPlayablesFragment = (WorldPlayablesFragment) this.delegate;
                KProperty[] bindingProperties = WorldPlayablesFragment.bindingProperties;
                // Unlike kind 24, any MediaItem is accepted here, and the goal event likewise
                // fires only when toggleSaved returns true.
                if (((com.tordato.countryradios.screens.world.WorldPlayablesViewModel) worldPlayablesFragment.getPlayablesViewModel().getValue()).userContentUseCase.toggleSaved(clickedMediaItem)) {
                    CountryRadiosApplication.Companion.getClass();
                    CountryRadiosApplication countryRadiosApplication2 = CountryRadiosApplication.instance;
                    (countryRadiosApplication2 != null ? countryRadiosApplication2 : null).getFacebookGoalEvents().addedRadioToFavorites();
                }
                return;
        }
    }

    @Override
    public e f(Uri uri) {
        // delegate must be a ContentResolver; the result is built from the constant 1, the uri and
        // that resolver.
        return new com.bumptech.glide.load.data.n(1, uri, (ContentResolver) delegate);
    }

    @Override
    public androidx.media3.exoplayer.upstream.q g(androidx.media3.exoplayer.upstream.s loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        androidx.media3.exoplayer.rtsp.f rtpLoadable = (androidx.media3.exoplayer.rtsp.f) loadable;
        t rtspClient = (t) this.delegate;
        if (!rtspClient.s) {
            rtspClient.k = error;
        } else if (error.getCause() instanceof BindException) {
            // u is never reset here, so once three bind failures have been counted, every later
            // one returns u.e.
            if (rtspClient.u++ < 3) {
                return androidx.media3.exoplayer.upstream.u.d;
            }
        } else {
            rtspClient.l = new RtspMediaSource$RtspPlaybackException(rtpLoadable.b.b_3.toString(), error);
        }
        return androidx.media3.exoplayer.upstream.u.e;
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) org.chromium.support_lib_boundary.util.a.i(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) org.chromium.support_lib_boundary.util.a.i(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) org.chromium.support_lib_boundary.util.a.i(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    @Override
    public void onItemClick(MediaItem clickedMediaItem) {
        switch (this.kind) {
            // Kind 21 only posts the item to the MainViewModel, with no first-click tracking.
            case 21:
                ((MainViewModel) ((RecommendedFragment) this.delegate).mainViewModel.getValue()).postMessage(clickedMediaItem, null);
                return;
            case 24:
                Radio mediaId = (Radio) clickedMediaItem;
                RegionDetailFragment regionDetailFragment = (RegionDetailFragment) this.delegate;
                KProperty[] bindingProperties = RegionDetailFragment.delegatedProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase = ObfuscatedApplicationBase.instance;
                // If the application instance or its usageTracker is null, the ternaries still
                // yield null and the getSessionsCount call throws NullPointerException.
                UsageTracker usageTracker = (obfuscatedApplicationBase == null ? null : obfuscatedApplicationBase).usageTracker;
                UsageTracker usageTracker2 = usageTracker == null ? null : usageTracker;
                // The first-click event fires at most once, only while the session count is 1 or
                // less; markFirstClickComplete runs before dispatchEvent, so a later click finds
                // the flag set and skips the event.
                if (usageTracker2.getSessionsCount() <= 1) {
                    if (!usageTracker2.isFirstClickComplete()) {
                        usageTracker2.markFirstClickComplete();
                        regionDetailFragment.getAnalyticsManager().dispatchEvent(FirstClickPlayItemLocals.a);
                    }
                }
                CastManager cast = regionDetailFragment.castManager;
                i streamUrl = (i) (cast != null ? cast : null).streamUrl;
                // Without a cast manager streamUrl value, the click does nothing beyond the
                // analytics step; if castManager itself is null, the read above throws
                // NullPointerException.
                if (streamUrl != null) {
                    Bundle filter = new Bundle(1);
                    // Arrays.copyOf passes regionId as the single format argument, so a regionId
                    // of 12 gives "RADIOLIST:12" under the "tordato.STATISTICS" key.
                    filter.putString("tordato.STATISTICS", String.format("RADIOLIST:%s", Arrays.copyOf(new Object[]{regionDetailFragment.regionId}, 1)));
                    streamUrl.p().a(filter, mediaId.getMediaID());
                    kotlin.jvm.a.s(true, true, true);
                    return;
                }
                return;
            default:
                WorldPlayablesFragment worldPlayablesFragment = (WorldPlayablesFragment) this.delegate;
                KProperty[] bindingProperties2 = WorldPlayablesFragment.bindingProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase2 = ObfuscatedApplicationBase.instance;
                UsageTracker usageTracker3 = (obfuscatedApplicationBase2 == null ? null : obfuscatedApplicationBase2).usageTracker;
                UsageTracker usageTracker4 = usageTracker3 == null ? null : usageTracker3;
                // Same one-time first-click rule as kind 24, but this path dispatches the
                // world-radios event and always posts the item afterwards.
                if (usageTracker4.getSessionsCount() <= 1) {
                    if (!usageTracker4.isFirstClickComplete()) {
                        usageTracker4.markFirstClickComplete();
                        worldPlayablesFragment.analytics.dispatchEvent(FirstClickPlayItemWorldRadios.a);
                    }
                }
                ((MainViewModel) worldPlayablesFragment.getMainViewModel().getValue()).postMessage(clickedMediaItem, null);
                return;
        }
    }

    @Override
    public i2 i(View v, i2 originalInsets) {
        // The original top is kept so that new insets are built only when internalInsetTop ends up
        // different from it.
        int originalInsetTop = originalInsets.d();
        i0 delegateImpl = (i0) this.delegate;
        Context context = delegateImpl.k;
        int internalInsetTop = originalInsets.d();
        View view = delegateImpl.v;
        // 8 is View.GONE, used to hide the guard when it is not needed.
        int hiddenVisibility = 8;
        int showStatusGuard;
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegateImpl.v.getLayoutParams();
            boolean shown = delegateImpl.v.isShown();
            int flag = 1;
            if (shown) {
                // Both rectangles are allocated once and reused on later calls to avoid new
                // objects on every inset change.
                if (delegateImpl.c0 == null) {
                    delegateImpl.c0 = new Rect();
                    delegateImpl.d0 = new Rect();
                }
                Rect rectTopActionBar = delegateImpl.c0;
                Rect rectContent = delegateImpl.d0;
                // Filled as left, top, right, bottom from the insets' b, d, c and a values; the
                // call below may change this rectangle, and the margins are read from it
                // afterwards.
                rectTopActionBar.set(originalInsets.b(), originalInsets.d(), originalInsets.c(), originalInsets.a());
                ViewGroup viewGroup = delegateImpl.A;
                // On Q and later k3.a is called directly. Earlier releases look up
                // View.computeFitSystemWindows by reflection once, with l3.a marking the lookup as
                // done so a missing method is not searched for again; an exception from invoke is
                // swallowed and the rectangles keep their current values.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    boolean initialized = l3.a;
                    k3.a(viewGroup, rectTopActionBar, rectContent);
                } else {
                    if (!l3.a) {
                        l3.a = true;
                        try {
                            Class<?>[] clsArr = {Rect.class, Rect.class};
                            Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", clsArr);
                            l3.b = declaredMethod;
                            if (!declaredMethod.isAccessible()) {
                                l3.b.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                        }
                    }
                    Method method = l3.b;
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rectTopActionBar, rectContent);
                        } catch (Exception e2) {
                        }
                    }
                }
                int newTopMargin = rectTopActionBar.top;
                int newLeftMargin = rectTopActionBar.left;
                int newRightMargin = rectTopActionBar.right;
                ViewGroup viewGroup2 = delegateImpl.A;
                WeakHashMap viewMap = androidx.core.view.a1.a;
                i2 rootWindowInsets = s0.a(viewGroup2);
                // Root insets count as 0 on both sides when s0.a returns null, so the guard is
                // then placed flush with the parent.
                int rootInsetLeft = rootWindowInsets == null ? 0 : rootWindowInsets.b();
                int rootInsetRight = rootWindowInsets == null ? 0 : rootWindowInsets.c();
                int mlpChanged;
                // mlpChanged is 1 only when some margin actually differs, so setLayoutParams
                // further down runs only on a real change.
                if (marginLayoutParams.topMargin == newTopMargin && marginLayoutParams.leftMargin == newLeftMargin && marginLayoutParams.rightMargin == newRightMargin) {
                    mlpChanged = 0;
                } else {
                    marginLayoutParams.topMargin = newTopMargin;
                    marginLayoutParams.leftMargin = newLeftMargin;
                    marginLayoutParams.rightMargin = newRightMargin;
                    mlpChanged = 1;
                }
                // The guard is created once, starting GONE, with full width, a height equal to the
                // top margin and gravity 51 (Gravity.TOP | Gravity.LEFT = 48 | 3), inset by the
                // root left and right values; after that it is only resized, and only when its
                // height or side margins differ.
                if (newTopMargin > 0 && delegateImpl.C == null) {
                    delegateImpl.C = new View(context);
                    delegateImpl.C.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = rootInsetLeft;
                    layoutParams.rightMargin = rootInsetRight;
                    delegateImpl.A.addView(delegateImpl.C, -1, layoutParams);
                } else {
                    View guard = delegateImpl.C;
                    if (guard != null) {
                        ViewGroup.MarginLayoutParams guardLayoutParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                        int height = guardLayoutParams.height;
                        int topMargin = marginLayoutParams.topMargin;
                        if (height != topMargin || guardLayoutParams.leftMargin != rootInsetLeft || guardLayoutParams.rightMargin != rootInsetRight) {
                            guardLayoutParams.height = topMargin;
                            guardLayoutParams.leftMargin = rootInsetLeft;
                            guardLayoutParams.rightMargin = rootInsetRight;
                            delegateImpl.C.setLayoutParams(guardLayoutParams);
                        }
                    }
                }
                View view3 = delegateImpl.C;
                if (view3 == null) {
                    flag = 0;
                }
                // flag is now 1 only when a guard exists; its color is chosen only while it is not
                // yet VISIBLE (0), using the light variant when window flag 0x2000 is set.
                if (flag != 0 && view3.getVisibility() != 0) {
                    View view4 = delegateImpl.C;
                    // 0x2000: light status bar requested by the window
                    view4.setBackgroundColor((view4.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? androidx.core.content.a.getColor(context, R.color.abc_decor_view_status_guard_light)
                            : androidx.core.content.a.getColor(context, R.color.abc_decor_view_status_guard));
                }
                // With a guard present and H false, the top inset is passed on as 0 so content
                // below is not padded for the same space twice; for example, a top inset of 63
                // becomes 0.
                if (!delegateImpl.H && flag != 0) {
                    internalInsetTop = 0;
                }
                // From here on, showStatusGuard means the guard exists and flag means the margin
                // params must be applied.
                showStatusGuard = flag;
                flag = mlpChanged;
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                showStatusGuard = 0;
            } else {
                showStatusGuard = 0;
                flag = 0;
            }
            if (flag != 0) {
                delegateImpl.v.setLayoutParams(marginLayoutParams);
            }
        } else {
            showStatusGuard = 0;
        }
        View view5 = delegateImpl.C;
        if (view5 != null) {
            // The guard is set to VISIBLE (0) exactly when showStatusGuard is 1, otherwise GONE.
            view5.setVisibility(showStatusGuard != 0 ? 0 : hiddenVisibility);
        }
        // a1.i receives the original insets unless the top value changed above, in which case a
        // copy built by f with the new top is passed.
        return androidx.core.view.a1.i(v, originalInsetTop != internalInsetTop
                ? originalInsets.f(originalInsets.b(), internalInsetTop, originalInsets.c(), originalInsets.a())
                : originalInsets);
    }

    /**
     * Same attachment check as removeNode, with the add going to the delegate's a2 set.
     */
    public void addNode(f0 node) {
        if (!node.E()) {
            androidx.compose.ui.internal.a.b("DepthSortedSet.add called on an unattached node");
        }
        ((a2) this.delegate).add(node);
    }

    @Override
    public void onControllerReady(i controller) {
        // delegate is a WeakReference, so a fragment that has been collected is skipped with no
        // effect.
        Object item = ((WeakReference) this.delegate).get();
        if (item != null) {
            HomeTabItemFragment homeFm = (HomeTabItemFragment) item;
            PlaybackStateCompat nullableState = controller.o();
            boolean z = false;
            if (nullableState != null) {
                int state = nullableState.getState();
                // States 3, 6 and 8 are PlaybackStateCompat's playing, buffering and connecting
                // states; a null state or any other value counts as not playing.
                if (state == 8 || state == 6 || state == 3) {
                    z = true;
                }
            }
            homeFm.isPlaying = z;
            MediaId mediaId = io.bidmachine.a1.h(controller.n());
            // currentPlayable is cleared when no MediaId can be built from the controller's n(),
            // and the adapter gets that same null MediaId.
            homeFm.currentPlayable = mediaId == null ? null : com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId.fromMediaId(mediaId.toKey());
            HomeTabItemAdapter adapter = homeFm.itemsAdapter;
            if (adapter != null) {
                adapter.updateSelection(homeFm.isPlaying, mediaId);
            }
        }
    }

    @Override
    public void n(androidx.media3.exoplayer.upstream.s loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        androidx.media3.exoplayer.rtsp.f rtpLoadable = (androidx.media3.exoplayer.rtsp.f) loadable;
    }

    @Override
    public void o(androidx.media3.exoplayer.upstream.s loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // Only the cast happens here, so a loadable of any other type throws ClassCastException
        // and nothing else changes.
        androidx.media3.exoplayer.rtsp.f rtpLoadable = (androidx.media3.exoplayer.rtsp.f) loadable;
        t rtspClient = (t) this.delegate;
        long bufferedPositionUs = rtspClient.getBufferedPositionUs();
        ArrayList loaderWrappers = rtspClient.e;
        // With a buffered position of 0, no wrapper is touched and d.o is left alone; t.g runs
        // only when v is false.
        if (bufferedPositionUs == 0) {
            if (!rtspClient.v) {
                t.g(rtspClient);
                return;
            }
            return;
        }
        int i = 0;
        // Matches by identity against each wrapper's a.b and calls a() on the first match only;
        // d.o is set to 1 whether or not a match is found.
        while (i < loaderWrappers.size()) {
            s rtpLoaderWrapper = (s) loaderWrappers.get(i);
            if (rtpLoaderWrapper.a.b == rtpLoadable) {
                rtpLoaderWrapper.a();
                break;
            }
            i++;
        }
        rtspClient.d.o = 1;
    }

    @Override
    public void onDisconnected() {
        Object item = ((WeakReference) this.delegate).get();
        if (item != null) {
            HomeTabItemFragment homeFm = (HomeTabItemFragment) item;
            homeFm.isPlaying = false;
            homeFm.currentPlayable = null;
            HomeTabItemAdapter adapter = homeFm.itemsAdapter;
            if (adapter != null) {
                adapter.updateSelection(false, null);
            }
        }
    }

    /**
     * On failure only q.e is reset, and q.geolocation keeps its previous value.
     */
    @Override
    public void onFailure(Throwable e) {
        com.google.internal.firebase.inappmessaging.v1.sdkserving.q.e = false;
    }

    /**
     * The result is stored in q.geolocation even when null. A non-null location is saved to shared
     * preferences, with coordinates as strings and the save time in epoch milliseconds, and only
     * then is q.e reset. The LOCATION_UPDATED broadcast is sent in both cases.
     */
    @Override
    public void onSuccess(Object object) {
        APIResponse.Geolocation geo = (APIResponse.Geolocation) object;
        com.google.internal.firebase.inappmessaging.v1.sdkserving.q.geolocation = geo;
        if (geo != null) {
            Context context = (Application) this.delegate;
            // The preferences file name comes from y.c of the context; each coordinate is stored
            // with String.valueOf, and the codes are joined by p_2.l0 into one string.
            androidx.car.app.notification.a saver = new androidx.car.app.notification.a(17, context, geo);
            SharedPreferences.Editor editor = context.getSharedPreferences(androidx.compose.runtime.snapshots.y.c(context), Context.MODE_PRIVATE).edit();
            Context application = (Application) saver.uploader;
            APIResponse.Geolocation location = (APIResponse.Geolocation) saver.value;
            long geolocationSavedAtTimestamp = System.currentTimeMillis();
            editor.putString(application.getString(R.string.pref_key_location_ip_latitude), String.valueOf(location.latitude));
            editor.putString(application.getString(R.string.pref_key_location_ip_longitude), String.valueOf(location.longitude));
            editor.putString(application.getString(R.string.pref_key_location_ip_geocodes), kotlin.collections.p_2.l0(Arrays.asList(location.codes), null, null, null, null, 63));
            editor.putLong(application.getString(R.string.pref_key_location_ip_last_timestamp), geolocationSavedAtTimestamp);
            editor.putString(application.getString(R.string.pref_key_location_ip_country_code), location.countryCode);
            // apply queues the write to disk without blocking, and q.e is reset only after the
            // location has been saved.
            editor.apply();
            com.google.internal.firebase.inappmessaging.v1.sdkserving.q.e = false;
        }
        EventsHelper.sendEvent((Application) this.delegate, "com.garlano.mytuner.location.LOCATION_UPDATED");
    }

    @Override
    public boolean p(n newMenu, MenuItem menu) {
        return false;
    }

    @Override
    public boolean q(n topMenu) {
        androidx.appcompat.widget.m toolbar = (androidx.appcompat.widget.m) this.delegate;
        if (topMenu == toolbar.c) {
            return false;
        }
        toolbar.y = ((androidx.appcompat.view.menu.f0) topMenu).A.a;
        y callback = toolbar.e;
        if (callback != null) {
            return callback.q(topMenu);
        }
        return false;
    }

    @Override
    public void r(n menu) {
        r0 panelFeatureState = (r0) this.delegate;
        Window.Callback wrappedCallback = panelFeatureState.b;
        if (panelFeatureState.a.a_3.p()) {
            wrappedCallback.onPanelClosed(108, menu);
        } else if (wrappedCallback.onPreparePanel(0, null, menu)) {
            wrappedCallback.onMenuOpened(108, menu);
        }
    }

    /**
     * Probes the JSON, then ZIP, then GZIP name and returns the first that exists, or null when
     * none does; temp files written by writeToCache are not among them.
     */
    public File findCachedFile(String url) {
        File jsonFile = new File(getCacheDirectory(), buildCacheFileName(url, a.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        }
        File zipFile = new File(getCacheDirectory(), buildCacheFileName(url, a.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(getCacheDirectory(), buildCacheFileName(url, a.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    /**
     * The error is always logged through b.o; it is passed on through F0's handler only when that
     * handler is non-null, otherwise it is only logged.
     */
    public void onAudioSinkError(Exception throwable) {
        androidx.media3.common.util.b.o("Audio sink error", throwable);
        androidx.media3.exoplayer.audio.n audioRendererEventListener = ((androidx.media3.exoplayer.audio.g0) this.delegate).F0;
        Handler handler = audioRendererEventListener.a;
        if (handler != null) {
            handler.post(new h(audioRendererEventListener, throwable, 1));
        }
    }

    @Override
    public String toString() {
        // Kind 14 gives, for example, "ProviderMetadata{ componentName=com.x/.Svc }", since
        // flattenToShortString shortens a class name that starts with the package name.
        switch (this.kind) {
            case 7:
                return ((a2) this.delegate).toString();
            case 14:
                return "ProviderMetadata{ componentName=" + ((ComponentName) this.delegate).flattenToShortString() + " }";
            default:
                return super.toString();
        }
    }

    public void updateConnectionState(boolean isBuffered, boolean isPlaying) {
        // Returns at once; ServiceStateLambda runs later on the default dispatcher within the
        // coordinator's scope, so the state change is not applied when this method returns.
        MediaPlaybackCoordinator mediaPlaybackCoordinator = (MediaPlaybackCoordinator) this.delegate;
        kotlinx.coroutines.e0.D(mediaPlaybackCoordinator, DispatcherHolder.defaultDispatcher, null, new com.garlano.ituner.media.service2.ServiceStateLambda(2, mediaPlaybackCoordinator, isBuffered, isPlaying), 2);
    }

    @Override
    public com.bumptech.glide.load.model.t w(com.bumptech.glide.load.model.z ignored) {
        switch (this.kind) {
            case 27:
                return new com.bumptech.glide.load.model.c((c0) this.delegate, 1);
            default:
                return new com.bumptech.glide.load.model.f0(this);
        }
    }

    public void openSlidingPlayer() {
        // The OpenedPlayerDetail event is sent before the activity starts; a null analyticsManager
        // throws NullPointerException and the player is then not opened.
        MainActivity activity = ((MiniPlayer2026Controller) this.delegate).activity;
        AnalyticsDispatcher analyticsManager = ((com.garlano.ituner.ObfuscatedApplicationBase) activity.getApplication()).analyticsManager;
        (analyticsManager == null ? null : analyticsManager).dispatchEvent(OpenedPlayerDetail.a);
        SlidingPlayerActivity.Companion.getClass();
        activity.startActivity(new Intent(activity, SlidingPlayerActivity.class));
    }

    /**
     * Note the argument order, which differs from the (int, boolean) constructor; delegate is
     * stored as given, with no type check against kind.
     */
    public b(Object item, int kind) {
        this.kind = kind;
        this.delegate = item;
    }

    public b(int kind) {
        this.kind = kind;
        // Kind 9 starts an AtomicInteger at 0, 16 an empty HashSet, 27 a c0 built with 7 and 28 a
        // q built with 500; every other kind, kind 7 included, gets the a2 set that addNode,
        // removeNode and toString use.
        switch (kind) {
            case 9:
                this.delegate = new AtomicInteger(0);
                break;
            case 16:
                this.delegate = new HashSet();
                break;
            case 27:
                this.delegate = new c0(7);
                break;
            case 28:
                this.delegate = new com.bumptech.glide.load.model.q(500L);
                break;
            default:
                this.delegate = new a2(androidx.compose.ui.node.l.a_3);
                break;
        }
    }

    public b(Context context) {
        this.kind = 4;
        // A null context fails here with NullPointerException before kind-dependent setup;
        // automotive devices get connection.a, built without the context, and all others get
        // connection.c built from it.
        Objects.requireNonNull(context);
        this.delegate = context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? new androidx.car.app.connection.a() : new androidx.car.app.connection.c(context);
    }

    /**
     * Kind 4 only: the car connection's state (0 not connected, 1 native, 2 projection) as the
     * connection delegate publishes it.
     */
    @SuppressWarnings("unchecked")
    public LiveData<Integer> getLiveData() {
        return (LiveData<Integer>) this.delegate;
    }
}

/*
 * Packages one deferred task as a Runnable. The constructor records an integer kind and three
 * untyped operands, and run switches on the kind, casts the operands to the types that case
 * expects, and performs it. Kinds 0 to 9 and 14 carry their own logic: a car-app call with error
 * reporting, emoji font loading, fragment animation and transition steps, media player and RTSP
 * updates, a stream write, a work-completion hand-off, and a database replace of user selections.
 * The remaining kinds forward the operands to static helpers. A mismatch between kind and operand
 * types surfaces only as a ClassCastException inside run.
 */
package androidx.car.app.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.car.app.IOnDoneCallback;
import androidx.car.app.serialization.BundlerException;
import androidx.compose.ui.platform.w0;
import androidx.emoji2.text.r;
import androidx.emoji2.text.s;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.a2;
import androidx.fragment.app.i2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.v1;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.audio.n;
import androidx.media3.exoplayer.c0;
import androidx.media3.exoplayer.rtsp.k0;
import androidx.media3.exoplayer.rtsp.o;
import androidx.media3.exoplayer.rtsp.t;
import androidx.media3.exoplayer.rtsp.z;
import androidx.media3.exoplayer.source.d0;
import androidx.media3.exoplayer.v0;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOUserSelectedEntity;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOUserSelectedEntityDao;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper;
import com.applovin.impl.a1;
import com.applovin.impl.e3;
import com.applovin.impl.e5;
import com.applovin.impl.f2;
import com.applovin.impl.f5;
import com.applovin.impl.g1;
import com.applovin.impl.g2;
import com.applovin.impl.h1;
import com.applovin.impl.h4;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.n7;
import com.applovin.impl.n8;
import com.applovin.impl.p8;
import com.applovin.impl.r5;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.u4;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.common.collect.f0;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

import io.bidmachine.rendering.internal.meanbackground.q;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.greendao.query.j;

// Runs one of several deferred tasks, chosen by the kind given to the constructor.
public final class c implements Runnable {
    /**
     * Selects the branch of run. Kinds 0 to 28 each have a case, and any other value, negative
     * ones included, runs the default ad-service branch.
     */
    public final int a_3;
    /**
     * Like b_3 and d_3, this operand's type depends on a_3 and is checked only by the cast in run.
     */
    public final Object c;
    public final Object d_3;
    public final Object b_3;

    /**
     * Arguments are stored out of field-name order: first goes to b_3, second to c and third to
     * d_3. Run reads them back in that order as its first, second and third operands, and nothing
     * is checked here.
     */
    public c(final Object first, final Object second, final Object third, final int kind) {
        this.a_3 = kind;
        this.b_3 = first;
        this.c = second;
        this.d_3 = third;
    }

    @Override
    public final void run() {
        switch (this.a_3) {
            case 0: {
                // The three operands are the callback, the call's name and the call to make.
                final IOnDoneCallback callback = (IOnDoneCallback)this.b_3;
                final String callName = (String)this.c;
                final e call = (e)this.d_3;
                try {
                    // the call may throw BundlerException without declaring it
                    if (false) {
                        throw (BundlerException)null;
                    }
                    final Object result = call.a();
                    // On success the result goes to l.d with a fresh kind-0 task of type a that
                    // carries the callback, result and name. The label is the name with "
                    // onSuccess" appended, so a name "x" gives "x onSuccess".
                    l.d(callName.concat(" onSuccess"), new a(callback, result, callName, 0));
                }
                catch (RuntimeException ex) {
                    // A runtime failure is first reported through l.e and then rethrown wrapped,
                    // so it still escapes run.
                    l.e(callback, ex, callName);
                    throw new RuntimeException(ex);
                }
                catch (BundlerException ex) {
                    // A BundlerException is reported the same way but not rethrown, so run returns
                    // normally.
                    l.e(callback, ex, callName);
                }
                return;
            }
            case 1: {
                final w0 loader = (w0)this.b_3;
                final androidx.media3.common.audio.b loaderCallback = (androidx.media3.common.audio.b)this.c;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor)this.d_3;
                try {
                    // A null result is turned into an exception that the catch below handles like
                    // any other failure.
                    final s config = androidx.datastore.preferences.a.g(loader.b);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final r metadataLoader = (r)config.a;
                    // The executor is set while holding the loader's lock object d, so the write
                    // is ordered with other code that synchronizes on d.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = executor;
                    }
                    // Loading starts only after the executor is in place, and the callback and
                    // executor are passed on together.
                    config.a.b(new androidx.emoji2.text.l(loaderCallback, executor));
                }
                catch (Throwable ex) {
                    // Any failure, including the missing provider, is sent to the callback and the
                    // executor is shut down. On success the executor is left running.
                    loaderCallback.w(ex);
                    executor.shutdown();
                }
                return;
            }
            case 2: {
                final ViewGroup container = (ViewGroup)this.b_3;
                final View view = (View)this.c;
                final androidx.fragment.app.e animationInfo = (androidx.fragment.app.e)this.d_3;
                // The view's pending transition is ended before the animation is reported
                // finished, so the container completes the transition first.
                container.endViewTransition(view);
                animationInfo.c.a.c(animationInfo);
                return;
            }
            case 3: {
                final i2 inState = (i2)this.b_3;
                final i2 outState = (i2)this.c;
                final p_2 transitionInfo = (p_2)this.d_3;
                final Fragment inFragment = inState.c;
                final Fragment outFragment = outState.c;
                final boolean isPop = transitionInfo.o;
                final a2 transitionImpl = v1.a;
                // The fragment handed to v1.b depends on direction: on a pop it is the outgoing
                // state's fragment, otherwise the incoming one's.
                if (isPop) {
                    v1.b(outFragment);
                }
                else {
                    v1.b(inFragment);
                }
                return;
            }
            case 4: {
                // Builds the queue with g and passes it, with the reading period's id, to the
                // player's k field cast to AnalyticsCollector.
                final v0 player = (v0)this.b_3;
                final f0 queueBuilder = (f0)this.c;
                final d0 readingPeriodId = (d0)this.d_3;
                ((AnalyticsCollector)player.k).updateMediaPeriodQueueInfo(queueBuilder.g(), readingPeriodId);
                return;
            }
            case 5: {
                final n eventDispatcher = (n)this.b_3;
                final androidx.media3.common.p_2 format = (androidx.media3.common.p_2)this.c;
                final androidx.media3.exoplayer.h reuseEvaluation = (androidx.media3.exoplayer.h)this.d_3;
                final c0 listener = eventDispatcher.b;
                final String ignored = androidx.media3.common.util.d0.a;
                final androidx.media3.exoplayer.f0 player = listener.a;
                // The new audio format is stored on the player before its collector hears of it.
                player.Y = format;
                // The player's collector is ExoPlayer 2's: it is told of the format as an ExoPlayer 2
                // format of the same MIME type and initialization data (the evaluation holds nothing).
                player.t.onAudioInputFormatChanged(new com.google.android.exoplayer2.Format.Builder().setSampleMimeType(format.n).setInitializationData(format.q).build(), null);
                return;
            }
            case 6: {
                final androidx.media3.exoplayer.rtsp.f loadable = (androidx.media3.exoplayer.rtsp.f)this.b_3;
                final String transport = (String)this.c;
                final androidx.media3.exoplayer.rtsp.e dataChannel = (androidx.media3.exoplayer.rtsp.e)this.d_3;
                final androidx.media3.exoplayer.rtsp.r loadInfo = (androidx.media3.exoplayer.rtsp.r)loadable.c.b_3;
                final t mediaPeriod = loadInfo.d;
                // The transport string is recorded on the load info taken from the loadable's
                // c.b_3 before any listener is registered.
                loadInfo.c = transport;
                final k0 interleavedListener = dataChannel.e();
                // Only a data channel with an interleaved listener is registered. The listener
                // goes into the client's map under the channel's number, for example channel 0,
                // and v is set. Either way, j runs afterwards.
                if (interleavedListener != null) {
                    final o client = mediaPeriod.d;
                    final int channel = dataChannel.b();
                    client.i.c.put(channel, interleavedListener);
                    mediaPeriod.v = true;
                }
                mediaPeriod.j();
                return;
            }
            case 7: {
                final z sender = (z)this.b_3;
                final byte[] data = (byte[])this.c;
                // The bytes go to the sender's b_3 stream. Any exception from the write is dropped
                // and run returns normally.
                try {
                    ((OutputStream)sender.b_3).write(data);
                }
                catch (Exception ex) {}
                return;
            }
            case 8: {
                final n eventDispatcher = (n)this.b_3;
                final androidx.media3.common.p_2 format = (androidx.media3.common.p_2)this.c;
                final androidx.media3.exoplayer.h reuseEvaluation = (androidx.media3.exoplayer.h)this.d_3;
                final c0 listener = eventDispatcher.b;
                final String ignored = androidx.media3.common.util.d0.a;
                final androidx.media3.exoplayer.f0 player = listener.a;
                // As in the audio case, the video format is stored on the player, here in X,
                // before the collector is told.
                player.X = format;
                // As kind 5: an ExoPlayer 2 format of the same MIME type and initialization data.
                player.t.onVideoInputFormatChanged(new com.google.android.exoplayer2.Format.Builder().setSampleMimeType(format.n).setInitializationData(format.q).build(), null);
                return;
            }
            case 9: {
                // The served Processor is told through onExecuted; a failed future asks for a reschedule.
                final com.google.common.util.concurrent.o future = (com.google.common.util.concurrent.o)this.c;
                boolean needsReschedule;
                try {
                    // get blocks this thread until the future finishes. A failed, cancelled or
                    // interrupted wait, or a null value that cannot unbox, all count as true. A
                    // future holding false gives onExecuted(id, false).
                    needsReschedule = (Boolean)future.get();
                }
                catch (Exception ex) {
                    needsReschedule = true;
                }
                ((Processor)this.b_3).onExecuted(((WorkerWrapper)this.d_3).getWorkGenerationalId(), needsReschedule);
                return;
            }
            // Kinds 10 to 13 and 15 to 28 only forward the three operands, in order, to a static
            // helper of the named class, and their behaviour lies in those helpers.
            case 10:
                WorkLauncherImpl.a((WorkLauncherImpl)this.b_3, (StartStopToken)this.c,
                        (WorkerParameters.RuntimeExtras)this.d_3);
                return;
            case 11:
                ApsAdViewImpl.d((ApsAdViewImpl)this.b_3, (String)this.c, (ValueCallback)this.d_3);
                return;
            case 12:
                ApsAsyncUtil.a((ApsAsyncUtil.ApsExecutionListener)this.b_3, (ApsResult)this.c, this.d_3);
                return;
            case 13:
                DtbOmSdkSessionManager.c((DtbOmSdkSessionManager)this.b_3, (View)this.c,
                        (FriendlyObstructionPurpose)this.d_3);
                return;
            case 14: {
                final DaoSession session = (DaoSession)this.b_3;
                // Holds the extra condition that g takes after the first condition.
                final j[] moreConditions = new j[1];
                final List ids = (List)this.c;
                final ArrayList entries = (ArrayList)this.d_3;
                final org.greenrobot.greendao.a dao = session.userSelectedEntityDao;
                final androidx.profileinstaller.a queryBuilder = new androidx.profileinstaller.a(dao);
                final org.greenrobot.greendao.b subtypeProperty = GDAOUserSelectedEntityDao.Properties.Subtype;
                // Subtype 0 is used both to select the rows to replace and as the subtype of every
                // new row.
                final Integer defaultSubtype = 0;
                final j subtypeCondition = subtypeProperty.a(defaultSubtype);
                final org.greenrobot.greendao.b idProperty = GDAOUserSelectedEntityDao.Properties.Id;
                // Conditions come from the Subtype property with 0 and from the Id property with
                // all given ids, and g joins them on the builder's b.
                moreConditions[0] = idProperty.b(ids.toArray());
                ((q)queryBuilder.b).g(subtypeCondition, moreConditions);
                // read the matching rows, then delete them
                final ArrayList removed = queryBuilder.i();
                queryBuilder.e().c();
                // Each removed row's id and type go to onEntityRemoved before any new row is
                // written. A row with a null id or type would throw on unboxing.
                for (final GDAOUserSelectedEntity removedEntity : (ArrayList<GDAOUserSelectedEntity>)removed) {
                    UserSelectedEntityHelper.onEntityRemoved(session, removedEntity.id.longValue(),
                            removedEntity.type.intValue());
                }
                // One new row is written per entry, in list order. Its id and type come from the
                // entry's selectable, its order and timestamp from the entry, and each row is
                // passed to dao.j. An empty list leaves only the deletion.
                for (final UserSelectedEntity entry : (ArrayList<UserSelectedEntity>)entries) {
                    final GDAOUserSelectedEntity newEntity = new GDAOUserSelectedEntity();
                    newEntity.id = entry.getSelectable().getObjectId();
                    newEntity.type = UserSelectedEntityHelper.entityTypeCode(entry.getSelectable().getSelectedEntityType());
                    newEntity.subtype = defaultSubtype;
                    newEntity.nOrd = entry.getOrder();
                    newEntity.timestamp = entry.getTimestamp();
                    dao.j(newEntity);
                }
                return;
            }
            case 15:
                a1.b((a1)this.b_3, (com.applovin.impl.w0)this.c, (Activity)this.d_3);
                return;
            case 16:
                com.applovin.impl.adview.a.n((com.applovin.impl.adview.a)this.b_3, (String)this.c, (String)this.d_3);
                return;
            case 17:
                g1.b((g1)this.b_3, (h1)this.c, (androidx.browser.customtabs.s)this.d_3);
                return;
            case 18:
                g1.a((g1)this.b_3, (List)this.c, (androidx.browser.customtabs.s)this.d_3);
                return;
            case 19:
                g2.b((g2)this.b_3, (f2)this.c, (List)this.d_3);
                return;
            case 20:
                h4.d((h4)this.b_3, (String)this.c, (Runnable)this.d_3);
                return;
            case 21:
                h4.a((h4)this.b_3, (View)this.c, (List)this.d_3);
                return;
            case 22:
                MaxAdViewImpl.l((MaxAdViewImpl)this.b_3, (com.applovin.impl.mediation.ads.a.a_2)this.c,
                        (com.applovin.impl.i)this.d_3);
                return;
            case 23:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b)this.b_3, (e3)this.c, (MaxAd)this.d_3);
                return;
            case 24:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b)this.b_3, (String)this.c, (MaxError)this.d_3);
                return;
            case 25:
                n7.b((com.applovin.impl.sdk.l)this.b_3, (String)this.c, (com.applovin.impl.sdk.ad.b)this.d_3);
                return;
            case 26:
                n8.g((n8)this.b_3, (com.applovin.impl.sdk.network.e)this.c, (AppLovinPostbackListener)this.d_3);
                return;
            case 27:
                p8.b((WebView)this.b_3, (String)this.c, (u4)this.d_3);
                return;
            case 28:
                r5.e((r5)this.b_3, (f5)this.c, (e5.a)this.d_3);
                return;
            // Reached for every kind not listed above, such as 29 or -1. The service, ad and
            // listener are passed to the service class's f, with the ad and listener swapped from
            // their operand order.
            default: {
                final AppLovinAdServiceImpl adService = (AppLovinAdServiceImpl)this.b_3;
                final AppLovinAdLoadListener loadListener = (AppLovinAdLoadListener)this.c;
                AppLovinAdServiceImpl.f(adService, (AppLovinAd)this.d_3, loadListener);
                return;
            }
        }
    }
}

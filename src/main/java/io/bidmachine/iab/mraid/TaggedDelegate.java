/*
 * Adapter that implements many listener and observer interfaces over one untyped target, using
 * kind only where a role needs it. Each method casts target to the type its role expects:
 * NativeMediaView for media loading, RenderView for render callbacks, an io.reactivex.s downstream
 * for single-result forwarding, SQLiteDatabase for the SQL helpers, File for disk stats. A caller
 * must use only the methods that match the object the instance was built with. toFloat and
 * toSafeString expect the kind of converter the int constructor creates for kind 10.
 */
package io.bidmachine.iab.mraid;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.StatFs;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import io.bidmachine.BidListener;
import io.bidmachine.core.BidLogger;
import io.bidmachine.nativead.NativeMedia;
import io.bidmachine.nativead.NativeMediaData;
import io.bidmachine.nativead.tasks.MediaLoadListener;
import io.bidmachine.nativead.tasks.MediaLoadTask;
import io.bidmachine.nativead.view.NativeMediaView;
import io.bidmachine.rendering.internal.adform.countdown.CountdownView;
import io.bidmachine.rendering.internal.adform.video.player.media.MediaPlayerListener;
import io.bidmachine.rendering.internal.controller.ControllerListener;
import io.bidmachine.rendering.internal.view.RenderView;
import io.bidmachine.rendering.internal.view.RenderViewListener;
import io.bidmachine.rendering.internal.view.TimeoutRunnable;
import io.bidmachine.rendering.internal.view.ViewHelper;
import io.bidmachine.rendering.model.BrokenCreativeError;
import io.bidmachine.rendering.model.ModelState;
import io.bidmachine.rendering.model.RenderModel;
import io.bidmachine.rendering.utils.HandlerUtils;
import io.bidmachine.util.TaskExecutor;
import io.bidmachine.util.UtilRunnable;
import io.bidmachine.util.ViewUtils;
import io.bidmachine.util.file.DiskSpaceInfo;
import io.grpc.internal.i2;
import io.grpc.internal.p2;
import io.reactivex.exceptions.CompositeException;

import java.io.File;

public final class TaggedDelegate implements MraidTag, io.bidmachine.media3.exoplayer.text.c, MediaLoadListener, RenderViewListener, MediaPlayerListener, ControllerListener, p2, io.reactivex.s {
    /**
     * Read by notifyClosed, where 4 selects the countdown branch, and by the int constructor to
     * choose a default target.
     */
    public final int kind;
    /**
     * A call that casts it to the wrong type throws ClassCastException when the call is made.
     */
    public Object target;

    public TaggedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaggedDelegate(int kind) {
        this.kind = kind;
        // Kind 15 leaves target null, so methods that use it would throw NullPointerException;
        // every kind other than 10 and 15, for example 3, gets the default built with 7.
        switch (kind) {
            case 10: this.target = new io.bidmachine.media3.exoplayer.f(10); break;
            case 15: break;
            default: this.target = new io.bidmachine.media3.common.util.h(7);
        }
    }

    @Override
    public void onLoadFailed(MediaLoadTask task) {
        BidLogger.d("MediaView video is not loaded");
        NativeMediaView nativeMediaView = (NativeMediaView)this.target;
        nativeMediaView.setState(1);
        nativeMediaView.videoLoading = false;
    }

    @Override
    public void onLoaded(MediaLoadTask task, Uri uri) {
        BidLogger.d("MediaView video is loaded");
        NativeMediaView nativeMediaView = (NativeMediaView)this.target;
        NativeMedia mediaData = nativeMediaView.getNativeMediaData();
        if (mediaData != null) {
            ((NativeMediaData)mediaData).videoUri = uri;
        }
        nativeMediaView.updateMediaView();
    }

    /**
     * Sets kind 14 and keeps downstream as the target that onError, onSuccess and a forward to.
     */
    public TaggedDelegate(io.reactivex.internal.operators.single.a source, io.reactivex.s downstream) {
        this.kind = 14;
        this.target = downstream;
    }

    @Override
    public void releaseResources() {
        ViewHelper viewHelper = ((RenderView)this.target).viewHelper;
        // Throws NullPointerException when viewHelper is null, before any task is queued or action
        // posted.
        viewHelper.getClass();
        TaskExecutor.execute(new UtilRunnable(viewHelper, 1));
        ViewUtils.postAction(viewHelper.primaryView);
        ViewUtils.postAction(viewHelper.secondaryView);
    }
    @Override
    public void onError(Throwable error) {
        try {
            InAppMessageStreamManager.t(error);
        } catch (Throwable callbackError) {
            com.google.common.util.concurrent.f.G(callbackError);
            error = new CompositeException(error, callbackError);
        }
        ((io.reactivex.s)this.target).onError(error);
    }
    @Override
    public void onSuccess(Object value) {((io.reactivex.s)this.target).onSuccess(value);}
    @Override
    public void onStart() {}
    @Override
    public void onStop() {}
    public void setEnabledState(boolean enabled) {
        i2 owner = (i2)this.target;
        owner.Y.z0(owner.E, enabled);
    }

    @Override
    public void onPlaceholderClosed() {
        // Logs under the view's tag, then hands the notification to HandlerUtils.runOnMainThread
        // through TimeoutRunnable with mode 1.
        RenderView renderView = (RenderView)this.target;
        com.bumptech.glide.d.e(renderView.tag, "notifyPlaceholderClosed");
        HandlerUtils.runOnMainThread(new TimeoutRunnable(renderView, 1));
    }

    @Override
    public void notifyClosed() {
        // Kind 4 treats target as a CountdownView and launches an OnComplete request with no
        // arguments. Every other kind treats target as a RenderView and repeats the
        // onPlaceholderClosed steps.
        switch (this.kind) {
            case 4: 
                ((CountdownView)this.target).castManager.launchRequest(RenderModel.OnComplete, new Object[0]);
                break;
            default: 
                RenderView renderView = (RenderView)this.target;
                com.bumptech.glide.d.e(renderView.tag, "notifyPlaceholderClosed");
                HandlerUtils.runOnMainThread(new TimeoutRunnable(renderView, 1));
        }
    }

    /**
     * Returns null instead of throwing when target is not a File, when its path is unusable or
     * when StatFs fails. Otherwise it reports total and available bytes of the file system that
     * holds the path.
     */
    public DiskSpaceInfo getStorageStats() {
        try {
            StatFs statFs = new StatFs(((File)this.target).getAbsolutePath());
            return new DiskSpaceInfo(statFs.getTotalBytes(), statFs.getAvailableBytes());
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public void dispose() {((RenderView)this.target).viewHelper.release();}

    @Override
    public void onModelReady(ModelState model) {}
    
    @Override
    public void onPause() {}

    @Override
    public void onBrokenCreative(BrokenCreativeError brokenCreativeError) {
        RenderView renderView = (RenderView)this.target;
        com.bumptech.glide.d.e(renderView.tag, "notifyBrokenCreativeEvent");
        HandlerUtils.runOnMainThread(new io.bidmachine.media3.exoplayer.hls.playlist.TaskRunnable(13, renderView, brokenCreativeError));
    }

    @Override
    public void a(io.reactivex.disposables.b disposable) {((io.reactivex.s)this.target).a(disposable);}

    /**
     * Wraps the compiled statement in a BidListener; an SQL error from compileStatement propagates
     * to the caller.
     */
    public BidListener compileStatement(String sql) {
        return new BidListener(((SQLiteDatabase)this.target).compileStatement(sql));
    }

    public void executeSql(String sql) {((SQLiteDatabase)this.target).execSQL(sql);}

    /**
     * A transaction must already be open on this database; whether it commits depends on whether
     * it was marked successful before this call.
     */
    public void endTransaction() {((SQLiteDatabase)this.target).endTransaction();}

    public void resetPosition() {
        io.bidmachine.media3.exoplayer.dash.g source = (io.bidmachine.media3.exoplayer.dash.g)target;
        long offset;
        // Holding the lock on b makes c and d read as one consistent pair.
        synchronized (io.bidmachine.media3.exoplayer.util.a.b) {
            // Falls back to the unset marker while no offset is known yet.
            offset = io.bidmachine.media3.exoplayer.util.a.c ? io.bidmachine.media3.exoplayer.util.a.d
                    : -9223372036854775807L;
        }
        source.L = offset;
        source.x(true);
    }

    /**
     * Tries three sources in order: the non-null Float from i, then the Integer from j widened to
     * float, then the toSafeString text parsed by Float.parseFloat. A parse failure is logged and
     * yields null. Example: if i and j reject a value whose text is "2.5", the result is 2.5f;
     * text "abc" gives null.
     */
    public Float toFloat(Object value) {
        io.bidmachine.media3.exoplayer.f converter = (io.bidmachine.media3.exoplayer.f)target;
        Float f;
        if (value == null) {
            return null;
        } else {
            f = converter.i(value);
            if (f != null) {
                return f;
            } else {
                Integer n = converter.j(value);
                if (n != null) {
                    return n.floatValue();
                } else {
                    String s = this.toSafeString(value);
                    if (s != null) {
                        try {
                            return Float.parseFloat(s);
                        } catch (Exception e) {
                            BidLogger.i(e);
                        }
                    }
                    return null;
                }
            }
        }
    }


    /**
     * A null value returns null rather than the text "null". Otherwise the result from k is
     * preferred, with String.valueOf as the fallback. A toString that throws is caught, logged and
     * turned into null.
     */
    public String toSafeString(Object value) {
        if (value == null) {
            return null;
        } else {
            String s = ((io.bidmachine.media3.exoplayer.f)target).k(value);
            if (s != null) {
                return s;
            } else {
                try {
                    return String.valueOf(value);
                } catch (Exception e) {
                    BidLogger.i(e);
                    return null;
                }
            }
        }
    }

}

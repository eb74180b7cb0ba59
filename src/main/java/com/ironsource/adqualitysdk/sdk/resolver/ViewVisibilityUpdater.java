/*
 * Refreshes the set of tracked views and notifies listeners of each change. encode fetches the
 * current views through a reflectively resolved class and instance, cached in ArgumentReader
 * statics. It then diffs them against views.currentViews, using views.staleViews as scratch space
 * that is empty on return. Listeners get onViewAdded for views newly seen and onViewRemoved for
 * views that disappeared, each under the lock of the BitmapColorSampler.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class ViewVisibilityUpdater implements Encoder2 {
    public BitmapColorSampler views;

    @Override
    public final void encode() throws UnsupportedEncodingException {
        int counter = ArgumentReader.seedIndex + 75;
        ArgumentReader.seedNext = counter % 128;
        int parity = counter % 2;
        List populated;
        try {
            if (parity == 0) {
                int sdkVersion = Build.VERSION.SDK_INT;
            }
            // Lookup runs while either cached value is null. Class.forName loads a class by a
            // decoded name, and a decoded no-argument static method on it is invoked to give the
            // instance reused by later calls.
            if (ArgumentReader.cachedClass == null || ArgumentReader.cachedInstance == null) {
                short classShift = (short) (KeyEvent.getMaxKeyCode() >> 16);
                int classSeed = 1892117149 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int classOffset = -3 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int classKey = -1938224486 - KeyEvent.keyCodeFromString("");
                Class cls = ArgumentReader.cachedClass = Class.forName(ArgumentReader.decodeBytes((byte) (TextUtils.lastIndexOf("", '0', 0, 0) - 8), classSeed, classOffset, classKey, classShift).intern());
                short methodShift = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int methodSeed = 1892117155 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int methodOffset = -24 - (ViewConfiguration.getEdgeSlop() >> 16);
                long threadTime = SystemClock.currentThreadTimeMillis();
                int methodKey = -1938224454 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                ArgumentReader.cachedInstance = cls.getMethod(ArgumentReader.decodeBytes((byte) (-55 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), methodSeed, methodOffset, methodKey, methodShift).intern(), null).invoke(null, null);
            }
            populated = ArgumentReader.collectViews(ArgumentReader.cachedClass, ArgumentReader.cachedInstance);
        } catch (Throwable error) {
            // On any failure a decoded message is logged and the view list is treated as empty, so
            // the diff below reports every tracked view as removed.
            short messageShift = (short) Color.alpha(0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int messageSeed = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1892117116;
            int messageOffset = Color.green(0) - 23;
            int messageKey = -1938224445 - (android.os.Process.myPid() >> 22);
            String message = ArgumentReader.decodeBytes((byte) (47 - (KeyEvent.getMaxKeyCode() >> 16)), messageSeed, messageOffset, messageKey, messageShift).intern();
            ArgumentReader.decodeLatin1(127 - TextUtils.getTrimmedLength(""), "").intern();
            error.getLocalizedMessage();
            CipherBuffer.log(message);
            populated = new ArrayList<>();
        }
        ((ArrayList) this.views.staleViews).clear();
        ((ArrayList) this.views.staleViews).addAll((ArrayList) this.views.currentViews);
        // staleViews starts as a copy of currentViews, and each view still present is struck from
        // it. With current A, B and found B, C, view C is added and announced, while A stays
        // stale.
        for (int i = 0; i < populated.size(); i++) {
            View view = (View) populated.get(i);
            ((ArrayList) this.views.staleViews).remove(view);
            // The contains check stops a view listed twice from being added or announced twice.
            if (!((ArrayList) this.views.currentViews).contains(view)) {
                ((ArrayList) this.views.currentViews).add(view);
                BitmapColorSampler tracker = this.views;
                // The tracker's monitor is held while iterating its listeners, so each
                // notification runs under that lock.
                synchronized (tracker) {
                    for (ViewListener listener : (ArrayList<ViewListener>) tracker.listeners) {
                        listener.onViewAdded(view);
                    }
                }
            }
        }
        // Views left in staleViews were not found this pass, so each is dropped from currentViews
        // and announced as removed. In the example A is removed and currentViews ends as B, C.
        for (int i2 = 0; i2 < ((ArrayList) this.views.staleViews).size(); i2++) {
            View staleView = (View) ((ArrayList) this.views.staleViews).get(i2);
            ((ArrayList) this.views.currentViews).remove(staleView);
            BitmapColorSampler tracker = this.views;
            synchronized (tracker) {
                for (ViewListener listener : (ArrayList<ViewListener>) tracker.listeners) {
                    listener.onViewRemoved(staleView);
                }
            }
        }
        ((ArrayList) this.views.staleViews).clear();
    }
}

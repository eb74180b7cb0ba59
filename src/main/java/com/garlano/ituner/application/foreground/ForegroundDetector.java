/*
 * Empty holder class with no members; ForegroundDetector keeps one shared instance of it in a
 * static field.
 */
package com.garlano.ituner.application.foreground;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.z;

import org.jetbrains.annotations.NotNull;

/**
 * Base for an app-wide foreground tracker: subclasses supply onForeground and onBackground, while
 * ForegroundLifecycleCallbacks in mode 0 moves startedCount and reads excludedActivities here.
 */
public abstract class ForegroundDetector {
    @NotNull
    public static final ForegroundCompanion Companion = new ForegroundCompanion();
    /**
     * Rises on each counted activity start and falls on each counted stop, so it holds the number
     * of started activities that are not excluded.
     */
    public final AtomicInteger startedCount = new AtomicInteger(0);
    /**
     * Entries are compared with activity.getClass(), so only Class objects here can exclude
     * anything; the field is not final and may be replaced.
     */
    public List excludedActivities = z.a;

    public abstract void onBackground();

    public abstract void onForeground(Activity activity);
}

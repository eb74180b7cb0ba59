package com.moloco.sdk.internal.ilrd;

import kotlinx.coroutines.flow.f1;
import kotlinx.coroutines.flow.s1;

/**
 * A source of impression-level revenue events (AppLovin 1, LevelPlay 2). start subscribes to the
 * source and returns Unit, or a kotlin.o holding what failed; the state flow tells the outcome.
 */
public interface RevenueProvider {
    int getSourceId();

    Object start();

    f1 getEvents();

    s1 getState();
}

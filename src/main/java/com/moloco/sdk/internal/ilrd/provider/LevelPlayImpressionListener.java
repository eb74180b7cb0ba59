package com.moloco.sdk.internal.ilrd.provider;

import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

/**
 * The listener UnityRevenueProvider adds to LevelPlay; LevelPlay's listener type calls none of its
 * members here.
 */
public final class LevelPlayImpressionListener implements LevelPlayImpressionDataListener {
}

package com.tordato.countryradios.screens.rater.remote;

import android.support.v4.media.m;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable value object holding an on/off flag and two counts. equals, hashCode and toString all
 * use all three fields. The two shared presets differ only in the flag; both use 2 and 5 for the
 * counts.
 */
public final class AppRaterParams {
  public final boolean enabled;
  public final int zappingCount;
  public final int minimumSessions;

  @NotNull
  public static final AppRaterParamsCompanion Companion = new AppRaterParamsCompanion();

  public static final AppRaterParams ENABLED_PARAMS = new AppRaterParams(true, 2, 5);

  public static final AppRaterParams DISABLED_PARAMS = new AppRaterParams(false, 2, 5);

  public AppRaterParams(boolean enabled, int zappingCount, int minimumSessions) {
    this.enabled = enabled;
    this.zappingCount = zappingCount;
    this.minimumSessions = minimumSessions;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AppRaterParams)) {
      return false;
    }

    AppRaterParams params = (AppRaterParams) other;
    if (this.enabled != params.enabled) {
      return false;
    }
    if (this.zappingCount != params.zappingCount) {
      return false;
    }
    return this.minimumSessions == params.minimumSessions;
  }

  @Override
  public int hashCode() {
    // The hash combines the fields in the same order equals checks them, starting from the flag's
    // hash times 31.
    int result = Boolean.hashCode(this.enabled) * 31;
    result = m.a(this.zappingCount, result, 31);
    return Integer.hashCode(this.minimumSessions) + result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("AppRaterParams(enabled=")
        .append(this.enabled)
        .append(", zappingCount=")
        .append(this.zappingCount)
        .append(", minimumSessions=");
    return m.m(")", this.minimumSessions, builder);
  }
}

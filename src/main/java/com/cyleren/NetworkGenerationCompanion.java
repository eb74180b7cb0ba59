package com.cyleren;

/**
 * The companion object that NetworkGeneration declares (its {@code Companion} field), written from
 * that declaration: nothing in the app's sources calls a member of it, so it holds none.
 */
public final class NetworkGenerationCompanion {
}

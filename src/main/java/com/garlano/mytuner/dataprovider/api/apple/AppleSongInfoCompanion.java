/*
 * Empty class; AppleSongInfo keeps one instance in its static Companion field.
 */
package com.garlano.mytuner.dataprovider.api.apple;

public final class AppleSongInfoCompanion {
}

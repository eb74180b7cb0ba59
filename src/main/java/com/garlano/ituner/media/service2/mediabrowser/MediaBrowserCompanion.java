/*
 * Empty final class with no members or behaviour of its own.
 */
package com.garlano.ituner.media.service2.mediabrowser;

public final class MediaBrowserCompanion {
}

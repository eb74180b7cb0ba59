/*
 * Empty final class, with no fields or methods declared here.
 */
package com.garlano.ituner.ad.usecase.remote;

public final class RemoteAdHelper {
}

/*
 * Declares an empty interface with no methods in the app-open package.
 */
package com.garlano.coreprovider.ads.appopen;

public interface AppOpenCallbacks  {
}

// Stand-in for the Ixnedor SDK's service provider (the ad network is not served): the handle through
// which an ad reaches one of the SDK's services (ad cache, video downloader, web views, HTTP, ...).
// Its callers only pass it on.
package com.ixnedor.sdk.internal;

public interface ServiceProvider {
}

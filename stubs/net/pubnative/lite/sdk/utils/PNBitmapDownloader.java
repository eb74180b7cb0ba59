// Stand-in for the HyBid (Verve) SDK's bitmap downloader (not served): a and b hand a finished
// download's bitmap or failure to its listener for the url.
package net.pubnative.lite.sdk.utils;

import android.graphics.Bitmap;

public class PNBitmapDownloader {
    public String url;
    public DownloadListener listener;

    /** Told how a download ended. */
    public interface DownloadListener {
        void onDownloadFinish(String url, Bitmap bitmap);

        void onDownloadFailed(String url, Exception exception);
    }

    public static void a(PNBitmapDownloader downloader, Bitmap bitmap) {
        if (downloader.listener != null) {
            downloader.listener.onDownloadFinish(downloader.url, bitmap);
        }
    }

    public static void b(PNBitmapDownloader downloader, Exception exception) {
        if (downloader.listener != null) {
            downloader.listener.onDownloadFailed(downloader.url, exception);
        }
    }
}

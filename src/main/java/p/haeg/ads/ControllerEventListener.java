package p.haeg.ads;

import android.net.Uri;

/** Hears the banner web view controller: the uris and urls its page sends, its failure and its end. */
public interface ControllerEventListener {
    void onUri(Uri event);

    void onUrl(String event);

    void onError(ErrorInfo error);

    void onDestroy();
}

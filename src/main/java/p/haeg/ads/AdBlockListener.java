package p.haeg.ads;

import android.webkit.WebView;

import com.mibefen.sdk.engine.AdBlockReason;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * What the verification engine tells a verifier about an ad it checks: the reasons it blocks or
 * reports it for, a requested block, a video ad found, and whether a blocking or reporting result
 * is already held. An adapter handed one also passes on the block reasons it receives.
 */
public interface AdBlockListener {
    void onAdBlocked(WeakReference<WebView> webViewWeakReference, Set<AdBlockReason> blockReasons, String primaryUrl, String secondaryUrl);

    void onAdReasonsFound(WeakReference<WebView> webViewWeakReference, Set<AdBlockReason> blockReasons, Set<AdBlockReason> reportReasons, String primaryUrl, String secondaryUrl);

    boolean hasBlockingResult();

    boolean hasReportingResult();

    void onBlockRequested();

    void onVideoAdDetected();

    /** The block reasons an adapter received; a verifier hears them through onAdBlocked instead. */
    default void onBlockReasons(AdBlockReason[] blockReasons) {
    }
}

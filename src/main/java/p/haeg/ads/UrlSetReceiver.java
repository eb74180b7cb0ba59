package p.haeg.ads;

import java.util.Set;

/**
 * Receives the set of urls found in an ad (CallbackDispatcher 4).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class UrlSetReceiver {
    public Set value;

    public static void onUrls(UrlSetReceiver target, Set urls) {
        target.value = urls;
    }
}

package p.haeg.ads;

import java.util.Set;

/**
 * Receives the set of urls found in an ad (CallbackDispatcher 14).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class AdHandler {
    public Set value;

    public static void onUrls(AdHandler target, Set urls) {
        target.value = urls;
    }
}

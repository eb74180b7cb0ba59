package p.haeg.ads;

/**
 * Receives one result of an ad lookup (CallbackDispatcher 2).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class AdResultReceiver {
    public Object value;

    public static void onResult(AdResultReceiver target, Object result) {
        target.value = result;
    }
}

package p.haeg.ads;

/**
 * Receives one result of a lookup (CallbackDispatcher 1, FunctionCallbackDispatcher 4).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class ObjectResultHandler {
    public Object value;

    public static void handleResult(ObjectResultHandler target, Object result) {
        target.value = result;
    }

    public kotlin.Unit handleResult(Object result) {
        value = result;
        return kotlin.Unit.INSTANCE;
    }
}

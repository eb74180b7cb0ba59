package p.haeg.ads;

/**
 * Receives one result of an ad session (FunctionCallbackDispatcher 19).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class AdSession2 {
    public Object value;

    public kotlin.Unit handleResult(Object result) {
        value = result;
        return kotlin.Unit.INSTANCE;
    }
}

package p.haeg.ads;

/**
 * Receives the load state (FunctionCallbackDispatcher 20).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class LoadStateHandler {
    public Boolean value;

    public kotlin.Unit onLoadStateChanged(boolean loading) {
        value = loading;
        return kotlin.Unit.INSTANCE;
    }
}

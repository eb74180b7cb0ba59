package p.haeg.ads;

/**
 * Receives one result to hand on (CallbackDispatcher 11).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class ResultForwarder {
    public Object value;

    public static void forward(ResultForwarder target, Object result) {
        target.value = result;
    }
}

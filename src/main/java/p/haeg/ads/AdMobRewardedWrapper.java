package p.haeg.ads;

/**
 * Receives the outcome of a rewarded load (FunctionCallbackDispatcher 14).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class AdMobRewardedWrapper {
    public Boolean value;

    public kotlin.Unit onLoadResult(boolean loaded) {
        value = loaded;
        return kotlin.Unit.INSTANCE;
    }
}

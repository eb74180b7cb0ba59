/*
 * Adapts a one-argument function result to a call on the stored callback, with the selector fixed
 * at construction choosing the permission: 0 means ACCESS_FINE_LOCATION and any other value means
 * READ_PHONE_STATE. A false result makes no call, and Unit is returned either way.
 */
package sdk.network;

/**
 * Reports the permission chosen by the selector as granted when invoked with true.
 */
public final class PermissionCallback implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final com.inmobi.unification.sdk.model.initialization.b callback;

    public PermissionCallback(com.inmobi.unification.sdk.model.initialization.b callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object granted) {
        int active = selector;
        // The argument must be a Boolean; any other type throws ClassCastException and null throws
        // NullPointerException.
        boolean grant = (boolean) granted;
        if (active == 0) {
            if (grant) {
                callback.invoke(PermissionType.ACCESS_FINE_LOCATION, true);
            }
        } else {
            if (grant) {
                callback.invoke(PermissionType.READ_PHONE_STATE, true);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

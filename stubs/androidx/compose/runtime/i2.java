// Stand-in for the minified name androidx.compose.runtime.i2: a group of functions of no arguments
// (lazy initializers, actions) that capture one value, which R8 merged into one class; the callers
// build it with that value and the number of the function (selector). The functions' bodies were
// not in the source: each is written here with the file that creates it.
package androidx.compose.runtime;

public final class i2 implements kotlin.jvm.functions.a<Object> {
    public final Object b_3;
    public final int a;

    public i2(Object captured, int selector) {
        this.b_3 = captured;
        this.a = selector;
    }

    @Override
    public Object invoke() {
        switch (a) {
            case 24:
                // RemoteConfigManager.fetchRemoteConfig's fallback (read when LOCAL_PUSHES is not
                // set or does not parse): no local pushes, the manager's own starting value.
                return com.tordato.countryradios.localpushes.spec.LocalPushNotificationSpec.EMPTY;
            default:
                throw new UnsupportedOperationException("androidx.compose.runtime.i2: function " + a + " is not written yet");
        }
    }
}

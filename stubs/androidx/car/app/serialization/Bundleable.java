// Stand-in for the car app library's Bundleable (androidx.car.app.serialization, not served here):
// a value as it goes to a car host. No host runs here, so it keeps the value itself (get gives it
// back) rather than writing it into a Bundle; null cannot be sent.
package androidx.car.app.serialization;

public final class Bundleable {
    private final Object value;

    private Bundleable(Object value) {
        this.value = value;
    }

    public static Bundleable create(Object value) throws BundlerException {
        if (value == null) {
            throw new BundlerException("Cannot send a null value to the host", null);
        }
        return new Bundleable(value);
    }

    public Object get() {
        return value;
    }
}

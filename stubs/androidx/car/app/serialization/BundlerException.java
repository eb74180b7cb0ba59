// Stand-in for the car app library's BundlerException (androidx.car.app.serialization, not served
// here): a value could not be made ready for the car host.
package androidx.car.app.serialization;

public class BundlerException extends Exception {
    public BundlerException(String message, Throwable cause) {
        super(message, cause);
    }
}

package p.haeg.ads;

/** A failure of the banner's web view controller, as its callback hears it. */
public class ErrorInfo extends Exception {
    public final String message;

    public ErrorInfo(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

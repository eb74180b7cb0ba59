package sdk.data;

public final class R {
    private R() {
    }
}

package p.haeg.ads;

/** Hears how one of the engine's HTTP requests ({@link HttpRequest}) ended. */
public interface HttpResponseListener<T> {
    void onSuccess(String originUrl, String validationUrl, T data);

    void onFailure(String originUrl, int responseCode, String message);
}

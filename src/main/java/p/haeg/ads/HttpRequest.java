package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

/**
 * Describes an HTTP request. Equality covers type, url, headers, body and callback, but not the
 * enabled flag.
 */
public class HttpRequest<T> {

    @NonNull
    public final HttpMethod requestType;
    @NonNull
    public final String url;
    @Nullable
    public Map<String, String> headers;
    @Nullable
    public JsonBuilder body;
    @NonNull
    public HttpResponseListener<T> callback;
    public boolean enabled = true;

    public HttpRequest(@NonNull HttpMethod requestType, @NonNull String url, @NonNull HttpResponseListener<T> callback) {
        this(requestType, url, null, callback);
    }

    public HttpRequest(
            @NonNull HttpMethod requestType,
            @NonNull String url,
            @Nullable JsonBuilder body,
            @NonNull HttpResponseListener<T> callback) {
        this.requestType = requestType;
        this.url = url;
        this.body = body;
        this.callback = callback;
        initHeaders();
    }

    public final void initHeaders(){
        // Replaces the map, so headers added earlier are discarded and enabled goes back to true.
        this.headers = new HashMap<>();
        // The defaults declare a form-encoded, gzip-encoded body, matching what getCompressedBody
        // produces.
        this.headers.put("Content-type", "application/x-www-form-urlencoded");
        this.headers.put("Content-Encoding", "gzip");
        this.enabled = true;
    }

    public void addHeaders(@NonNull Map<String, String> headers, boolean enabledFlag){
        // Entries with the same key override the defaults. The flag replaces enabled outright.
        this.headers.putAll(headers);
        this.enabled = enabledFlag;
    }

    @Nullable
    public Map<String, String> getHeaders() {
        return headers;
    }

    @NonNull
    public HttpMethod getRequestType() {
        return requestType;
    }

    @NonNull
    public String getTypeName() {
        return requestType.toString();
    }

    @Nullable
    public String getBodyString() {
        return body != null ? body.toString() : null;
    }

    @NonNull
    public HttpResponseListener<T> getCallback() {
        return callback;
    }

    @Nullable
    public String getCompressedBody() throws UnsupportedEncodingException, JSONException {
        // Precondition: body is non-null. The three-argument constructor leaves it null.
        return Base64Encoder.encode(body.getJson());
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void cancel() {
        // A cancelled request is not sent.
        enabled = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HttpRequest<?> that = (HttpRequest<?>) o;
        // The callback is part of equality and the hash, so clearCallback() changes both. Avoid
        // using a request as a set or map key across that call.
        return requestType == that.requestType && Objects.equals(url, that.url) && Objects.equals(headers, that.headers) && Objects.equals(body, that.body) && Objects.equals(callback, that.callback);
    }

    @Override
    public int hashCode() {
        return Objects.hash(requestType, url, headers, body, callback);
    }

    public void clearCallback() {
        // After this, getCallback() returns null despite its annotation.
        callback = null;
    }
}

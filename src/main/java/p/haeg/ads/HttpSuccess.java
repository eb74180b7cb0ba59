/*
 * Parses a response body's boolean "status" field. Null input or malformed JSON yields null
 * instead of an exception.
 */
package p.haeg.ads;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpSuccess {
    public boolean status;

    @Nullable
    public static HttpSuccess fromJson(@Nullable JSONObject json) {
        if (json == null) {
            return null;
        }
        HttpSuccess ahHttpDefaultSuccess = new HttpSuccess();
        // A missing status field gives false.
        ahHttpDefaultSuccess.status = json.optBoolean("status", false);
        return ahHttpDefaultSuccess;
    }

    @Override
    public String toString() {
        return "AHHttpDefaultSuccess{" +
                "status=" + status +
                '}';
    }

    @Nullable
    public static HttpSuccess fromString(@Nullable String string) {
        if (string == null) {
            return null;
        }
        try {
            return fromJson(new JSONObject(string));
        } catch (JSONException e) {
            // Malformed JSON returns null, the same result as null input, so callers cannot tell
            // the two apart.
            return null;
        }
    }
}

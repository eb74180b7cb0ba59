// Stand-in for the minified name com.google.android.datatransport.cct.internal.v: the backend's
// answer to an upload, the wait it asks for before the next one (a, ms). a(reader) reads it from
// the JSON body ({"nextRequestWaitMillis": n}, as a number or a text) and throws IOException when
// the field is missing.
package com.google.android.datatransport.cct.internal;

import android.util.JsonReader;
import android.util.JsonToken;
import java.io.IOException;
import java.io.Reader;

public final class v {
    public final long a;

    public v(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static v a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    if (json.peek() == JsonToken.STRING) {
                        return new v(Long.parseLong(json.nextString()));
                    }
                    return new v(json.nextLong());
                }
                json.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            json.close();
        }
    }
}

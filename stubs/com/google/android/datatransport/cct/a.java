// Stand-in for the minified name com.google.android.datatransport.cct.a: the destination that a
// transport context's extras name: an endpoint (a, null for the backend's own) and an API key
// (b_3, null for none). a(extras) reads them from "1$<endpoint>\<api key>" in UTF-8 and throws
// IllegalArgumentException for any other form.
package com.google.android.datatransport.cct;

import java.nio.charset.Charset;

public final class a {
    public final String a;
    public final String b_3;

    public a(String endPoint, String apiKey) {
        this.a = endPoint;
        this.b_3 = apiKey;
    }

    public static a a(byte[] extras) {
        String text = new String(extras, Charset.forName("UTF-8"));
        if (!text.startsWith("1$")) {
            throw new IllegalArgumentException("Version marker missing from extras");
        }
        String[] parts = text.substring(2).split("\\\\", 2);
        if (parts.length != 2) {
            throw new IllegalArgumentException("Extra is not a valid encoded LegacyFlgDestination");
        }
        String endPoint = parts[0];
        if (endPoint.isEmpty()) {
            throw new IllegalArgumentException("Missing endpoint in CCTDestination extras");
        }
        String apiKey = parts[1].isEmpty() ? null : parts[1];
        return new a(endPoint, apiKey);
    }
}

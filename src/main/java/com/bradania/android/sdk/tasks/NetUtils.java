/*
 * Provides gzip-plus-Base64 string packing, rough byte counts of HTTP header blocks, and a lookup
 * of the DNS resolver address through a remote JSON reply. The methods share no state and can be
 * called in any order. Failures never throw to the caller: the compress methods return a
 * "|ERROR=<message>" string that fits the pipe-delimited key=value results built elsewhere, the
 * header counters return -1, and the resolver lookup returns an empty string. Each failure is also
 * logged through EDebug.
 */
package com.bradania.android.sdk.tasks;

import android.util.Base64;

import com.bradania.android.sdk.Public.EDebug;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NetUtils {

    /**
     * Gzips the whole current content of baos and returns it as single-line Base64 (NO_WRAP).
     * Unlike compress, it has no empty check, so an empty stream still yields a non-empty string
     * holding just the gzip header and trailer.
     */
    public static String compressStream(ByteArrayOutputStream baos) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzout = new GZIPOutputStream(out);
            byte[] data = baos.toByteArray();
            gzout.write(data);
            // Closing the gzip stream finishes the deflate data and writes the trailer; reading
            // out before this would give a truncated archive.
            gzout.close();
            byte[] bts = out.toByteArray();
            out.close();
            String base64 = Base64.encodeToString(bts, Base64.NO_WRAP);
            return base64;
        } catch (Exception e) {
            String s = "|ERROR=" + e.getMessage();
            EDebug.l(e, "compress");
            return s;
        }
    }

    /**
     * Reverses compress: it decodes Base64, inflates it with 32-byte reads, and decodes the bytes
     * as UTF-8. Base64.DEFAULT also accepts the NO_WRAP output. Null or empty input gives "", and
     * bad Base64 or gzip data gives the "|ERROR=" string instead.
     */
    public static String decompress(String value) {
        try {
            if (value != null && !value.isEmpty()) {
                ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT));
                GZIPInputStream gzis = new GZIPInputStream(bais, 32);
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] data = new byte[32];
                int bytesRead;
                while ((bytesRead = gzis.read(data)) != -1) {
                    buf.write(data, 0, bytesRead);
                }
                gzis.close();
                bais.close();
                return buf.toString("UTF-8");
            }
            return "";
        } catch (Exception e) {
            String s = "|ERROR=" + e.getMessage();
            EDebug.l(e, "decompress");
            return s;
        }
    }

    /**
     * Null or empty input gives "" rather than an encoded empty archive, so compress("") and
     * decompress("") both return "". Text is encoded as UTF-8 to match decompress.
     */
    public static String compress(String value) {
        try {
            if (value != null && !value.isEmpty()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                GZIPOutputStream gzout = new GZIPOutputStream(out);
                gzout.write(value.getBytes("UTF-8"));
                gzout.close();
                byte[] bts = out.toByteArray();
                out.close();
                String base64 = Base64.encodeToString(bts, Base64.NO_WRAP);
                return base64;
            }
            return "";
        } catch (Exception e) {
            String s = "|ERROR=" + e.getMessage();
            EDebug.l(e, "compress");
            return s;
        }
    }

    /**
     * Estimates the wire size as key + ": " + value + CRLF for each value, plus a final CRLF. For
     * example, "Content-Type: text/html" counts 12+2+9+2 = 25. Entries with a null key are
     * skipped; HttpURLConnection reports the status line under a null key, so the status line is
     * not counted.
     */
    public static int getResponseHeadersSize(HttpURLConnection urlConnection) {
        try {
            // Read header fields
            Map<String, List<String>> headerFields = urlConnection.getHeaderFields();

            int headerSize = 0;
            for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                // Size of header key, ": " separator, value and CRLF
                if (entry.getKey() != null) {
                    for (String headerValue : entry.getValue()) {
                        headerSize += entry.getKey().length() + 2 + headerValue.length() + 2;
                    }
                }
            }
            // Add the size of the 'blank' line
            headerSize += 2;
            return headerSize;
        } catch (Exception e) {
            EDebug.l(e, "GetResponseHeadersSize");
            return -1;
        }
    }

    /**
     * Uses the same formula as getResponseHeadersSize, but over the request properties, with no
     * null-key check. It counts only properties set on the connection, not headers the stack adds
     * itself.
     */
    public static int getRequestHeadersSize(HttpURLConnection urlConnection) {
        try {
            // Read header fields
            Map<String, List<String>> headerFields = urlConnection.getRequestProperties();

            int headerSize = 0;
            for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                // Size of header key, ": " separator, value and CRLF
                for (String headerValue : entry.getValue()) {
                    headerSize += entry.getKey().length() + 2 + headerValue.length() + 2;
                }
            }
            // Add the size of the 'blank' line
            headerSize += 2;
            return headerSize;
        } catch (Exception e) {
            EDebug.l(e, "GetRequestHeadersSize");
            return -1;
        }
    }

    // Get DNS resolver IP
    public static String getDnsResolverIp() {
        try {
            String reply = HttpFetcher.fetch("https://edns.ip-api.com/json", 4096L);
            // The reply must contain both a "dns" key and the exact text "ip": " (with one space).
            // Otherwise the method falls through to return "".
            if (!reply.isEmpty() && reply.contains("\"dns\"") && reply.contains ("\"ip\": \"")) {
                return reply.substring(reply.lastIndexOf("\"ip\": \"") + 7, reply.lastIndexOf("\""));
            }
        } catch (Exception e) {
            EDebug.l(e, "GetDNSResolverIP");
        }
        return "";
    }
}

/*
 * Performs a minimal HTTP GET over a plain socket and returns the response body as a string. It
 * sends a request line built from the URI's path and raw query, then reads the header block byte
 * by byte. The headers go into a map with lowercase keys, and that map picks one body strategy:
 * chunked decoding, a Content-Length count, or reading until the server closes. The collected
 * bytes are gunzipped when the headers call for gzip, then decoded with the Content-Type charset,
 * or UTF-8 otherwise. The status line is dropped, so a body is returned the same way whatever the
 * status.
 */
package com.pelmelix.m2sdk.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import kotlin.collections.h0;

public abstract class HttpFetcher {
    public static String fetch(final String url) throws IOException, URISyntaxException {
        URI uri = new URI(url);
        String host = uri.getHost();
        // -1 means the URI named no port. Port 80 is then used whatever the scheme, since every
        // request goes over a plain socket.
        int portNormalized = uri.getPort() == -1 ? 80 : uri.getPort();
        String path = uri.getPath();
        // A URI with only a host has an empty path, which becomes "/" because the request line
        // needs a target.
        if (path == null || path.length() == 0) {
            path = "/";
        } else {
            path = uri.getPath();
        }
        // The raw query keeps its percent-encoding, so it is sent exactly as the caller wrote it.
        if (uri.getRawQuery() != null) {
            path += "?" + uri.getRawQuery();
        }

        // try-with-resources closes the socket on every exit, including thrown exceptions.
        try (Socket socket = new Socket(host, portNormalized)) {
            // Each blocking read waits at most 5000 ms. A stalled server makes read throw
            // SocketTimeoutException, which leaves the method.
            socket.setSoTimeout(5000);

            PrintWriter writer = new PrintWriter(
                    new OutputStreamWriter(socket.getOutputStream(), kotlin.text.a.b),
                    true
            );
            writer.print("GET " + path + " HTTP/1.1\r\n");
            writer.print("Host: " + host + "\r\n");
            // Asking the server to close after the response is what lets the last body branch read
            // until end of stream.
            writer.print("Connection: close\r\n");
            writer.print("\r\n");
            // PrintWriter autoflush acts only on println, printf and format, so this flush is what
            // actually sends the request.
            writer.flush();

            BufferedInputStream bufferedInput = new BufferedInputStream(socket.getInputStream());
            ByteArrayOutputStream headerStream = new ByteArrayOutputStream();

            // Read the header block up to the blank line ("\r\n\r\n").
            int match = 0;
            while (true) {
                int b = bufferedInput.read();
                if (b == -1) {
                    break;
                }
                headerStream.write(b);
                // match holds the last four bytes as one int. After CR LF CR LF it equals
                // 0x0D0A0D0A, so reading stops just past the blank line and the body stays unread
                // in the stream. At end of stream, whatever header bytes arrived are used.
                match = (match << 8) | (b & 0xFF);

                if (match == 0xD0A0D0A) {
                    break;
                }
            }

            String rawHeaders = headerStream.toString("US-ASCII");
            List raw = kotlin.text.o.w0(rawHeaders, new String[]{"\r\n"}, 0, 6);
            List<String> colonLines = new ArrayList<>();
            for (Object l : raw) {
                // Keeping only lines that contain a colon drops the status line and the empty
                // lines.
                if (((String) l).contains(":")) {
                    colonLines.add((String) l);
                }
            }

            int mapCapacity = Math.max(h0.P(kotlin.collections.t.H(colonLines, 10)), 16);
            Map<String, String> headers = new LinkedHashMap(mapCapacity);
            for (String line : colonLines) {
                List kv = kotlin.text.o.w0(line, new String[]{":"}, 2, 2);
                String key = (String) kv.get(0);
                String value = (String) kv.get(1);

                String trimmedKey = kotlin.text.o.I0(key).toString();
                // Keys are lowercased with Locale.ROOT so the lookups below can use lowercase
                // names. A repeated header keeps its last value because put overwrites.
                String lowerKey = trimmedKey.toLowerCase(Locale.ROOT);

                String trimmedValue = kotlin.text.o.I0(value).toString();
                headers.put(lowerKey, trimmedValue);
            }

            ByteArrayOutputStream dataBuffer = new ByteArrayOutputStream();

            String transferEncoding = (String) headers.get("transfer-encoding");
            // A chunked body repeats a hex size line, that many data bytes and a CRLF, until a
            // chunk of size zero.
            if (transferEncoding != null && kotlin.text.o.U(transferEncoding, "chunked", true)) {

                while (true) {
                    ByteArrayOutputStream line = new ByteArrayOutputStream();

                    String currentLine;
                    while (true) {
                        int c = bufferedInput.read();
                        if (c == -1) {
                            // At end of stream a partial line is still returned. No bytes at all
                            // gives null, which ends the chunk loop.
                            currentLine = (line.size() > 0) ? line.toString("US-ASCII") : null;
                            break;
                        }
                        if (c == 10) {
                            currentLine = line.toString("US-ASCII");
                            break;
                        }
                        // LF ends a line and CR is dropped, so both CRLF and bare LF endings are
                        // read the same way.
                        if (c != 13) {
                            line.write(c);
                        }
                    }

                    if (currentLine == null) {
                        break;
                    }

                    String chunkSizeLine = kotlin.text.o.I0((String) kotlin.text.o.w0(currentLine, new String[]{";"}, 0, 6).get(0)).toString();
                    io.bidmachine.util.conversion.a.f(16);
                    // Sizes are hexadecimal, so a size line of 1a means 26 bytes. Text that is not
                    // hex throws NumberFormatException out of fetch.
                    int chunkSize = Integer.parseInt(chunkSizeLine, 16);

                    if (chunkSize == 0) {
                        // Skip trailer lines until the terminating empty line.
                        while (true) {
                            ByteArrayOutputStream trailerLine = new ByteArrayOutputStream();
                            String trailer;
                            while (true) {
                                int c = bufferedInput.read();
                                if (c == -1) {
                                    trailer = (trailerLine.size() > 0) ? trailerLine.toString("US-ASCII") : null;
                                    break;
                                }
                                if (c == 10) {
                                    trailer = trailerLine.toString("US-ASCII");
                                    break;
                                }
                                if (c != 13) {
                                    trailerLine.write(c);
                                }
                            }

                            if (trailer == null || trailer.length() == 0) {
                                break;
                            }
                        }
                        // The body ends after the trailers, and nothing further is read from the
                        // socket.
                        break;
                    } else {
                        byte[] buffer = new byte[4096];
                        int remaining = chunkSize;
                        while (remaining > 0) {
                            int toRead = Math.min(4096, remaining);
                            int bytesRead = bufferedInput.read(buffer, 0, toRead);
                            // End of stream inside a chunk is an error here, unlike the
                            // Content-Length branch, which keeps whatever bytes arrived.
                            if (bytesRead == -1) {
                                throw new EOFException("Unexpected EOF in chunk");
                            }
                            dataBuffer.write(buffer, 0, bytesRead);
                            remaining -= bytesRead;
                        }

                        // These two reads skip the CRLF that follows the chunk data. They consume
                        // exactly two bytes, whatever those bytes are.
                        bufferedInput.read();
                        bufferedInput.read();
                    }
                }
            } else if (headers.containsKey("content-length")) {
                // A non-numeric length throws NumberFormatException, and a length of 0 or less
                // reads no body.
                int contentLength = Integer.parseInt((String) headers.get("content-length"));
                byte[] buffer = new byte[4096];
                int remaining = contentLength;
                while (remaining > 0) {
                    int toRead = Math.min(4096, remaining);
                    int bytesRead = bufferedInput.read(buffer, 0, toRead);
                    if (bytesRead == -1) {
                        break;
                    }
                    dataBuffer.write(buffer, 0, bytesRead);
                    remaining -= bytesRead;
                }

            } else {
                // With neither header the body runs to end of stream, which ends because the
                // request asked for Connection: close.
                byte[] buf = new byte[4096];
                while (true) {
                    int n = bufferedInput.read(buf);
                    if (n == -1) {
                        break;
                    }
                    dataBuffer.write(buf, 0, n);
                }
            }

            byte[] responseBytes = dataBuffer.toByteArray();

            String encoding = (String) headers.get("content-encoding");
            // Decompression comes after de-chunking because the encoding applies to the whole
            // assembled body.
            if (encoding != null && kotlin.text.o.U(encoding, "gzip", true)) {
                GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(responseBytes));
                responseBytes = com.android.billingclient.ktx.a.y(gzip);
            }

            Charset charset;
            String contentType = (String) headers.get("content-type");
            if (contentType != null) {
                String ct = contentType;
                String charsetStr = kotlin.text.o.B0(ct, "charset=", "").replace("\"", "");
                if (kotlin.text.o.g0(charsetStr)) {
                    charsetStr = null;
                }
                if (charsetStr == null) {
                    charsetStr = "UTF-8";
                }
                // Charset.forName throws for an unsupported or malformed name, so a bad charset
                // parameter fails the whole call.
                charset = Charset.forName(charsetStr);
            } else {
                charset = Charset.forName("UTF-8");
            }

            return new String(responseBytes, charset);
        }
    }
}

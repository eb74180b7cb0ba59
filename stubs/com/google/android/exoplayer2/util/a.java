// Stand-in for the minified name com.google.android.exoplayer2.util.a, under which the code calls
// ExoPlayer's Assertions (state, argument and not-null checks); hands on to the served
// com.google.android.exoplayer2.util.Assertions. The merged code also reads the NTP clock's state
// here (util/v.java's loader): h and i its locks, j whether the offset is known, k the offset and
// a() one SNTP query to the served SntpClient's host.
package com.google.android.exoplayer2.util;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class a {
    private a() {
    }

    /** checkState: throws IllegalStateException when the expression is false. */
    public static void k(boolean expression) {
        Assertions.checkState(expression);
    }

    /** checkArgument: throws IllegalArgumentException when the expression is false. */
    public static void f(boolean expression) {
        Assertions.checkArgument(expression);
    }

    /** checkNotNull with a message: throws NullPointerException when the reference is null. */
    public static <T> T m(T reference, Object errorMessage) {
        return Assertions.checkNotNull(reference, errorMessage);
    }

    // r: a track was asked for after the tracks ended (logged; the caller hands out a dummy output).
    public static void r() {
        Log.w("ExoPlayer", "Extractor added new track after endTracks() was called");
    }

    public static void c(String sectionName) {
        TraceUtil.beginSection(sectionName);
    }

    public static void t() {
        TraceUtil.endSection();
    }

    /** An error logged with its throwable (the served Log). */
    public static void s(String message, Throwable throwable) {
        Log.e("ExoPlayer", message, throwable);
    }

    public static final Object h = new Object();
    public static final Object i = new Object();
    public static boolean j;
    public static long k;

    /** Asks the NTP host once (SNTP, mode 3) and returns the offset of the server's clock from elapsedRealtime, in ms. */
    public static long a() throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(10_000);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1b;
            InetAddress address = InetAddress.getByName(SntpClient.getNtpHost());
            long sentAt = android.os.SystemClock.elapsedRealtime();
            socket.send(new DatagramPacket(buffer, buffer.length, address, 123));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long receivedAt = android.os.SystemClock.elapsedRealtime();
            long seconds = 0;
            for (int n = 40; n < 44; n++) {
                seconds = (seconds << 8) | (buffer[n] & 0xff);
            }
            long fraction = 0;
            for (int n = 44; n < 48; n++) {
                fraction = (fraction << 8) | (buffer[n] & 0xff);
            }
            long serverTimeMs = (seconds - 2_208_988_800L) * 1000L + fraction * 1000L / 0x100000000L;
            return serverTimeMs + (receivedAt - sentAt) / 2 - receivedAt;
        }
    }
}

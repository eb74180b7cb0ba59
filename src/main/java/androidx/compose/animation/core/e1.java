/*
 * Packs many unrelated roles into one class. The kind tag a_3 and the constructor used decide what
 * the int slot b and the object slot c hold. Roles include a fixed-duration animation spec that
 * delegates curve values to an ob wrapper, and sample streams over RTSP periods for Media3 and
 * ExoPlayer2. Others are a Glide bitmap-to-bytes transcoder, a bottom sheet action, permission
 * checks, a DNS filter by address family, a variable-length integer reader that counts bytes in b,
 * and per-uid traffic totals. Most methods cast c to their own type, so calling one that does not
 * match the construction fails with ClassCastException.
 */
package androidx.compose.animation.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.TrafficStats;
import android.view.View;

import androidx.media3.exoplayer.rtsp.RtspMediaSource;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ironsource.adqualitysdk.sdk.resolver.ob;
import com.cyleren.ErrorListener;

import java.io.ByteArrayOutputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.Dns;

public class e1 implements d1, androidx.media3.exoplayer.source.c1, com.bumptech.glide.load.resource.transcode.a,
        com.google.android.exoplayer2.source.r0, androidx.core.view.accessibility.p_2, Dns {
    /**
     * Only maybeThrowError, skipData and isReady switch on it. They treat 3 as the Media3 variant
     * and every other value as the ExoPlayer2 variant.
     */
    public final int a_3;
    /**
     * Holds a role-specific int: a duration, track index, quality, uid, running byte count, sheet
     * state or lookup mode.
     */
    public int b;
    public Object c;

    /**
     * Animation role: a_3 is 0, b is the duration in milliseconds, and c is an ob over an x built
     * from the same duration and config.
     */
    public e1(int durationMillis, s config) {
        this.a_3 = 0;
        this.b = durationMillis;
        this.c = new ob(new x(durationMillis, config));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast erases to Throwable, so checked exceptions pass through unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // the branch end.
        throw (T) thrown;
    }

    public e1(int kind, byte flag) {
        this.a_3 = kind;
        // Each kind sets only its own slots. Kind 7 gives JPEG at quality 100 for n, and kind 13
        // stores this process's uid for c. Kind 15 starts the byte count at 0, and kinds 9 and 17
        // and the default make the scratch holders that l, m and k cast c to.
        switch (kind) {
            case 6:
                this.b = 255;
                this.c = null;
                return;
            case 7:
                this.c = Bitmap.CompressFormat.JPEG;
                this.b = 100;
                return;
            case 9:
                this.c = new com.google.android.exoplayer2.util.t(8);
                return;
            case 13:
                this.b = android.os.Process.myUid();
                return;
            case 15:
                this.b = 0;
                return;
            case 17:
                this.c = new io.bidmachine.media3.common.util.p_2(8);
                return;
            default:
                this.c = new androidx.media3.common.util.v(8);
                return;
        }
    }

    /**
     * General form for the caller to choose: for example, a period with a track index for the
     * stream methods, or a bottom sheet with a target state for i.
     */
    public e1(int value, int kind, Object target) {
        this.a_3 = kind;
        this.c = target;
        this.b = value;
    }

    public e1(int value, ErrorListener listener) {
        // Kind 18 stores an int value together with an error listener.
        this.a_3 = 18;
        this.b = value;
        this.c = listener;
    }

    public e1(int mode) {
        // Kind 19 wraps the system resolver; mode picks the address family that lookup keeps.
        this.a_3 = 19;
        Dns dns = Dns.SYSTEM;
        this.b = mode;
        this.c = dns;
    }

    public e1(int kind, char flag) {
        super();
        // Sets only the kind, leaving b at 0 and c null.
        this.a_3 = kind;
    }

    @Override
    public void maybeThrowError() {
        try {
            switch (this.a_3) {
                case 3: {
                    androidx.media3.exoplayer.rtsp.RtspMediaSource$RtspPlaybackException error = ((androidx.media3.exoplayer.rtsp.t) this.c).l;
                    if (error != null) {
                        throw error;
                    }
                    return;
                }
                default: {
                    com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException error = ((com.google.android.exoplayer2.source.rtsp.q) this.c).l;
                    if (error != null) {
                        throw error;
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Passes the stored exception up as it is, instead of wrapping it in another type.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean i(View view) {
        ((BottomSheetBehavior) this.c).setState(this.b);
        return true;
    }

    public boolean e(String permission) {
        // True only when the context in c holds the permission; 0 is
        // PackageManager.PERMISSION_GRANTED.
        return androidx.core.content.a.checkSelfPermission((Context) this.c, permission) == 0;
    }

    public boolean j() {
        // A grant of either coarse or fine location is enough; coarse is checked first and
        // short-circuits.
        return this.e("android.permission.ACCESS_COARSE_LOCATION") || this.e("android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public List lookup(String hostname) throws UnknownHostException {
        // Resolves through the wrapped resolver first, so its UnknownHostException propagates
        // before any filtering happens.
        List<InetAddress> addresses = ((Dns) this.c).lookup(hostname);
        int mode = this.b;
        // The enum mapping turns mode into case 1, which keeps IPv6 addresses, or case 2, which
        // keeps IPv4. Any other mapped value throws NoWhenBranchMatchedException, and a filtered
        // result can be an empty list.
        switch (io.ipinfo.device.data.e.$EnumSwitchMapping$0[f.f(mode)]) {
            case 1: {
                ArrayList filtered = new ArrayList();
                for (InetAddress address : addresses) {
                    if (Inet6Address.class.isInstance(address)) {
                        filtered.add(address);
                    }
                }
                return filtered;
            }
            case 2: {
                ArrayList filtered = new ArrayList();
                for (InetAddress address : addresses) {
                    if (Inet4Address.class.isInstance(address)) {
                        filtered.add(address);
                    }
                }
                return filtered;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public com.bumptech.glide.load.engine.z n(com.bumptech.glide.load.engine.z resource, com.bumptech.glide.load.i options) {
        // Compresses the bitmap with format c and quality b, calls a() on the source resource,
        // then returns the bytes wrapped as a new resource.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.c, this.b, stream);
        resource.a();
        return new com.bumptech.glide.load.resource.bitmap.v(stream.toByteArray());
    }

    public synchronized void g() {
        // Synchronized so that concurrent increments of b are not lost.
        ++this.b;
    }

    public boolean h() {
        // True once c holds an object; kind 6 starts with c null.
        return ((com.airbnb.lottie.utils.a) this.c) != null;
    }

    // Reads a variable-length integer whose length is given by the leading bit of the first byte.
    public long k(androidx.media3.extractor.s input) {
        androidx.media3.common.util.v scratch = (androidx.media3.common.util.v) this.c;
        input.peekFully(scratch.a, 0, 1);
        int firstByte = scratch.a[0] & 0xff;
        // A zero first byte has no marker bit, so the method returns Long.MIN_VALUE and leaves b
        // unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // The zero bits before the first set bit give the number of extra bytes, at most 7. For
        // example, 0x41 has one, so one byte follows and mask ends at 0x40.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Clearing the marker bit keeps the remaining bits as the high part of the value.
        int value = firstByte & ~mask;
        input.peekFully(scratch.a, 1, extraBytes);
        int index = 0;
        // Each extra byte shifts the value left by 8 and is added in. For example, 0x41 0x02 gives
        // 1, then 0x102 = 258.
        while (index < extraBytes) {
            index++;
            value = (scratch.a[index] & 0xff) + (value << 8);
        }
        // peekFully does not advance the input, so b accumulates how many bytes the integers read
        // so far occupy. A 2-byte integer adds 2.
        this.b = extraBytes + 1 + this.b;
        return value;
    }

    /**
     * Decodes the same way as k over a different input and scratch type. The false argument means
     * running out of input mid-read is not allowed.
     */
    public long m(io.bidmachine.media3.extractor.g input) {
        io.bidmachine.media3.common.util.p_2 scratch = (io.bidmachine.media3.common.util.p_2) this.c;
        input.peekFully(scratch.a_3, 0, 1, false);
        int firstByte = scratch.a_3[0] & 0xff;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int value = firstByte & ~mask;
        input.peekFully(scratch.a_3, 1, extraBytes, false);
        int index = 0;
        while (index < extraBytes) {
            index++;
            value = (scratch.a_3[index] & 0xff) + (value << 8);
        }
        this.b = extraBytes + 1 + this.b;
        return value;
    }

    /**
     * Decodes the same way as k for ExoPlayer2 input, reading through the data array of the
     * scratch buffer.
     */
    public long l(com.google.android.exoplayer2.extractor.f input) {
        com.google.android.exoplayer2.util.t scratch = (com.google.android.exoplayer2.util.t) this.c;
        input.peekFully(scratch.g.getData(), 0, 1, false);
        int firstByte = scratch.g.getData()[0] & 0xff;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int value = firstByte & ~mask;
        input.peekFully(scratch.g.getData(), 1, extraBytes, false);
        int index = 0;
        while (index < extraBytes) {
            index++;
            value = (scratch.g.getData()[index] & 0xff) + (value << 8);
        }
        this.b = extraBytes + 1 + this.b;
        return value;
    }

    @Override
    public int skipData(long positionUs) {
        // Skips queued samples of track b up to positionUs and returns the count, which it also
        // passes to the queue. When the period flag q is set, it returns -3 and leaves the queue
        // untouched.
        switch (this.a_3) {
            case 3: {
                androidx.media3.exoplayer.rtsp.t period = (androidx.media3.exoplayer.rtsp.t) this.c;
                int track = this.b;
                int skipped;
                if (period.q) {
                    skipped = -3;
                } else {
                    androidx.media3.exoplayer.rtsp.s loadInfo = (androidx.media3.exoplayer.rtsp.s) period.e.get(track);
                    androidx.media3.exoplayer.source.b1 queue = loadInfo.c;
                    skipped = queue.s(positionUs, loadInfo.d);
                    queue.E(skipped);
                }
                return skipped;
            }
            default: {
                com.google.android.exoplayer2.source.rtsp.q period = (com.google.android.exoplayer2.source.rtsp.q) this.c;
                int track = this.b;
                int skipped;
                if (period.q) {
                    skipped = -3;
                } else {
                    com.google.android.exoplayer2.source.rtsp.p_2 loadInfo = (com.google.android.exoplayer2.source.rtsp.p_2) period.e.get(track);
                    com.google.android.exoplayer2.source.q0 queue = loadInfo.c;
                    skipped = queue.q(positionUs, loadInfo.d);
                    queue.B(skipped);
                }
                return skipped;
            }
        }
    }

    @Override
    public int d(com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper formatHolder,
            com.google.android.exoplayer2.decoder.d buffer, int flags) {
        com.google.android.exoplayer2.source.rtsp.q period = (com.google.android.exoplayer2.source.rtsp.q) this.c;
        int track = this.b;
        if (period.q) {
            return -3;
        }
        com.google.android.exoplayer2.source.rtsp.p_2 loadInfo = (com.google.android.exoplayer2.source.rtsp.p_2) period.e.get(track);
        return loadInfo.c.x(formatHolder, buffer, flags, loadInfo.d);
    }

    @Override
    public int f(android.support.v4.media.i formatHolder, androidx.media3.decoder.e buffer, int flags) {
        androidx.media3.exoplayer.rtsp.t period = (androidx.media3.exoplayer.rtsp.t) this.c;
        int track = this.b;
        if (period.q) {
            return -3;
        }
        androidx.media3.exoplayer.rtsp.s loadInfo = (androidx.media3.exoplayer.rtsp.s) period.e.get(track);
        return loadInfo.c.z(formatHolder, buffer, flags, loadInfo.d);
    }

    @Override
    public o v(long nanos, o start, o end, o velocity) {
        return ((ob) this.c).v(nanos, start, end, velocity);
    }

    @Override
    public boolean isReady() {
        switch (this.a_3) {
            case 3: {
                androidx.media3.exoplayer.rtsp.t period = (androidx.media3.exoplayer.rtsp.t) this.c;
                int track = this.b;
                if (!period.q) {
                    androidx.media3.exoplayer.rtsp.s loadInfo = (androidx.media3.exoplayer.rtsp.s) period.e.get(track);
                    if (loadInfo.c.u(loadInfo.d)) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                com.google.android.exoplayer2.source.rtsp.q period = (com.google.android.exoplayer2.source.rtsp.q) this.c;
                int track = this.b;
                if (!period.q) {
                    com.google.android.exoplayer2.source.rtsp.p_2 loadInfo = (com.google.android.exoplayer2.source.rtsp.p_2) period.e.get(track);
                    if (loadInfo.c.s(loadInfo.d)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public o o(long nanos, o start, o end, o velocity) {
        return ((ob) this.c).o(nanos, start, end, velocity);
    }

    // b holds the duration in milliseconds.
    @Override
    public long s(o start, o end, o velocity) {
        // Converts milliseconds to nanoseconds, so 300 gives 300,000,000. The long multiplier
        // keeps the product from overflowing int.
        return this.b * 1000000L;
    }

    /**
     * Reads total received and sent bytes for uid b, as set by kind 13. Either total can be
     * TrafficStats.UNSUPPORTED on devices that do not track it.
     */
    public androidx.media3.exoplayer.video.s c() {
        int uid = this.b;
        long receivedBytes = TrafficStats.getUidRxBytes(uid);
        long sentBytes = TrafficStats.getUidTxBytes(uid);
        return new androidx.media3.exoplayer.video.s(receivedBytes, sentBytes);
    }
}

/*
 * One class implements many unrelated callback and provider interfaces, and its single instance
 * field a_3 picks the variant where a method has more than one. It covers device traffic counters
 * read from TrafficStats, JSON and protobuf parsing helpers, a binder-to-interface lookup, a
 * run-once load guarded by two nested locks, a helper that moves a web view into a new frame, an
 * expired-token handler, and conversion of a native label asset into label data. t, u and v are
 * static helpers and w is a plain instance method; every other method is an interface override.
 * Most of the void callbacks are empty, and a(String) accepts everything.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.TrafficStats;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.explorestack.protobuf.adcom.Ad;
import com.explorestack.protobuf.adcom.NativeAssetPosition;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.resolver.di;
import com.ironsource.adqualitysdk.sdk.resolver.hc;
import com.ironsource.adqualitysdk.sdk.resolver.mh;
import com.ironsource.adqualitysdk.sdk.resolver.tf;
import com.ironsource.adqualitysdk.sdk.resolver.uf;
import com.ironsource.adqualitysdk.sdk.resolver.vh;
import com.ironsource.adqualitysdk.sdk.resolver.wh;
import com.ironsource.adqualitysdk.sdk.resolver.xb;
import com.cyleren.bj;
import com.cyleren.fa;
import com.cyleren.TrafficMetric;
import com.cyleren.TrafficNetwork;
import com.cyleren.TrafficDirection;
import com.cyleren.le;
import com.cyleren.DeviceState;
import com.cyleren.nj;
import com.cyleren.oj;
import com.cyleren.rk;
import com.cyleren.xc;
import com.cyleren.z1;
import com.tappx.ads.i2;

import io.bidmachine.BidToken;
import io.bidmachine.ExpirationListener;
import io.bidmachine.LabelData;
import io.bidmachine.PositionData;
import io.bidmachine.protobuf.rendering.RenderingTaskPermission;
import io.bidmachine.y0;
import io.bidmachine.z0;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class v implements com.google.android.exoplayer2.upstream.t, com.google.android.play.core.hsdp.service.l, wh, vh, tf, z1, com.cyleren.c, com.cyleren.tf, i2, com.tappx.a.i2, ExpirationListener, io.bidmachine.util.network.f {
    /**
     * Chooses the branch in m(): 2 reads the array entry as an int ad type, and any other value
     * reads it as a JSON object; the g constructor always sets 28, which takes the object branch.
     */
    public final int a_3;
    public static v b_3;

    public v(int i) {
        this.a_3 = i;
    }

    public v(g source) {
        this.a_3 = 28;
    }

    /**
     * Returns null for a null binder. If the binder's local interface in this process is already a
     * protocol.c, that object is returned. Otherwise the binder is wrapped in a new protocol.a.
     */
    @Override
    public Object h(IBinder iBinder) {
        int i = com.google.android.play.core.hsdp.protocol.b.a;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("");
        if (queryLocalInterface instanceof com.google.android.play.core.hsdp.protocol.c) {
            return (com.google.android.play.core.hsdp.protocol.c) queryLocalInterface;
        }
        return new com.google.android.play.core.hsdp.protocol.a(iBinder, "");
    }

    /**
     * Each DeviceState gets a new com.cyleren.u, told apart only by its int argument. The default
     * branch is reached only by an enum constant that has no case here, and it then throws
     * NoWhenBranchMatchedException.
     */
    public static rk t(DeviceState type) {
        switch (type) {
            case BATTERY_STATE:
                return new com.cyleren.u(5);
            case DEVICE_SHUTDOWN:
                return new com.cyleren.u(3);
            case POWER_STATE:
                return new com.cyleren.u(0);
            case SCREEN_STATE:
                return new com.cyleren.u(2);
            case RADIO_STATE:
                return new com.cyleren.u(4);
            case WIFI_SCAN:
                return new com.cyleren.u(1);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Calls target.k() first, then checks the conditions in list order and stops at the first one
     * whose b rejects the target, so later conditions are never evaluated; an empty list yields
     * true.
     */
    public static boolean u(le target, List conditions) {
        target.k();
        // Because of the unchecked cast, an element that is not an fa fails with
        // ClassCastException when the loop reaches it.
        for (fa condition : (List<fa>) conditions) {
            if (!condition.b(target)) {
                Objects.toString(condition.a());
                return false;
            }
        }
        return true;
    }

    // Detaches the web view from its current parent and wraps it in a full-size frame.
    public static FrameLayout v(Context context, WebView view) {
        // Only a ViewGroup parent can release the view. A view that still has a parent cannot be
        // added to the new frame, because addView throws IllegalStateException in that case.
        ViewParent parent = view.getParent();
        ViewGroup group;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(view);
        }
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setVisibility(View.VISIBLE);
        FrameLayout layout = new FrameLayout(context);
        // MATCH_PARENT in both directions makes the web view fill the returned frame.
        layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * Reads the whole response body, closes the stream and parses the bytes as a
     * RenderingTaskPermission protobuf message. A parse failure surfaces as the protobuf library's
     * IOException subclass.
     */
    @Override
    public Object i(final HttpURLConnection httpURLConnection) throws IOException {
        final InputStream inputStream = httpURLConnection.getInputStream();
        byte[] bytes;
        try {
            bytes = com.android.billingclient.ktx.a.y(inputStream);
        } catch (final Throwable exception) {
            try {
                throw exception;
            } finally {
                // On a read failure, the stream and the throwable are passed to c.h before the
                // original throwable propagates, so the close call on the success path below is
                // skipped.
                com.bumptech.glide.c.h(inputStream, exception);
            }
        }
        inputStream.close();
        return RenderingTaskPermission.parseFrom(bytes);
    }

    /**
     * optString returns an empty string rather than null when key s is absent, so mh.a always gets
     * a non-null argument.
     */
    @Override
    public Object b(final String s, final JSONObject jsonObject) {
        return mh.a(jsonObject.optString(s));
    }

    /**
     * Uses equals rather than isAssignableFrom, so only an item whose type is exactly
     * WebChromeClient matches, not a subclass.
     */
    @Override
    public boolean p(final uf filterItem) {
        return WebChromeClient.class.equals(filterItem.n0().getType());
    }

    /**
     * Ignores its argument, as do c, j, k, l, n, o, q and r below.
     */
    @Override
    public void a(final Object value) {
    }

    @Override
    public void c(final bj value) {
    }

    /**
     * Does nothing, so a load that has already started runs to completion.
     */
    @Override
    public void cancelLoad() {
    }

    /**
     * These are device-wide counters since boot from TrafficStats: VM and d give all transmitted
     * and received bytes, and e and g give the received and transmitted bytes of one uid.
     */
    @Override
    public long VM() {
        return TrafficStats.getTotalTxBytes();
    }

    @Override
    public long d() {
        return TrafficStats.getTotalRxBytes();
    }

    @Override
    public long e(final int n) {
        return TrafficStats.getUidRxBytes(n);
    }

    /**
     * Total traffic for the uid, received plus transmitted.
     */
    @Override
    public long f(final int n) {
        final long uidRxBytes = TrafficStats.getUidRxBytes(n);
        return TrafficStats.getUidTxBytes(n) + uidRxBytes;
    }

    @Override
    public long g(final int n) {
        return TrafficStats.getUidTxBytes(n);
    }

    @Override
    public void j(final nj value) {
    }

    @Override
    public void k(final bj value) {
    }

    @Override
    public void l(final nj value) {
    }

    /**
     * Runs the offset computation at most once. The outer lock stops concurrent callers from
     * computing it twice, and the inner lock is held only while reading or publishing the flag and
     * value, not while a.a() runs.
     */
    @Override
    public void load() throws IOException {
        final Object outerLock = a.h;
        synchronized (outerLock) {
            final Object innerLock = a.i;
            synchronized (innerLock) {
                // A caller that finds j already set returns without calling a.a() again.
                if (a.j) {
                    return;
                }
            }
            final long offset = a.a();
            synchronized (innerLock) {
                // k and j are written together under the inner lock, so any reader that takes that
                // lock sees both or neither.
                a.k = offset;
                a.j = true;
            }
        }
    }

    /**
     * Converts one JSONArray entry, picking the form by a_3.
     */
    @Override
    public Object m(final JSONArray array, final int index) {
        switch (a_3) {
            case 2:
                // optInt returns 0 for a missing or non-numeric entry, and that 0 is passed to
                // fromInt.
                return ISAdQualityAdType.fromInt(array.optInt(index));
            default: {
                // Every key below is produced at run time by xb.c from an index made of a base
                // number adjusted by the sign of a system value, and the key is then interned.
                final JSONObject json = array.optJSONObject(index);
                final xb result = new xb();
                // Defaults to UNKNOWN and is replaced only when the type string read below is
                // non-empty.
                result.b = ISAdQualityAdType.UNKNOWN;
                final long uptimeMillis = SystemClock.uptimeMillis();
                result.a_3 = hc.a(json.optString(xb.c((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126,
                        "").intern()));
                final long uptimeMillis1 = SystemClock.uptimeMillis();
                final String typeValue = hc.a(json.optString(xb.c((uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 126,
                        "").intern()));
                if (!TextUtils.isEmpty(typeValue)) {
                    // Integer.parseInt throws NumberFormatException for a non-empty string that is
                    // not a decimal int, and the exception propagates out of m.
                    result.b = ISAdQualityAdType.fromInt(Integer.parseInt(typeValue));
                }
                final float scrollFriction = ViewConfiguration.getScrollFriction();
                result.c = json.optJSONObject(xb.c(128
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        "").intern());
                result.d = di.F(json,
                        xb.c(ExpandableListView.getPackedPositionGroup(0L) + 127,
                        "").intern(), new ArrayList<>());
                result.e = hc.a(json.optString(xb.c(TextUtils.indexOf("", '0', 0) + 128,
                        "").intern()));
                final float maxVolume = AudioTrack.getMaxVolume();
                result.f = hc.a(json.optString(xb.c(128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        "").intern()));
                return result;
            }
        }
    }

    /**
     * Accepts every string.
     */
    @Override
    public boolean a(final String s) {
        return true;
    }

    @Override
    public void n(final oj value) {
    }

    @Override
    public void o(final xc value) {
    }

    /**
     * Handles an expired token: it hands the token, wrapped in a y0, to core.a.b, then passes the
     * token's id to z0.c, and destroys its ad request only after the id has been read.
     */
    @Override
    public void onExpired(final Object o) {
        final BidToken bidToken = (BidToken) o;
        io.bidmachine.core.a.b("", new y0(bidToken, 1));
        z0.c(bidToken.getId());
        bidToken.destroyAdRequest();
    }

    @Override
    public void q(final xc value) {
    }

    @Override
    public void r(final oj value) {
    }

    /**
     * Maps each network, direction and metric combination to a TrafficStats counter. Every branch
     * either returns a value or throws NoWhenBranchMatchedException, which only an enum constant
     * without a case can reach.
     */
    @Override
    public Long s(final TrafficNetwork network, final TrafficDirection direction, final TrafficMetric metric) {
        switch (network) {
            case CELL:
                switch (direction) {
                    case TX:
                        switch (metric) {
                            case BYTES:
                                return TrafficStats.getMobileTxBytes();
                            case PACKETS:
                                return TrafficStats.getMobileTxPackets();
                            // Dropped counts are not read from TrafficStats; they are reported as
                            // 0 for every network and direction.
                            case DROPPED:
                                return 0L;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    case RX:
                        switch (metric) {
                            case BYTES:
                                return TrafficStats.getMobileRxBytes();
                            case PACKETS:
                                return TrafficStats.getMobileRxPackets();
                            case DROPPED:
                                return 0L;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case WIFI:
                switch (direction) {
                    case TX:
                        switch (metric) {
                            case BYTES:
                                // Wi-Fi is whatever is not mobile. For example, with 10,000 bytes
                                // sent in total and 4,000 over mobile, 6,000 is reported, so
                                // traffic on any other non-mobile interface is counted here too.
                                return TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes();
                            case PACKETS:
                                return TrafficStats.getTotalTxPackets() - TrafficStats.getMobileTxPackets();
                            case DROPPED:
                                return 0L;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    case RX:
                        switch (metric) {
                            case BYTES:
                                return TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes();
                            case PACKETS:
                                return TrafficStats.getTotalRxPackets() - TrafficStats.getMobileRxPackets();
                            case DROPPED:
                                return 0L;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Returns null when the position is unsupported or the image content cannot be decoded.
    public LabelData w(final Ad.Display.Native.Asset.LabelAsset labelAsset) {
        // Any throwable from the asset getters or from decoding is caught by the outer handler,
        // which leaves labelData null.
        LabelData labelData = null;
        try {
            final NativeAssetPosition pos = labelAsset.getPos();
            PositionData positionData;
            try {
                switch (pos) {
                    case ASSET_POSITION_TOP_LEFT:
                        positionData = PositionData.TopLeft;
                        break;
                    case ASSET_POSITION_TOP_RIGHT:
                        positionData = PositionData.TopRight;
                        break;
                    case ASSET_POSITION_BOTTOM_LEFT:
                        positionData = PositionData.BottomLeft;
                        break;
                    case ASSET_POSITION_BOTTOM_RIGHT:
                        positionData = PositionData.BottomRight;
                        break;
                    default:
                        // Positions other than the four corners give no position and therefore a
                        // null result.
                        positionData = null;
                        break;
                }
            } catch (final Throwable exception) {
                // An exception while switching on the position, such as a null pos, also ends in a
                // null position and so a null result.
                positionData = null;
            }
            if (positionData != null) {
                // The content string is turned into bytes with the charset held in kotlin.text.a.a
                // before Base64 decoding.
                final byte[] bytes = labelAsset.getContent().getBytes(kotlin.text.a.a);
                byte[] decoded = null;
                try {
                    // Flag 2 is Base64.NO_WRAP. Malformed input makes decode throw
                    // IllegalArgumentException, which is swallowed and leaves decoded null.
                    decoded = Base64.decode(bytes, 2);
                } catch (final Throwable exception) {
                }
                if (decoded != null) {
                    // decodeByteArray returns null for bytes it cannot decode as an image, and
                    // that null bitmap is still stored in the returned LabelData.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                    labelData = new LabelData(labelAsset.getW(), labelAsset.getH(), bitmap, positionData);
                }
            }
        } catch (final Throwable exception) {
        }
        return labelData;
    }
}

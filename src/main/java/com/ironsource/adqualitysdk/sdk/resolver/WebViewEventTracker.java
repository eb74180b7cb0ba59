/*
 * Turns web view callbacks into named events sent through AdSession2. Callbacks whose arguments
 * arrive as Objects cast them and delegate to a typed callback, for example onRenderStart to
 * onLongPress, onPause to onDoubleTap and onShare to onNavigate. Typed callbacks decode an event
 * suffix with decodeString and hand it to dispatchEvent. dispatchEvent adds a common prefix and
 * sends the name with the JSON payload, web view, extra object and view. The static counters
 * lastIndex and nextIndex are rewritten around each callback and shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

public final class WebViewEventTracker extends ArgumentReader {
    /**
     * Both counters are static, so all instances and threads overwrite each other's values. Every
     * update is a non-negative sum taken mod 128, which keeps both in 0..127.
     */
    public static int lastIndex;
    public static int nextIndex = 1;
    /**
     * Passed to AdSession2.send with every event this tracker dispatches.
     */
    public boolean isSilent;
    /**
     * Session handed to AdSession2.send; it is read on each dispatch rather than captured.
     */
    public AdSession2 sender;

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onTap(JSONObject json, WebView webView, View view) {
        nextIndex = (lastIndex + 111) % 128;
        // The key is 9150 moved by the sign of the boot-time clock, one of -1, 0 or 1, and no
        // extra object is sent for a tap.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        dispatchEvent(decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9150, "").intern(), json, webView, null, view);
        nextIndex = (lastIndex + 59) % 128;
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onLongPress(JSONObject json, WebView webView, View view) {
        int counter = nextIndex + 91;
        lastIndex = counter % 128;
        // The counter's parity chooses between two decode keys: with nextIndex 1 the counter is
        // 92, which is even, so the second key is used.
        if (counter % 2 != 0) {
            dispatchEvent(decodeString(11789 << MotionEvent.axisFromString(""), "").intern(), json, webView, null, view);
            return;
        }
        dispatchEvent(decodeString(22228 - MotionEvent.axisFromString(""), "").intern(), json, webView, null, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onScroll(JSONObject json, WebView webView, TouchEvent touchEvent, View view) {
        nextIndex = (lastIndex + 105) % 128;
        // A scroll is the one typed event that forwards the touch event as its extra object.
        dispatchEvent(decodeString(Color.alpha(0) + 2917, "").intern(), json, webView, touchEvent, view);
        int counter = nextIndex + 43;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onDoubleTap(JSONObject json, WebView webView, View view) {
        int counter = nextIndex + 91;
        lastIndex = counter % 128;
        // Both keys start from 61583 and differ only in how the thread id is folded in: divided by
        // 53 or shifted right by 22.
        if (counter % 2 != 0) {
            dispatchEvent(decodeString(android.os.Process.myTid() / 53 + 61583, "").intern(), json, webView, null, view);
        } else {
            dispatchEvent(decodeString(61583 - (android.os.Process.myTid() >> 22), "").intern(), json, webView, null, view);
        }
        int nextCounter = lastIndex + 11;
        nextIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onNavigate(JSONObject json, WebView webView, Object obj, View view) {
        nextIndex = (lastIndex + 39) % 128;
        // The navigation extra is passed through unchanged as the event's third argument.
        dispatchEvent(decodeString(46261 - TextUtils.indexOf("", "", 0, 0), "").intern(), json, webView, obj, view);
        int counter = nextIndex + 23;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onPageLoaded(JSONObject json, WebView webView, Object extra, Object host) {
        int counter = lastIndex + 55;
        nextIndex = counter % 128;
        int parity = counter % 2;
        // The host must be a View here, unlike the Activity host of ActivityEventBridge; any other
        // type throws ClassCastException.
        onPageVisible(json, webView, extra, (View) host);
        if (parity == 0) {
            throw null;
        }
        int nextCounter = nextIndex + 115;
        lastIndex = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            int quotient = 22 / 0;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onRenderStart(JSONObject json, Object webView, Object host) {
        int counter = lastIndex + 125;
        nextIndex = counter % 128;
        int parity = counter % 2;
        // Render start reuses onLongPress, so both callbacks produce the same event names.
        onLongPress(json, (WebView) webView, (View) host);
        if (parity == 0) {
            throw null;
        }
        lastIndex = (nextIndex + 45) % 128;
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onMediaEvent(JSONObject json, Object webView, TouchEvent event, Object host) {
        lastIndex = (nextIndex + 33) % 128;
        // Media events reuse onScroll, so the TouchEvent reaches the session as the extra
        // argument.
        onScroll(json, (WebView) webView, event, (View) host);
        int counter = nextIndex + 19;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onClickEvent(JSONObject json, Object webView, Object host) {
        int counter = nextIndex + 113;
        lastIndex = counter % 128;
        int parity = counter % 2;
        // Click events are reported through onKeyDown and share its event names.
        onKeyDown(json, (WebView) webView, (View) host);
        if (parity != 0) {
            throw null;
        }
        nextIndex = (lastIndex + 103) % 128;
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onKeyDown(JSONObject json, WebView webView, View view) {
        int counter = lastIndex + 47;
        nextIndex = counter % 128;
        if (counter % 2 == 0) {
            // The counter parity again picks one of two keys: with lastIndex 0 the counter is 47,
            // which is odd, so the second key is used.
            dispatchEvent(decodeString(8695 >>> (KeyEvent.getMaxKeyCode() >>> 119), "").intern(), json, webView, null, view);
        } else {
            dispatchEvent(decodeString(3989 - (KeyEvent.getMaxKeyCode() >> 16), "").intern(), json, webView, null, view);
        }
        nextIndex = (lastIndex + 11) % 128;
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onPageVisible(JSONObject json, WebView webView, Object obj, View view) {
        lastIndex = (nextIndex + 7) % 128;
        dispatchEvent(decodeString((android.os.Process.myTid() >> 22) + 34781, "").intern(), json, webView, obj, view);
        int counter = lastIndex + 115;
        nextIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onViewAttached(JSONObject json, WebView webView, Object host) {
        lastIndex = (nextIndex + 125) % 128;
        // Attachment reuses onTap, so it is sent with a null extra object.
        onTap(json, webView, (View) host);
        int counter = lastIndex + 113;
        nextIndex = counter % 128;
        if (counter % 2 == 0) {
            int quotient = 34 / 0;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onPause(JSONObject json, Object webView, Object host) {
        int counter = lastIndex + 55;
        nextIndex = counter % 128;
        int parity = counter % 2;
        // Pause reuses onDoubleTap's event names.
        onDoubleTap(json, (WebView) webView, (View) host);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * The full name is a decoded prefix followed by eventName. The arguments go as a fixed-size
     * list in the order json, webView, obj, view, which may hold nulls. The fourth send argument
     * is always false.
     */
    public final void dispatchEvent(String eventName, JSONObject json, WebView webView, Object obj, View view) {
        String prefix = decodeString(View.combineMeasuredStates(0, 0) + 13229, "").intern();
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(eventName);
        String fullName = builder.toString();
        AdSession2.send(sender, fullName, isSilent, false, Arrays.asList(json, webView, obj, view));
        lastIndex = (nextIndex + 7) % 128;
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onShare(JSONObject json, Object webView, Object extra, Object host) {
        int counter = nextIndex + 43;
        lastIndex = counter % 128;
        int parity = counter % 2;
        // Share reuses onNavigate, forwarding the extra object unchanged.
        onNavigate(json, (WebView) webView, extra, (View) host);
        if (parity != 0) {
            throw null;
        }
        lastIndex = (nextIndex + 51) % 128;
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onVisibilityChanged(JSONObject json, Object webView, Object host) {
        int counter = nextIndex + 7;
        lastIndex = counter % 128;
        int parity = counter % 2;
        // Visibility changes reuse onVisibilityEvent's event name.
        onVisibilityEvent(json, (WebView) webView, (View) host);
        if (parity != 0) {
            throw null;
        }
        int nextCounter = nextIndex + 23;
        lastIndex = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            throw null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.ArgumentReader
    public final void onVisibilityEvent(JSONObject json, WebView webView, View view) {
        lastIndex = (nextIndex + 73) % 128;
        float maxVolume = AudioTrack.getMaxVolume();
        // The key is 27734 minus the sign of the maximum track volume, one of -1, 0 or 1.
        dispatchEvent(decodeString(27734 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "").intern(), json, webView, null, view);
        int counter = lastIndex + 89;
        nextIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string with a position-dependent XOR key.
    public static String decodeString(int key, String encoded) {
        // The shared static keyIndex and charIndex hold the loop state, so the lock keeps
        // concurrent callers from interleaving. Only the low 16 bits of key times position and of
        // the long constant survive the char cast. With key 3, the char at position 2 is XORed
        // with 6 and with the constant's low bits.
        char[] source = encoded.toCharArray();
        synchronized (ActionDispatcher.hashLock) {
            ActionDispatcher.keyIndex = key;
            char[] decoded = new char[source.length];
            ActionDispatcher.charIndex = 0;
            while (ActionDispatcher.charIndex < source.length) {
                decoded[ActionDispatcher.charIndex] = (char) ((source[ActionDispatcher.charIndex] ^ (ActionDispatcher.keyIndex * ActionDispatcher.charIndex)) ^ 0x3048746f7febcf22L);
                ActionDispatcher.charIndex++;
            }
            return new String(decoded);
        }
    }
}

/*
 * Acts as one ApiCallHandler whose product is picked by the kind value fixed at construction: kind
 * 0 turns a WeakHashMap argument into a FormatLoader for an AdClassRegistry owner, kind 1 turns a
 * VideoAdListener into a ClassEntry for a HyBidClassLoader owner, and every other kind turns a
 * WebViewApp into a WebAppImpl for a UnityAdsBridge owner. The owner field has to be set to the
 * matching type before invoke runs. Each branch also advances the static counters of that owner
 * class modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.unity3d.services.core.webview.WebViewApp;

import java.util.ArrayList;
import java.util.WeakHashMap;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class AdObjectFactory implements ApiCallHandler {
    /**
     * Set from outside after construction; its runtime type must match kind, since invoke casts it
     * without a check and a mismatch throws ClassCastException.
     */
    public BaseAdapter2 owner;
    public final int kind;

    public AdObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(ArrayList args, SecureStorage callback) {
        // Each branch reads only args.get(0), so an empty list throws IndexOutOfBoundsException,
        // and each passes the callback on unchanged to the object it builds.
        switch (kind) {
            case 0:
                {
                    AdClassRegistry registry = (AdClassRegistry) this.owner;
                    WeakHashMap map = (WeakHashMap) args.get(0);
                    int n = AdClassRegistry.stateBase + 39;
                    AdClassRegistry.stateCursor = n % 128;
                    if (n % 2 != 0) {
                        new FormatLoader(registry, map, callback);
                        AdClassRegistry.stateBase = (AdClassRegistry.stateCursor + 35) % 128;
                        throw null;
                    }
                    FormatLoader loader = new FormatLoader(registry, map, callback);
                    int next = AdClassRegistry.stateCursor + 49;
                    AdClassRegistry.stateBase = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    return loader;
                }
            case 1:
                {
                    HyBidClassLoader loader = (HyBidClassLoader) this.owner;
                    VideoAdListener listener = (VideoAdListener) args.get(0);
                    HyBidClassLoader.state = (HyBidClassLoader.nextState + 51) % 128;
                    ClassEntry entry = new ClassEntry(loader, listener, callback);
                    int n = (HyBidClassLoader.state = (HyBidClassLoader.nextState + 43) % 128) + 41;
                    HyBidClassLoader.nextState = n % 128;
                    if (n % 2 != 0) {
                        int trap = 64 / 0;
                    }
                    return entry;
                }
            default:
                {
                    UnityAdsBridge bridge = (UnityAdsBridge) this.owner;
                    Object app = args.get(0);
                    WebAppImpl instance = new WebAppImpl(bridge, (WebViewApp) app, callback);
                    int n = UnityAdsBridge.nextState + 67;
                    UnityAdsBridge.state = n % 128;
                    if (n % 2 == 0) {
                        int trap = 66 / 0;
                    }
                    return instance;
                }
        }
    }
}

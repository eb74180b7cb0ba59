package android.support.v4.media;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.appcompat.app.d0;
import androidx.appcompat.app.i0;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;
import com.google.android.exoplayer2.util.h;
import com.ironsource.adqualitysdk.sdk.resolver.di;
import com.ironsource.adqualitysdk.sdk.resolver.pi;
import com.ironsource.adqualitysdk.sdk.resolver.th;
import com.ironsource.adqualitysdk.sdk.resolver.yf;
import com.ironsource.adqualitysdk.sdk.resolver.yi;

import io.bidmachine.iab.mraid.m0;
import io.bidmachine.media3.exoplayer.f;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.modules.SerializersModule;

import nl.adaptivity.xmlutil.serialization.c0;
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor;

import org.json.JSONException;
import org.json.JSONObject;

// R8 merged several classes into this one: each subclass implements only the members of its own
// class, so the others have plain bodies here (nothing, 0, 1 for a span size, null) instead of being
// abstract, which no subclass could satisfy.
public abstract class d implements ModelLoaderFactory, pi {
    public static int c_3 = 0;
    public static int d_3 = 1;
    public Object a_3;
    public Object b_3;

    public d(Context context) {
        this.a_3 = context;
    }

    public d(int kind) {
        switch (kind) {
            case 3:
                this.b_3 = new int[2];
                return;
            case 4:
                this.a_3 = new SparseIntArray();
                this.b_3 = new SparseIntArray();
                return;
            case 7:
                this.b_3 = new h(6);
                return;
            case 9:
                this.a_3 = new ConcurrentHashMap();
                this.b_3 = new m0(10);
                return;
            default:
                this.a_3 = new c(this);
                return;
        }
    }

    public d() {
    }

    public d(Context context, Class cls) {
        this.a_3 = context;
        this.b_3 = cls;
    }

    public d(c0 config, XmlDescriptor descriptor) {
        this.b_3 = config;
        this.a_3 = descriptor;
    }

    public d(i0 delegate) {
        this.b_3 = delegate;
    }

    // Decodes an obfuscated string, two characters per block
    public static String T(int length, String str) {
        char[] chars = str.toCharArray();
        synchronized (di.F) {
            char[] result = new char[chars.length];
            di.E = 0;
            char[] block = new char[2];
            while (true) {
                int position = di.E;
                if (position >= chars.length) {
                    return new String(result, 0, length);
                }
                block[0] = chars[position];
                block[1] = chars[position + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    second = (char) (second - (((first + sum) ^ ((first << 4) + 55970)) ^ ((first >>> 5) + 37536)));
                    block[1] = second;
                    block[0] = (char) (first - (((second >>> 5) + 51213) ^ ((second + sum) ^ ((second << 4) + 31722))));
                    sum -= 40503;
                }
                int next = di.E;
                result[next] = block[0];
                result[next + 1] = block[1];
                di.E = next + 2;
            }
        }
    }

    // Decodes an obfuscated string with a position-dependent XOR key
    public static String N(String str, int key) {
        char[] chars = str.toCharArray();
        synchronized (com.ironsource.adqualitysdk.sdk.i.a.v) {
            com.ironsource.adqualitysdk.sdk.i.a.u = key;
            char[] result = new char[chars.length];
            com.ironsource.adqualitysdk.sdk.i.a.t = 0;
            while (true) {
                int index = com.ironsource.adqualitysdk.sdk.i.a.t;
                if (index >= chars.length) {
                    return new String(result);
                }
                result[index] = (char) (chars[index] ^ (com.ironsource.adqualitysdk.sdk.i.a.u * index) ^ 0x924090d240c770deL);
                com.ironsource.adqualitysdk.sdk.i.a.t = index + 1;
            }
        }
    }

    public int u() {
        return 0;
    }

    // Index of the row that the item at position falls into
    public int B(int position, int spanCount) {
        int size = D(position);
        int span = 0;
        int group = 0;
        for (int i = 0; i < position; i++) {
            int itemSize = D(i);
            span += itemSize;
            if (span == spanCount) {
                group++;
                span = 0;
            } else if (span > spanCount) {
                group++;
                span = itemSize;
            }
        }
        return (span + size > spanCount ? group + 1 : group);
    }

    public IntentFilter r() {
        return null;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        Class cls = (Class) this.b_3;
        // The served loader's constructor is not public: its factory for this data class builds it.
        ModelLoaderFactory served = cls == java.io.InputStream.class ? new QMediaStoreUriLoader.InputStreamFactory((Context) this.a_3)
                : new QMediaStoreUriLoader.FileDescriptorFactory((Context) this.a_3);
        return served.build(factory);
    }

    // The factory holds nothing to release.
    @Override
    public void teardown() {
    }

    public void F() {
        ((SparseIntArray) this.a_3).clear();
    }

    public void G() {
    }

    public String E(String key) {
        return ((m0) this.b_3).m(z(key, null));
    }

    @Override
    public void n(JSONObject payload, Object target, Object data, Object source) {
        d_3 = (c_3 + 85) % 128;
        S(payload, source);
        R(N("", 6733 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), payload);
        P().n(payload, target, data, source);
        c_3 = (d_3 + 121) % 128;
    }

    @Override
    public void g(JSONObject payload, Object target, Object source) {
        int length;
        int state = d_3 + 11;
        c_3 = state % 128;
        if (state % 2 != 0) {
            S(payload, source);
            length = 86 << ExpandableListView.getPackedPositionType(1L);
        } else {
            S(payload, source);
            length = 14 - ExpandableListView.getPackedPositionType(0L);
        }
        R(T(length, "").intern(), payload);
        P().g(payload, target, source);
    }

    @Override
    public void d(JSONObject payload, Object target, Object source) {
        String name;
        int state = d_3 + 105;
        c_3 = state % 128;
        if (state % 2 != 0) {
            S(payload, source);
            name = N("", 39883 << TextUtils.getOffsetBefore("", 0));
        } else {
            S(payload, source);
            name = N("", 39883 - TextUtils.getOffsetBefore("", 0));
        }
        R(name.intern(), payload);
        P().d(payload, target, source);
        d_3 = (c_3 + 19) % 128;
    }

    @Override
    public void p(JSONObject payload, Object target, Object source) {
        int length;
        int state = d_3 + 85;
        c_3 = state % 128;
        if (state % 2 != 0) {
            S(payload, source);
            length = 122 << ExpandableListView.getPackedPositionGroup(1L);
        } else {
            S(payload, source);
            length = 9 - ExpandableListView.getPackedPositionGroup(0L);
        }
        R(T(length, "").intern(), payload);
        P().p(payload, target, source);
        d_3 = (c_3 + 109) % 128;
    }

    @Override
    public void l(JSONObject payload, Object target, Object source) {
        String name;
        int state = d_3 + 73;
        c_3 = state % 128;
        if (state % 2 != 0) {
            S(payload, source);
            name = N("", 60589 % KeyEvent.normalizeMetaState(1));
        } else {
            S(payload, source);
            name = N("", KeyEvent.normalizeMetaState(0) + 60589);
        }
        R(name.intern(), payload);
        P().l(payload, target, source);
        d_3 = (c_3 + 37) % 128;
    }

    @Override
    public void f(JSONObject payload, Object target, yi info, Object source) {
        int key;
        int state = c_3 + 115;
        d_3 = state % 128;
        if (state % 2 == 0) {
            S(payload, source);
            key = 47858 << TextUtils.indexOf("", '[', 0);
        } else {
            S(payload, source);
            key = TextUtils.indexOf("", '0', 0) + 47858;
        }
        R(N("", key).intern(), payload);
        P().f(payload, target, info, source);
    }

    @Override
    public void j(JSONObject payload, WebView webView, Object source) {
        String name;
        int state = d_3 + 27;
        c_3 = state % 128;
        if (state % 2 != 0) {
            S(payload, source);
            name = N("", 53101 * (ViewConfiguration.getMaximumDrawingCacheSize() % 98));
        } else {
            S(payload, source);
            name = N("", 53101 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        }
        R(name.intern(), payload);
        P().j(payload, webView, source);
    }

    @Override
    public void c(JSONObject payload, WebView webView, Object target, Object source) {
        c_3 = (d_3 + 11) % 128;
        S(payload, source);
        R(T((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11, "").intern(), payload);
        P().c(payload, webView, target, source);
        d_3 = (c_3 + 89) % 128;
    }

    // The listener set through Q, or the stored fallback when none is set
    public pi P() {
        int counter = d_3;
        int state = counter + 37;
        c_3 = state % 128;
        if (state % 2 != 0) {
            pi listener = (pi) this.a_3;
            int unused = 63 / 0;
            if (listener != null) {
                return (pi) this.a_3;
            }
        } else if ((pi) this.a_3 != null) {
            return (pi) this.a_3;
        }
        h fallback = (h) this.b_3;
        counter += 21;
        c_3 = counter % 128;
        return fallback;
    }

    public int[] K(int position) {
        return null;
    }

    public boolean v(String key, boolean fallback) {
        m0 delegate = (m0) this.b_3;
        Object value = z(key, fallback);
        f converter = (f) delegate.b;
        Boolean result = null;
        if (value != null) {
            Boolean direct = value instanceof Boolean ? (Boolean) value : null;
            if (direct != null) {
                result = direct;
            } else {
                String text = converter.k(value);
                if (text != null) {
                    try {
                        result = Boolean.valueOf(text);
                    } catch (Exception e) {
                        io.bidmachine.core.a.i(e);
                    }
                }
            }
        }
        return result != null ? result : fallback;
    }

    public int x(String key) {
        m0 delegate = (m0) this.b_3;
        Object value = z(key, 0);
        f converter = (f) delegate.b;
        Integer result = null;
        if (value != null) {
            Integer direct = converter.j(value);
            if (direct != null) {
                result = direct;
            } else {
                Double asDouble = value instanceof Double ? (Double) value : null;
                if (asDouble != null) {
                    result = asDouble.intValue();
                } else {
                    Float asFloat = converter.i(value);
                    if (asFloat != null) {
                        result = asFloat.intValue();
                    } else {
                        String text = converter.k(value);
                        if (text != null) {
                            try {
                                result = Integer.valueOf(text);
                            } catch (Exception e) {
                                io.bidmachine.core.a.i(e);
                            }
                        }
                    }
                }
            }
        }
        return result != null ? result : 0;
    }

    public synchronized JSONObject M() {
        return (JSONObject) this.a_3;
    }

    public SerializersModule getSerializersModule() {
        return ((c0) this.b_3).a;
    }

    public void H() {
    }

    public void Q(pi listener) {
        int state = d_3 + 25;
        c_3 = state % 128;
        if (state % 2 != 0) {
            this.a_3 = listener;
            throw null;
        } else {
            this.a_3 = listener;
        }
    }

    public MenuItem y(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportItem = (SupportMenuItem) menuItem;
        if (((SimpleArrayMap) this.b_3) == null) {
            this.b_3 = new SimpleArrayMap(0);
        }
        MenuItem cached = (MenuItem) ((SimpleArrayMap) this.b_3).get(supportItem);
        MenuItem wrapped = cached;
        if (cached == null) {
            MenuItemWrapperICS wrapper = new MenuItemWrapperICS((Context) this.a_3, supportItem);
            ((SimpleArrayMap) this.b_3).put(supportItem, wrapper);
            wrapped = wrapper;
        }
        return wrapped;
    }

    public void I() {
    }

    public void J() {
    }

    public String U(Object value) {
        return null;
    }

    public synchronized void O(JSONObject payload) {
        this.a_3 = payload;
    }

    public int D(int position) {
        return 1;
    }

    public int[] t(int position) {
        return null;
    }

    public void R(String name, JSONObject payload) {
        String tag = T(TextUtils.lastIndexOf("", '0') + 15, "").intern();
        T((android.os.Process.myPid() >> 22) + 3, "").intern();
        di.k(tag, payload);
        int state = d_3 + 75;
        c_3 = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    // Re-registers the receiver for the filter's actions, if there are any
    public void L() {
        q();
        IntentFilter filter = r();
        if (filter.countActions() == 0) {
            return;
        }
        if ((d0) this.a_3 == null) {
            this.a_3 = new d0(this, 0);
        }
        ((i0) this.b_3).k.registerReceiver((d0) this.a_3, filter);
    }

    public void q() {
        d0 receiver = (d0) this.a_3;
        if (receiver != null) {
            try {
                ((i0) this.b_3).k.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // the receiver was not registered
            }
            this.a_3 = null;
        }
    }

    public int[] A(int first, int second) {
        if (first < 0 || second < 0 || first == second) {
            return null;
        }
        int[] pair = (int[]) this.b_3;
        pair[0] = first;
        pair[1] = second;
        return pair;
    }

    // Offset of the item at position within its row
    public int C(int position, int spanCount) {
        int size = D(position);
        if (size == spanCount) {
            return 0;
        }
        int span = 0;
        for (int i = 0; i < position; i++) {
            int itemSize = D(i);
            span += itemSize;
            if (span == spanCount) {
                span = 0;
            } else if (span > spanCount) {
                span = itemSize;
            }
        }
        return span + size > spanCount ? 0 : span;
    }

    public void S(JSONObject payload, Object source) {
        try {
            if (!payload.has(yf.e)) {
                int state = c_3 + 121;
                d_3 = state % 128;
                if (state % 2 == 0) {
                    payload.put(yf.e, U(source));
                    throw null;
                } else {
                    payload.put(yf.e, U(source));
                }
            }
            if (!payload.has(yf.f)) {
                int state = d_3 + 11;
                c_3 = state % 128;
                if (state % 2 != 0) {
                    payload.put(yf.f, th.e());
                    throw null;
                } else {
                    payload.put(yf.f, th.e());
                }
            }
        } catch (JSONException e) {
            di.H(T(14 + TextUtils.getCapsMode("", 0, 0), "").intern(), T((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25, "").intern());
        }
    }

    public Object z(Object key, Object fallback) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.a_3;
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return fallback;
    }
}

package com.ironsource.adqualitysdk.sdk.resolver;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class FallbackResolverChain extends Resolver {

    public static int currentIndex;
    public static int nextIndex = 1;
    public static final char[] decodeTable = {'w', 'h', 'i', 'l', 'e', ' ', '(', ')', 'x'};

    public final EventSourceResolver primary;
    public final Resolver fallback;

    public FallbackResolverChain(EventSourceResolver primary, Resolver fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    public static String decode(String str, byte b, int i) {
        char[] charArray = str.toCharArray();
        synchronized (CipherBuffer.lock) {
            char[] cArr = decodeTable;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                CipherBuffer.index = 0;
                while (true) {
                    int i2 = CipherBuffer.index;
                    if (i2 >= i) {
                        break;
                    }
                    char c = charArray[i2];
                    int i3 = i2 + 1;
                    char c2 = charArray[i3];
                    if (c == c2) {
                        cArr2[i2] = (char) (c - b);
                        cArr2[i3] = (char) (c2 - b);
                    } else {
                        int i4 = c / 3;
                        int i5 = c % 3;
                        int i6 = c2 / 3;
                        int i7 = c2 % 3;
                        if (i5 == i7) {
                            i4 += 2;
                            int i8 = i4 % 3;
                            i6 += 2;
                            int i9 = i6 % 3;
                            cArr2[i2] = cArr[(i8 * 3) + i5];
                            cArr2[i3] = cArr[(i9 * 3) + i7];
                        } else if (i4 == i6) {
                            i5 += 2;
                            int i8 = i5 % 3;
                            i7 += 2;
                            int i9 = i7 % 3;
                            cArr2[i2] = cArr[(i4 * 3) + i8];
                            cArr2[i3] = cArr[(i6 * 3) + i9];
                        } else {
                            cArr2[i2] = cArr[(i4 * 3) + i7];
                            cArr2[i3] = cArr[(i6 * 3) + i5];
                        }
                    }
                    i2 += 2;
                    CipherBuffer.index = i2;
                }
            }
            return new String(cArr2);
        }
    }

    @Override
    public final androidx.lifecycle.j resolve(EventSource dispatcher, EventDispatcher listener) {
        while (this.primary.evaluate(dispatcher, listener).d()) {
            androidx.lifecycle.j c2 = this.fallback.evaluate(dispatcher, listener);
            if (c2.f()) {
                break;
            }
            currentIndex = (nextIndex + 85) % 128;
            if (c2.g()) {
                nextIndex = (currentIndex + 115) % 128;
                return c2;
            }
        }
        androidx.lifecycle.j a = new androidx.lifecycle.j(null);
        currentIndex = (nextIndex + 87) % 128;
        return a;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = currentIndex;
        nextIndex = (i + 29) % 128;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            i += 15;
            nextIndex = i % 128;
            if (FallbackResolverChain.class == obj.getClass()) {
                FallbackResolverChain fallbackResolverChain = (FallbackResolverChain) obj;
                EventSourceResolver eventSourceResolver = fallbackResolverChain.primary;
                Resolver resolver = fallbackResolverChain.fallback;
                EventSourceResolver eventSourceResolver2 = this.primary;
                if (eventSourceResolver2 != null) {
                    if (!eventSourceResolver2.equals(eventSourceResolver)) {
                        currentIndex = (nextIndex + 9) % 128;
                        return false;
                    }
                } else if (eventSourceResolver != null) {
                    return false;
                }
                Resolver resolver2 = this.fallback;
                if (resolver2 != null) {
                    int i2 = currentIndex + 111;
                    nextIndex = i2 % 128;
                    int i3 = i2 % 2;
                    boolean equals = resolver2.equals(resolver);
                    if (i3 == 0) {
                        int i4 = 59 / 0;
                    }
                    return equals;
                }
                if (resolver == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = nextIndex + 123;
        int i1 = i % 128;
        currentIndex = i1;
        if (i % 2 != 0) {
            throw null;
        }
        int i4 = 0;
        EventSourceResolver eventSourceResolver = this.primary;
        int i2;
        if (eventSourceResolver != null) {
            i2 = eventSourceResolver.hashCode();
        } else {
            i1 += 33;
            nextIndex = i1 % 128;
            i2 = 0;
        }
        int i3 = i2 * 31;
        Resolver resolver = this.fallback;
        if (resolver != null) {
            currentIndex = (nextIndex + 81) % 128;
            i4 = resolver.hashCode();
        }
        return i3 + i4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int modifierMetaStateMask = 6 - ((byte) KeyEvent.getModifierMetaStateMask());
        float complexToFloat = TypedValue.complexToFloat(0);
        StringBuilder append = sb.append(decode("\u0001\u0002\u0000\u0005\u0005\u0003}",
                (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 85), modifierMetaStateMask).intern()).append(this.primary);
        int jumpTapTimeout = 2 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String result = append.append(decode("\b\u0004",
                (byte) (60 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), jumpTapTimeout).intern())
                .append(this.fallback).toString();
        currentIndex = (nextIndex + 61) % 128;
        return result;
    }
}

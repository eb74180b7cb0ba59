/*
 * One object type serves as an OkHttp logger, a proxy method handler, an XML unknown-child
 * handler, a run() hook and several other callbacks. The int passed to the constructor decides
 * which static target each call is forwarded to. An instance holds no state except that int, so
 * its routing is fixed when it is made. The methods taking a long or an InterruptedException
 * ignore it and always forward to one target.
 */
package io.draderia.sdk;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import javax.xml.namespace.QName;

import net.pubnative.lite.sdk.utils.AtomManager;
import net.pubnative.lite.sdk.utils.ProxyUtils;

import nl.adaptivity.xmlutil.serialization.UnknownXmlFieldException;
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor;

import okhttp3.logging.HttpLoggingInterceptor;

import p.haeg.ads.ab;
import p.haeg.ads.fy;
import p.haeg.ads.g5;
import p.haeg.ads.ma;
import p.haeg.ads.n3;
import p.haeg.ads.st;
import p.haeg.ads.wn;
import p.haeg.ads.za;

/**
 * Shared implementation of several callback interfaces; {@link #kind} selects the target of each call.
 */
public final class CallbackDispatcher implements HttpLoggingInterceptor.Logger, ProxyUtils.ProxyMethodHandler,
        nl.adaptivity.xmlutil.serialization.q, g5.a, za, p.haeg.w.v.b, p.haeg.w.v.a, p.haeg.w.v.c {
    /**
     * Fixed at construction; each switch below compares against it, and any value not listed goes
     * to that switch's default branch.
     */
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind and forwards straight to p.haeg.w.v.a, as the InterruptedException overload
     * below also does.
     */
    @Override
    public long a(long value) {
        return p.haeg.w.v.a(value);
    }

    @Override
    public Object handleMethod(Object proxy, Method method, Object[] args) {
        // Kind 2 goes to AtomManager.a; every other kind, including ones meant for other
        // interfaces, goes to AtomManager.b.
        switch (kind) {
            case 2:
                return AtomManager.a(proxy, method, args);
            default:
                return AtomManager.b(proxy, method, args);
        }
    }

    @Override
    public List handleUnknownChildRecovering(nl.adaptivity.xmlutil.n0 reader, nl.adaptivity.xmlutil.serialization.i inputKind,
            XmlDescriptor descriptor, QName name, Collection candidates) {
        // Only an attribute whose namespace URI passes kotlin.collections.p_2.O against f0.g is
        // let through, by returning kotlin.collections.z.a. Every other unknown child reaches the
        // throw below.
        if (inputKind == nl.adaptivity.xmlutil.serialization.i.Attribute
                && kotlin.collections.p_2.O(nl.adaptivity.xmlutil.serialization.f0.g, name.getNamespaceURI())) {
            return kotlin.collections.z.a;
        }
        // The location may be null, in which case the position part stays empty.
        String locationInfo = reader.getLocationInfo();
        StringBuilder builder = androidx.media3.container.b.o("Could not find a field for name ",
                "(" + descriptor.getSerialDescriptor().getSerialName() + ") " + descriptor.getTagName() + "/" + name + " (" + inputKind + ")");
        Iterable iterable = (Iterable) candidates;
        boolean hasNext = iterable.iterator().hasNext();
        String positionSuffix = "";
        StringBuilder withCandidates = builder.append(hasNext
                ? kotlin.collections.s.n0(iterable, null, "\n  candidates: ", null,
                nl.adaptivity.xmlutil.serialization.a.s, 29) : "");
        if (locationInfo != null) {
            String position = " at position ".concat(locationInfo);
            if (position != null) {
                positionSuffix = position;
            }
        }
        String message = withCandidates.append(positionSuffix).toString();
        // Any other unknown child always ends parsing with this exception. The served exception
        // writes the same message from the name, the candidates and the position.
        throw new UnknownXmlFieldException(locationInfo,
                "(" + descriptor.getSerialDescriptor().getSerialName() + ") " + descriptor.getTagName() + "/" + name + " (" + inputKind + ")",
                candidates);
    }

    @Override
    public void log(String message) {
        // Kind 0 logs through NetworkLogger.debug; all other kinds use NetworkLogger.verbose.
        switch (kind) {
            case 0:
                NetworkLogger.debug(message);
                return;
            default:
                NetworkLogger.verbose(message);
                return;
        }
    }

    @Override
    public void run() {
        // Kinds 6, 7 and 8 each run their own fy method; any other kind runs n3.E.
        switch (kind) {
            case 6:
                fy.l();
                return;
            case 7:
                fy.m();
                return;
            case 8:
                fy.n();
                return;
            default:
                n3.E();
                return;
        }
    }

    @Override
    public void a(InterruptedException e) {
        p.haeg.w.v.a(e);
    }

    @Override
    public void a(ab target, String key, Object value) {
        // Kinds 9 and 12 and the default branch cast value to p.haeg.w.l, so a value of another
        // type fails there with ClassCastException. Kind 10 passes it to ma.a uncast.
        switch (kind) {
            case 9:
                fy.a(target, key, (p.haeg.w.l) value);
                return;
            case 10:
                ma.a(target, key, value);
                return;
            case 12:
                st.a(target, key, (p.haeg.w.l) value);
                return;
            default:
                wn.b(target, key, (p.haeg.w.l) value);
                return;
        }
    }

    @Override
    public void a(p.haeg.w.t event) {
        // Kind 13 sends the event to p.haeg.w.v.a, and any other kind sends it to p.haeg.w.w.a.
        switch (kind) {
            case 13:
                p.haeg.w.v.a(event);
                return;
            default:
                p.haeg.w.w.a(event);
                return;
        }
    }
}

/*
 * Wraps one of two filtering rules in a java.util.function.Predicate, with the rule chosen by the
 * kind value fixed at construction.
 */
package com.pelmelix.m2sdk.business.repositories;

import java.util.function.Predicate;

import kotlin.jvm.functions.l;

import org.jsoup.nodes.o;

public final class PredicateAdapter implements Predicate {

    public final int kind;
    public final Object target;

    public PredicateAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 delegates to WifiRepository.a, with target cast to l.
                return WifiRepository.a(obj, (l) target);
            default:
                // Any other kind needs target to be a Class; obj is cast to o first, so an
                // argument that is not an o throws ClassCastException.
                return ((Class) target).isInstance((o) obj);
        }
    }
}

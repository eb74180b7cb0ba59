/*
 * Stateless SourceState marker with a shared INSTANCE; other instances are distinct objects, so
 * compare by type.
 */
package com.garlano.mytunerlib.store;

public final class IdleState extends SourceState {
    public static final IdleState INSTANCE = new IdleState();
}

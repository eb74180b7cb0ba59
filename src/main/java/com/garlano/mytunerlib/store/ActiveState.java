/*
 * Stateless SourceState marker; INSTANCE is the shared one, though the implicit public constructor
 * allows others.
 */
package com.garlano.mytunerlib.store;

public final class ActiveState extends SourceState {
    public static final ActiveState INSTANCE = new ActiveState();

}

// Stand-in for the minified name androidx.compose.runtime.u: the composer implementation that the
// composables cast their composer to (Compose's ComposerImpl). Each call hands on to the served
// Composer it wraps; the app's screens are Views, so nothing creates one outside a composition.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class u implements o {
    private final Composer composer;
    /** Whether the composer is inserting new groups (read right after a group start). */
    public boolean Q;
    /** Set false by a node's caller once the node is created or reused. */
    public boolean x_2;

    public u(Composer composer) {
        this.composer = composer;
        this.Q = composer.getInserting();
    }

    @Override
    public Composer a_composer() {
        return composer;
    }

    /** Starts a restart group. */
    public u Z(int key) {
        composer.startRestartGroup(key);
        Q = composer.getInserting();
        return this;
    }

    /** Starts a replaceable group. */
    public void Y(int key) {
        composer.startReplaceableGroup(key);
        Q = composer.getInserting();
    }

    /** Ends the current group; isNode ends a node. */
    public void r(boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
    }

    /** Ends the restart group; null when the group has no scope to restart. */
    public g2 t() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        return scope == null ? null : new g2(scope);
    }

    public boolean f(Object value) {
        return composer.changed(value);
    }

    public boolean g(boolean value) {
        return composer.changed(value);
    }

    public boolean e(long value) {
        return composer.changed(value);
    }

    public boolean d(int value) {
        return composer.changed(value);
    }

    public boolean c(float value) {
        return composer.changed(value);
    }

    /** Whether the group may be skipped. */
    public boolean B() {
        return composer.getSkipping();
    }

    public void S() {
        composer.skipToGroupEnd();
    }

    public void U() {
        composer.startDefaults();
    }

    public void s() {
        composer.endDefaults();
    }

    /** Whether default arguments must be computed again. */
    public boolean z() {
        return composer.getDefaultsInvalid();
    }

    /** The value remembered in the next slot, or n.b when it holds none. */
    public Object M() {
        return composer.rememberedValue();
    }

    public void h0(Object value) {
        composer.updateRememberedValue(value);
    }

    /** The current value of a composition local. */
    public Object j(p1 local) {
        return composer.consume(local.local);
    }

    public void a0() {
        composer.startReusableNode();
        Q = composer.getInserting();
    }

    public <T> void k(Function0<? extends T> factory) {
        composer.createNode(factory);
    }

    public void k0() {
        composer.useNode();
    }
}

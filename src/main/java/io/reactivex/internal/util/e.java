/*
 * Wraps a Throwable in a serializable holder whose equality compares the wrapped Throwables and
 * whose text reads NotificationLite.Error[...].
 */
package io.reactivex.internal.util;

import java.io.Serializable;

public final class e implements Serializable {
    public final Throwable a;
    public e(Throwable a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof e) {
            Throwable ot = ((e)o).a;
            Throwable ot0 = this.a;
            // The two are equal when both hold the same reference or when the held Throwable's own
            // equals agrees; a held null equals only another held null.
            return ot0 == ot || (ot0 != null && ot0.equals(ot));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + a + "]";
    }
}

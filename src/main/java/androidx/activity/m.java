/*
 * Plain data holder with two mutable public fields and no behavior.
 */
package androidx.activity;

import androidx.lifecycle.u1;

public final class m {
    public Object a;
    public u1 b;
}

/*
 * Holds a ViewModelStore and one untyped object in two public mutable fields.
 */
package androidx.activity;

import androidx.lifecycle.ViewModelStore;

public final class m {
    public Object a;
    public ViewModelStore b;
}

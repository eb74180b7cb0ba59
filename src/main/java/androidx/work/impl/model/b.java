/*
 * Wraps a WorkSpecDao_Impl as a Function1 over a HashMap. The selector given at construction picks
 * the target on each invoke: 0 calls WorkSpecDao_Impl.b, and any other value, such as 1 or -1,
 * calls WorkSpecDao_Impl.a.
 */
package androidx.work.impl.model;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class b implements Function1
{
    public final int a;
    public final WorkSpecDao_Impl b;

    public b(WorkSpecDao_Impl workSpecDao_Impl, int i)
    {
        this.a = i;
        this.b = workSpecDao_Impl;
    }

    public final Object invoke(Object obj)
    {
        int i = this.a;
        WorkSpecDao_Impl workSpecDao_Impl = this.b;

        // A non-HashMap argument fails here with ClassCastException, before either DAO method
        // runs.
        HashMap hashMap = (HashMap) obj;
        switch (i)
        {
            case 0:
                return WorkSpecDao_Impl.b(workSpecDao_Impl, hashMap);
            default:
                return WorkSpecDao_Impl.a(workSpecDao_Impl, hashMap);
        }
    }
}

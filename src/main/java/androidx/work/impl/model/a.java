/*
 * Wraps a RawWorkInfoDao_Impl as a Function1 over a HashMap, so one class can stand for either of
 * two DAO helpers. The int fixed at construction decides on every invoke: 0 sends the map to
 * RawWorkInfoDao_Impl.b, and any other value sends it to RawWorkInfoDao_Impl.a.
 */
package androidx.work.impl.model;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class a implements Function1
{
    public final int a;
    public final RawWorkInfoDao_Impl b;

    public a(RawWorkInfoDao_Impl rawWorkInfoDao_Impl, int i)
    {
        this.a = i;
        this.b = rawWorkInfoDao_Impl;
    }

    public final Object invoke(Object obj)
    {
        int i = this.a;
        RawWorkInfoDao_Impl rawWorkInfoDao_Impl = this.b;

        // The cast happens before the switch, so a non-HashMap argument throws ClassCastException
        // whatever the selector is.
        HashMap hashMap = (HashMap) obj;
        switch (i)
        {
            case 0:
                return RawWorkInfoDao_Impl.b(rawWorkInfoDao_Impl, hashMap);
            default:
                return RawWorkInfoDao_Impl.a(rawWorkInfoDao_Impl, hashMap);
        }
    }
}

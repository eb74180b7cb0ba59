// Stand-in (the pelmelix measurement SDK's database, not served) for its generated DAO MNSIDao_Impl:
// the stand-in SDK keeps no rows, so a(dao, continuation), the DAO's suspend call that a merged
// callback hands on, completes at once with Unit.
package com.pelmelix.m2sdk.database.daos;

public final class MNSIDao_Impl {
    public static Object a(MNSIDao_Impl dao, kotlin.coroutines.f continuation) {
        return kotlin.Unit.INSTANCE;
    }
}

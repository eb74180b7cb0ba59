package com.garlano.mytunerlib.dao2.fallback.sources;

import com.garlano.mytunerlib.dao2.DubFlowDao;

import kotlin.collections.z;
import kotlin.coroutines.f;

import kotlinx.coroutines.flow.l;
import kotlinx.coroutines.flow.m;

/** The dub rows when the service could not be built: none, and flows that end empty. */
public final class EmptyCacheSource implements DubFlowDao {
    @Override
    public final m observeAll() {
        return l.a;
    }

    @Override
    public final m observeById(long id) {
        return l.a;
    }

    @Override
    public final Object fetchAll(f continuation) {
        return z.a;
    }
}

package com.garlano.mytunerlib.cache;

import com.garlano.mytunerlib.playback.state.LocationRequest2;
import com.garlano.mytunerlib.sync.scheduler.SyncStepLambda;
import com.garlano.mytunerlib.models.LibraryRepository;

import java.util.List;

import kotlin.collections.z;
import kotlin.coroutines.f;
import kotlin.h0;

import kotlinx.coroutines.flow.l;
import kotlinx.coroutines.flow.m;

public final class EmptyLibraryRepository implements LibraryRepository {
    @Override
    public final Object fetchEntry(SyncStepLambda continuation) {
        return h0.a;
    }

    @Override
    public final Object refresh(f param1) {
        return h0.a;
    }

    @Override
    public final m observeEntries(LocationRequest2 params) {
        return l.a;
    }

    @Override
    public final List listEntries() {
        return z.a;
    }
}

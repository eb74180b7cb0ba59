package com.garlano.mytunerlib.models;

import com.garlano.mytunerlib.playback.state.LocationRequest2;
import com.garlano.mytunerlib.sync.scheduler.SyncStepLambda;

import java.util.List;

import kotlin.coroutines.f;

import kotlinx.coroutines.flow.m;

public interface LibraryRepository {
    List listEntries();
    m observeEntries(LocationRequest2 params);

    Object fetchEntry(SyncStepLambda param1);

    Object refresh(f param1);
}

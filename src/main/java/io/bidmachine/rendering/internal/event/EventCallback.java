/*
 * Kotlin callback that sends an event down one of two CastManager paths, using the stored model
 * and argument array. When it is invoked with a non-null List, it dispatches request tasks for
 * that list. When it is invoked with null, it runs the stored listeners through executeTasks
 * instead. Either way it returns Unit.
 */
package io.bidmachine.rendering.internal.event;

import com.garlano.ituner.media.player.cast.CastManager;

import io.bidmachine.rendering.model.RenderModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventCallback implements Function1 {

    public final CastManager target;
    public final RenderModel model;
    public final ArrayList listeners;
    public final Object[] args;

    public EventCallback(CastManager target, RenderModel model, ArrayList listeners, Object... args) {
        this.target = target;
        this.model = model;
        this.listeners = listeners;
        this.args = args;
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a List throws ClassCastException here.
        List list = (List) o;
        Unit unit = Unit.INSTANCE;
        Unit handled = null;
        if (list != null) {
            // Each call receives its own copy of args, so a callee that changes its array leaves
            // the stored one as it was.
            CastManager.dispatchRequestTasks(target, list, model, Arrays.copyOf(args, args.length));
            handled = unit;
        }
        if (handled == null) {
            target.executeTasks(listeners, model, Arrays.copyOf(args, args.length));
        }
        return unit;
    }
}

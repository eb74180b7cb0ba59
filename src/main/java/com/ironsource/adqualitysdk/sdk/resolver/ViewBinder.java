package com.ironsource.adqualitysdk.sdk.resolver;

import android.view.View;

import java.util.List;

/**
 * <p>
 * {@link ViewBindable} that hands each bound view, together with this
 * binder and its context, to the renderer as extra arguments.
 * </p>
 */
public final class ViewBinder implements ViewBindable {

    public AdSession2 owner;
    public EventSource scope;
    public EventDispatcher renderer;
    public List items;

    @Override
    public final void bind(BindingContext context, View view) {
        renderer.dispatch(scope, owner, ListUtils.withArgs(
                items, new Object[]{this, context, view}));
    }
}

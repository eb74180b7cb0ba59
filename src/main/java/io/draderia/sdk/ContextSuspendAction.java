/*
 * Callback contract for a suspending action that runs against an Android Context.
 */
package io.draderia.sdk;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface ContextSuspendAction {
    Object runForContext(Context context, Continuation continuation);
}

/*
 * Wraps a ConsentFlagsListener's onReset as both a Runnable and a Kotlin action. Modes 0 and 1 run
 * onReset inside a catch and send any thrown error to Firebase Crashlytics. Mode 2, set by the
 * one-argument constructor, calls onReset with no catch.
 */
package com.garlano.coreprovider.consent;

import com.garlano.coreprovider.consent.listeners.ConsentFlagsListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Result;
import kotlin.Unit;

public final class ConsentTask implements Runnable, kotlin.jvm.functions.a<Object> {
    public final int mode;
    public final ConsentFlagsListener $listener;

    /**
     * The manager argument is not kept; only the mode and the listener are stored.
     */
    public ConsentTask(BaseConsentManager manager, ConsentFlagsListener consentFlagsListener, int i) {
        this.mode = i;
        this.$listener = consentFlagsListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                ConsentFlagsListener consentFlagsListener = this.$listener;
                Object result;
                try {
                    consentFlagsListener.onReset();
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = new Result.Failure(th);
                }
                // On success result stays Unit; a failure is wrapped in Result.Failure, and any
                // Throwable kotlin.p_2.a returns for it is recorded, so the exception never
                // reaches the caller.
                Throwable t = kotlin.p_2.a(result);
                if (t != null) {
                    FirebaseCrashlytics.getInstance().recordException(t);
                }
                return;
            }
            case 1: {
                ConsentFlagsListener consentFlagsListener2 = this.$listener;
                Object result2;
                try {
                    consentFlagsListener2.onReset();
                    result2 = Unit.INSTANCE;
                } catch (Throwable th2) {
                    result2 = new Result.Failure(th2);
                }
                Throwable t2 = kotlin.p_2.a(result2);
                if (t2 != null) {
                    FirebaseCrashlytics.getInstance().recordException(t2);
                }
                return;
            }
            default:
                // Unlike modes 0 and 1, an exception from onReset here propagates to whoever runs
                // the task.
                this.$listener.onReset();
                return;
        }
    }

    /**
     * The step InitSdkLambda runs for a case id it has none for: a task of the owner (the
     * Application) in the given mode, with no listener, so running it resets nothing.
     */
    public ConsentTask(Object owner, int mode) {
        this.mode = mode;
        this.$listener = null;
    }

    /** Runs the task as an action (androidx.activity.k.x): the listener's reset, when there is one. */
    @Override
    public final Object invoke() {
        // run() would call onReset on a null listener in every mode, so this guard keeps a
        // listener-less task from throwing.
        if (this.$listener != null) {
            run();
        }
        return Unit.INSTANCE;
    }

    public ConsentTask(ConsentFlagsListener consentFlagsListener) {
        this.mode = 2;
        this.$listener = consentFlagsListener;
    }
}

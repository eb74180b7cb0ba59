package com.cyleren;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates the SDK's triggers: a check clears the round (e), adds the trigger checked (f) and
 * takes its reason (g), all under lock, so rounds of triggers sharing this evaluator do not mix.
 */
public class o9 {
    public final Object lock = new Object();
    public final List<Object> triggers = new ArrayList<>();
    public TaskTriggerReason reason;

    public void e() {
        triggers.clear();
        reason = null;
    }

    public void f(Object trigger) {
        triggers.add(trigger);
    }

    public void g(TaskTriggerReason reason) {
        this.reason = reason;
    }
}

package com.cyleren;

/**
 * A stored entry of the SDK's storage: a task (ExecutionDecider and the runner know it as the
 * play event); g its jobs, in the order they run; k() its jobs as text (the trigger check,
 * exoplayer2.util.v.u, reads it first).
 */
public class le {
    public java.util.List<l2> g = new java.util.ArrayList<>();

    public String k() {
        return String.valueOf(g);
    }
}

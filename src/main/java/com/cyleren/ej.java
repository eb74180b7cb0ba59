package com.cyleren;

/**
 * The UDP job's partial result for one probe reply (af.q): the job's name, whether the job itself
 * heard the reply (true) or a forwarding listener did (false), and the reply.
 */
public class ej implements aa {
    public final String jobName;
    public final boolean direct;
    public final t7 event;

    public ej(String jobName, boolean direct, t7 event) {
        this.jobName = jobName;
        this.direct = direct;
        this.event = event;
    }
}

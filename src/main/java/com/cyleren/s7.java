package com.cyleren;

/**
 * The UDP verification job's partial result for one probe reply (ch.q): the job's name, whether
 * the job itself heard it, the reply and its age in ns when it carried a time (else null).
 */
public class s7 implements aa {
    public final String jobName;
    public final boolean direct;
    public final t7 event;
    public final Long ageNs;

    public s7(String jobName, boolean direct, t7 event, Long ageNs) {
        this.jobName = jobName;
        this.direct = direct;
        this.event = event;
        this.ageNs = ageNs;
    }
}

package com.cyleren;

/**
 * The UDP verification job's partial result for one probe reply (UdpVerificationJob.q): the job's name, whether
 * the job itself heard it, the reply and its age in ns when it carried a time (else null).
 */
public class UdpVerificationReplyResult implements aa {
    public final String jobName;
    public final boolean direct;
    public final UdpReply event;
    public final Long ageNs;

    public UdpVerificationReplyResult(String jobName, boolean direct, UdpReply event, Long ageNs) {
        this.jobName = jobName;
        this.direct = direct;
        this.event = event;
        this.ageNs = ageNs;
    }
}

package com.cyleren;

/**
 * The UDP job's partial result for one probe reply (UdpJob.q): the job's name, whether the job itself
 * heard the reply (true) or a forwarding listener did (false), and the reply.
 */
public class UdpReplyResult implements aa {
    public final String jobName;
    public final boolean direct;
    public final UdpReply event;

    public UdpReplyResult(String jobName, boolean direct, UdpReply event) {
        this.jobName = jobName;
        this.direct = direct;
        this.event = event;
    }
}

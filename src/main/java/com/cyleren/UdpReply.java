package com.cyleren;

/**
 * One UDP probe reply: d its number (also the row of a result tile), e its column, h its value
 * and l when it was received (ms, 0 when unknown).
 */
public class UdpReply {
    public int d;
    public int e;
    public long h;
    public long l;
}

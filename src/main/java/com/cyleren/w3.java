package com.cyleren;

/**
 * The ping settings: c and m_3 the counts, e the packet size, w and x the intervals, g the extra
 * command line arguments.
 */
public class w3 {
    public int c;
    public int m_3;
    public int e;
    public double w;
    public double x;
    public String g;
}

package com.cyleren;

/**
 * A video's information as a video test reports it: n the title, o the author, p the length (s),
 * q the view count, r the channel, s the number of stream formats, t the best quality label.
 */
public class l4 implements aa {
    public String n;
    public String o;
    public long p;
    public long q;
    public String r;
    public int s;
    public String t;
}

package com.cyleren;

/**
 * The device properties the CORE job collects: the five h4 readers and be.
 */
public class j0 {
    public h4 first;
    public h4 second;
    public h4 third;
    public h4 fourth;
    public be fifth;
    public h4 sixth;

    public j0(h4 first, h4 second, h4 third, h4 fourth, be fifth, h4 sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

}

package com.cyleren;

/**
 * A scheduled item: a is the task it stands for.
 */
public class q5 {
    public Object a;
}

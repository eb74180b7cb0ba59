package com.cyleren;

/**
 * A condition a task's target must meet (b); a names the condition.
 */
public interface fa {
    boolean b(le target);

    Object a();
}

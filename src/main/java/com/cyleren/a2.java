package com.cyleren;

/**
 * The lock of the task scheduler's list.
 */
public class a2 {
}

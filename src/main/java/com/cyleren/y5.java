package com.cyleren;

/**
 * An event a trigger hears; on one the trigger is checked again against its evaluator.
 */
public interface y5 {
}

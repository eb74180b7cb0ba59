package com.cyleren;

/**
 * The service state the VIDEO job reads (a reader of it: util.h is one).
 */
public interface sb {
}

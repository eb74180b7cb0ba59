package com.cyleren;

/**
 * The service state the VIDEO job reads.
 */
public class sb {
}

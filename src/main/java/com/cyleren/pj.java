package com.cyleren;

/**
 * The signal strength the VIDEO job reads.
 */
public class pj {
}

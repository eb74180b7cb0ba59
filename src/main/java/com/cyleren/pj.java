package com.cyleren;

/**
 * The signal strength the VIDEO job reads (a reader of it: util.h is one).
 */
public interface pj {
}

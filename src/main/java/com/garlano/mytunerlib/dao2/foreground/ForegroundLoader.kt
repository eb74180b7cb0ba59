package com.garlano.mytunerlib.dao2.foreground

/**
 * The statistics component that AppDependencies builds with factory code 11; its callers only
 * take it by type.
 */
public class ForegroundLoader

/*
 * Keeps eight collaborators in public, non-final fields; it defines no methods, so code that uses
 * a ub reads or replaces them directly.
 */
package com.cyleren;

/**
 * Uploads the stored results.
 */
public class ub {
    public Object api;
    public Object resultsDao;
    public x5 clock;
    public t0 encoder;
    public Object network;
    public e counter;
    public e1 serializer;
    public Object configRepository;

    /**
     * Assigns each argument to its same-named field, nulls included, with no checks.
     */
    public ub(Object api, Object resultsDao, x5 clock, t0 encoder, Object network, e counter, e1 serializer, Object configRepository) {
        this.api = api;
        this.resultsDao = resultsDao;
        this.clock = clock;
        this.encoder = encoder;
        this.network = network;
        this.counter = counter;
        this.serializer = serializer;
        this.configRepository = configRepository;
    }

}

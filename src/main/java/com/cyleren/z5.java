/*
 * Keeps the nineteen values a z5 is built with in public, non-final fields and defines no methods.
 * Only serializer has a concrete type (e1); the other eighteen are plain Object, so the compiler
 * does not catch a wrong object passed for them.
 */
package com.cyleren;

/**
 * Updates the SDK configuration from the server: api, stores, parsers and the config repository.
 */
public class z5 {
    public Object api;
    public Object settings;
    public Object parser;
    public Object registry;
    public Object source;
    public Object connectivity;
    public Object scheduler;
    public Object device;
    public Object prefs;
    public Object component;
    public Object config;
    public Object configRepository;
    public Object consent;
    public Object dataUsage;
    /**
     * Typed e1, the same class v9 uses for networkState, y0 for battery and ub for its serializer.
     */
    public e1 serializer;
    public Object location;
    public Object locationStore;
    public Object numberFormat;
    public Object holder;

    /**
     * Assigns every argument to its same-named field in order; nothing is validated, so a null
     * argument is stored as is.
     */
    public z5(Object api, Object settings, Object parser, Object registry, Object source, Object connectivity, Object scheduler, Object device, Object prefs, Object component, Object config, Object configRepository, Object consent, Object dataUsage, e1 serializer, Object location, Object locationStore, Object numberFormat, Object holder) {
        this.api = api;
        this.settings = settings;
        this.parser = parser;
        this.registry = registry;
        this.source = source;
        this.connectivity = connectivity;
        this.scheduler = scheduler;
        this.device = device;
        this.prefs = prefs;
        this.component = component;
        this.config = config;
        this.configRepository = configRepository;
        this.consent = consent;
        this.dataUsage = dataUsage;
        this.serializer = serializer;
        this.location = location;
        this.locationStore = locationStore;
        this.numberFormat = numberFormat;
        this.holder = holder;
    }

}

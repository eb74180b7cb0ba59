// Stand-in for the IAB Open Measurement SDK (partner build "cloudxio"), which no registry serves.
// No measurement vendor runs here: sessions keep their state and the events they were sent.
package com.iab.omid.library.cloudxio.adsession;

public final class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        if (name == null || name.isEmpty() || version == null || version.isEmpty()) {
            throw new IllegalArgumentException("partner name and version must not be empty");
        }
        return new Partner(name, version);
    }

    public String getName() { return name; }

    public String getVersion() { return version; }
}

package com.cyleren;

/**
 * The SDK's configuration: f holds the settings (a) the jobs read.
 */
public class rg {
    public Config f = new Config();

    public static class Config {
        public Settings a = new Settings();
    }

    /**
     * j is the video test configuration, s says how the test subscription is chosen (1: the
     * configured one), x, z and B turn on the connection checks and the DNS filter.
     */
    public static class Settings {
        public Object j;
        public int s;
        public boolean x;
        public boolean z;
        public boolean B;
    }
}

package com.cyleren;

/**
 * The WIFI_INFORMATION_ELEMENTS job.
 */
public class WifiInformationElementsJob extends l2 {
    public Object source;
    public Object timeSource;
    public Object wifiManager;
    public k5 elementParser;
    public Object elementReader;
    public Object logger;
    public String params;

    public WifiInformationElementsJob(Object source, Object timeSource, Object wifiManager, k5 elementParser, Object elementReader, Object logger, String params) {
        this.source = source;
        this.timeSource = timeSource;
        this.wifiManager = wifiManager;
        this.elementParser = elementParser;
        this.elementReader = elementReader;
        this.logger = logger;
        this.params = params;
    }

}

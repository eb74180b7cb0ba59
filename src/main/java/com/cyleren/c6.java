package com.cyleren;

/**
 * One class for four small jobs (UPDATE_CONFIG, FRESH_LOCATION_OR_WIFI_IP, SCHEDULER_INFO,
 * CHECK_BACKGROUND_NETWORK_RESTRICTIONS): each keeps the dependencies it is built with.
 */
public class c6 extends l2 {
    public Object first;
    public Object second;
    public Object third;
    public String params;
    public Object fourth;

    public c6(Object first, Object second, Object third, String params) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.params = params;
    }

    public c6(Object first, Object second, Object third, Object fourth, String params) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.params = params;
    }

}

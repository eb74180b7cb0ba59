package com.cyleren;

/**
 * The SDK's device state receivers, one class told apart by kind: 0 power, 1 Wi-Fi scan, 2 screen,
 * 3 device shutdown, 4 radio, 5 battery (util.v.t).
 */
public class u implements rk {
    public final int kind;

    public u(int kind) {
        this.kind = kind;
    }
}

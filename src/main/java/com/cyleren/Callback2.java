/*
 * Callback contract that receives a DeviceConnection when the connection changes.
 */
package com.cyleren;

public interface Callback2 {
    public void onConnectionChanged(DeviceConnection deviceConnection);
}

/*
 * Holds the guid and status strings of a ping details response and prints both in toString.
 */
package com.obrazo.sdk.networking.beans.response;

import androidx.annotation.NonNull;

public class PingDetailsResult {

    public String guid;
    public String status;

    @NonNull
    @Override
    public String toString() {
        return "PingDetailsResult{" +
                "guid='" + guid + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}

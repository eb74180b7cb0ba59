package com.cyleren;

/**
 * The direction of a throughput transfer.
 */
public enum TransferDirection {
    DOWNLOAD
}

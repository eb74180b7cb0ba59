package com.pelmelix.m2sdk.data_transmission.ingestion.dtos;

/**
 * The monitoring stats message (version 10) the SDK sends; its builder holds the system and app
 * figures, in bytes, null when unknown.
 */
public final class MonitoringStatsV10Message {
    public static final class Builder {
        public Long system_available_internal_storage;
        public Long system_total_internal_storage;
        public Long system_available_memory;
        public Long system_current_memory;
        public Long app_memory;
    }
}

package com.tordato.countryradios.localpushes.db;

/**
 * Declares no methods, so implementing it imposes no obligations at all.
 */
public interface ScheduledAlarmDao {


}

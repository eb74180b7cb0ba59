/*
 * Holds remote limits on automatic speed tests: test counts per day, week and month, and data caps
 * per test and period, each repeated with separate 5G values. The defaults set every 5G test count
 * to zero, while override_max_data and override_max_tests have no default and must be given.
 */
package com.pelmelix.m2sdk.configuration.remote_config

data class SpeedTestConfiguration @JvmOverloads constructor(
    val max_auto_test_per_day: Int? = 2,
    val max_auto_test_per_week: Int? = 7,
    val max_auto_test_per_month: Int? = 45,
    val max_auto_test_per_day_5G: Int? = 0,
    val max_auto_test_per_week_5G: Int? = 0,
    val max_auto_test_per_month_5G: Int? = 0,
    val max_data_consumed_per_test: Int? = 50,
    val max_data_consumed_per_day: Int? = 50,
    val max_data_consumed_per_week: Int? = 350,
    val max_data_consumed_per_month: Int? = 512,
    val max_data_consumed_per_test_5G: Int? = 250,
    val max_data_consumed_per_day_5G: Int? = 350,
    val max_data_consumed_per_week_5G: Int? = 512,
    val max_data_consumed_per_month_5G: Int? = 1024,
    val beast_mode_enabled: Boolean? = false,
    val override_max_data: Boolean?,
    val override_max_tests: Boolean?
)

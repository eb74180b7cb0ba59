package com.garlano.mytunerlib.location2.config.settings.checks.startup

/** The session's sort settings are off, so LazyComponents builds no session. */
class MissingSettingsException : Exception()

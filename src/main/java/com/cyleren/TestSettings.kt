package com.cyleren

/** The settings shared by the config's tests. */
class TestSettings

package com.garlano.mytunerlib.sdk.config.handlers

/** The SDK's configuration as CallbackAdapter hands it to SdkManager; its callers read no member. */
class SdkConfig

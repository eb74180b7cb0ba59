package com.garlano.mytunerlib.library.listeners.jobs

/** Listener of the SDK's jobs that CallbackAdapter hands to SdkManager; its callers call no member. */
interface SdkListener

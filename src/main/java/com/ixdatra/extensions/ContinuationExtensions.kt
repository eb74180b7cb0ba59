package com.ixdatra.extensions

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes only a continuation still waiting (written from CrowdAdapter's callbacks). */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) resume(value)
}

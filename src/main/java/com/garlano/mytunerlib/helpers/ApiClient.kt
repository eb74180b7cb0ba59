package com.garlano.mytunerlib.helpers

/** The SDK's HTTP client for one endpoint, with the interceptor its requests pass through. */
class ApiClient(val endpoint: String, val interceptor: Any?)

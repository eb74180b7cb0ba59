package com.garlano.mytunerlib.api.gateway

/** Supplies the endpoints of one environment (one implementation per environment). */
interface EndpointProvider

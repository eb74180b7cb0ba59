package com.garlano.mytunerlib.events

/** The reported error under the name the error handlers take it by. */
typealias ErrorEvent = com.garlano.mytunerlib.reporting.ErrorEvent

package com.garlano.mytunerlib.data

/** An event the app sends through SendEventUseCase (its callers read nothing of it). */
class EventRequest

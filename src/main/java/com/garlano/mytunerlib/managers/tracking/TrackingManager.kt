package com.garlano.mytunerlib.managers.tracking

/** The tracking component CallbackAdapter (kind 24) keeps as its target; its callers call no member. */
class TrackingManager

package com.garlano.mytunerlib.model4

/** The helper the stores hand to the key and JSON helpers; its callers read none of its members. */
class ExecutorHolder

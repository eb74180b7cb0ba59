package com.cyleren

/** A command the SDK runs once, on its executor. */
interface Command2 : Runnable

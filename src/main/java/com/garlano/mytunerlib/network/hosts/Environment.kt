package com.garlano.mytunerlib.network.hosts

/** The environments under the name CallbackAdapter reads them by. */
typealias Environment = EnvironmentType

package com.cyleren

/**
 * Runs the SDK's network data contribution: the config in [configHolder] turns it on, the
 * [contributor] and the [networkMonitor] call it back. The concrete manager is not in this source.
 */
abstract class ContributionManager {
    abstract val contributor: Contributor
    abstract val configHolder: ResourceHolder
    abstract val networkMonitor: NetworkMonitor?
    abstract val serviceStateMapper: ServiceStateMapper
    var serviceStateInfo: Any? = null
    var isStarted: Boolean = false

    abstract fun prepare()

    abstract fun stop()

    /** Collects the data for a manager. */
    interface Contributor {
        fun register(manager: ContributionManager)

        fun start(manager: ContributionManager)
    }

    /** Watches the network: its service state and the managers listening to it. */
    interface NetworkMonitor {
        val serviceState: Any?
        val listeners: MutableList<ContributionManager>

        fun register(manager: ContributionManager)
    }

    /** Turns a service state into the info the contribution reports. */
    fun interface ServiceStateMapper {
        fun map(serviceState: Any): Any?
    }
}

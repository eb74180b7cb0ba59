package com.garlano.mytunerlib.alarmsync

/**
 * The providers SyncRepository builds its lazy parts from, one class with a selector per provider
 * (6 the API client, 2 the statistics config, 0 the user token, 1 the request mode). Their bodies
 * had no source: each selector throws UnsupportedOperationException naming itself until the file
 * that brings in its caller writes it.
 */
class ConnectionLambda(val repository: SyncRepository, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        throw UnsupportedOperationException("ConnectionLambda selector $selector: no body in the source")
    }
}

package com.tordato.countryradios.screens.search

/**
 * One capture and the number of the job it was made for. JobFactory's video branch makes the one
 * of job 17 from the service's context and stores it on the service graph, which hands it on.
 */
class p_2(@JvmField val b_3: Any?, @JvmField val a_3: Int)

package com.garlano.ituner.ad.usecase

/**
 * AdConfigurator names the ad space callbacks and their owner so; they are UseCaseSupplier (its
 * selectors 0, 2, 3 build the KVP ad spaces, the others answer whether MibeFen is enabled) and
 * AdUseCaseViewModel under another name.
 */
typealias AdSpaceCallback = UseCaseSupplier
typealias UseCaseAdSpaceConfigurator = AdUseCaseViewModel

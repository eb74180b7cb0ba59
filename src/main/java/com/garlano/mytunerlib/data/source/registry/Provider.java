package com.garlano.mytunerlib.data.source.registry;

/** An entry of the data source registry, as ListingTypeHelper (kind 11) keeps it beside its map. */
public class Provider {
}

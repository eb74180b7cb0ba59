// Stand-in for AppLovin MAX, not served: the parameters of a signal collection.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterSignalCollectionParameters {
}

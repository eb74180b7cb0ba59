// Stand-in for AppLovin MAX, not served: the parameters a MAX adapter is loaded with.
package com.applovin.impl.mediation;

public class MaxAdapterParametersImpl {
}

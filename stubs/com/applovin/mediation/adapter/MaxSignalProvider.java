// Stand-in for AppLovin MAX, not served: a MAX network adapter that collects bidding signals.
package com.applovin.mediation.adapter;

public interface MaxSignalProvider {
}

// Minified Play Billing name com.android.billingclient.api.t (not served; coreprovider's billing
// stand-in has no store): the service bridge a billing error event is logged to.
package com.android.billingclient.api;

public interface t {
}

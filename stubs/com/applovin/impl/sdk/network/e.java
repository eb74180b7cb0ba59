// Stand-in for AppLovin's minified com.applovin.impl.sdk.network.e, not served (ad SDKs get plain stand-ins): a postback request.
package com.applovin.impl.sdk.network;

public class e {
}

// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): an
// ad load listener holder the load callbacks hand their failure to (as a y).
package com.moloco.sdk.internal.publisher

open class b1

// Stand-in for a minified Moloco SDK class, not served: a service handed to the SDK's
// show-listener wrapper; the app's code only passes it on.
package com.moloco.sdk.internal.services

interface q

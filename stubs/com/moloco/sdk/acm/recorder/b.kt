// Stand-in for a minified Moloco SDK class, not served: a metrics recorder the app's
// holders keep; it records nothing.
package com.moloco.sdk.acm.recorder

interface b

// Stand-in for a minified Moloco SDK class, not served: the SDK's event tracker handed to
// its show-listener wrapper; the app's code only passes it on.
package com.moloco.sdk.internal.services.events

interface c

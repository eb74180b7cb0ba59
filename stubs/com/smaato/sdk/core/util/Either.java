// Stand-in for a Smaato SDK class, not served (ad SDKs get plain stand-ins):
// a value or the error that stood in its place.
package com.smaato.sdk.core.util;

public class Either {
}

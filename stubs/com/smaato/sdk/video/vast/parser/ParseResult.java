// Stand-in for a Smaato SDK class, not served (ad SDKs get plain stand-ins):
// what parsing a VAST document gave.
package com.smaato.sdk.video.vast.parser;

public class ParseResult {
}

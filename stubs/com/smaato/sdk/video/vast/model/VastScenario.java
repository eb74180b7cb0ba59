// Stand-in for a Smaato SDK class, not served (ad SDKs get plain stand-ins):
// the VAST ad to play, as parsed.
package com.smaato.sdk.video.vast.model;

public class VastScenario {
}

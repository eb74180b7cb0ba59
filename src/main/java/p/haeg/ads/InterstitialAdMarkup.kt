/*
 * Network config built from a JSON object under "interstitial".
 */
package p.haeg.ads

import org.json.JSONObject

class InterstitialAdMarkup(jsonObject: JSONObject) : AdNetworkConfig(jsonObject, "interstitial")

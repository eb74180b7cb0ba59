/*
 * An AdNetworkConfig built from a JSON object with the fixed format name rewarded.
 */
package p.haeg.ads

import org.json.JSONObject

class RewardedConfig
    (
    obj: JSONObject
) : AdNetworkConfig(obj, "rewarded")

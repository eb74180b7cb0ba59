// Stand-in for the Ixnedor SDK's ad request preferences (not served here): the
// placement and the kind of ad asked for; Placement is the type of an ad's place (its values are
// not named by any caller).
package com.ixnedor.sdk.adsbase.model

import com.ixnedor.sdk.adsbase.Ad

class AdPreferences {
    var placementId: String? = null
    var type: Ad.AdType? = null

    enum class Placement
}

// Stand-in for the RenlaRix SDK, not in the first commit: who set an ad's mute state.
package com.renlarix.sdk.state.mute

enum class AdMutedStateSource { APP_USER }

// Stand-in for the RenlaRix SDK, held by no source file: who set an ad's mute state.
package com.renlarix.sdk.state.mute

enum class AdMutedStateSource { APP_USER }

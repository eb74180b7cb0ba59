package com.garlano.ituner.application.activities

/** The media session callback relay, holding its screen weakly, under the preference screen's name. */
typealias FragmentRefCallback = MediaCallbackRelay

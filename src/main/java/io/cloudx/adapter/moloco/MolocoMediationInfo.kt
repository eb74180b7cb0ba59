package io.cloudx.adapter.moloco

import com.moloco.sdk.publisher.MediationInfo

// Written from its callers: the mediation info the adapter hands the Moloco SDK on
// each initialisation, ad creation and bid token request, naming CloudX as the mediator.
internal val molocoMediationInfo = MediationInfo("CloudX")

package sdk.network

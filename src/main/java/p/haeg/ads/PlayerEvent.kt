package p.haeg.ads

/** Tells the engine the request params of an ad whose player was found. */
class PlayerEvent(val params: AdRequestParams?)

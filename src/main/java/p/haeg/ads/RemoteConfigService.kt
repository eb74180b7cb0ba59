package p.haeg.ads

/** The remote configuration: the config the manager downloads before any other in each round. */
interface RemoteConfigService : ConfigService

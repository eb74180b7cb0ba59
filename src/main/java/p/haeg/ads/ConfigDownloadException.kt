package p.haeg.ads

/** A config that could not be downloaded and stops the round. */
class ConfigDownloadException(message: String) : Exception(message)

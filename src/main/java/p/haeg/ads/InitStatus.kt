package p.haeg.ads

/** The dashboard's format items name the format status InitStatus too. */
typealias InitStatus = AdFormatStatus

package p.haeg.ads

/** What the dashboard shows for an ad format: what it waits for, or how its ads fared. */
enum class AdFormatStatus(private val label: String, private val status: String) {
    WAITING_INIT("Initialization", "Waiting for initialization"),
    WAITING_IMPRESSION("Impression", "Waiting for an impression"),
    WAITING_TIME_LIMIT("Time limit", "Waiting for a time limit"),
    SUCCESS_INIT("Initialization", "Initialized"),
    PENDING("Status", "Pending"),
    LOADING("Status", "Loading"),
    ERROR("Status", "Error"),
    ACTIVE("Status", "Active");

    fun getLabel(): ContextText = ContextText.Literal(label)

    fun getStatusText(): ContextText = ContextText.Literal(status)
}

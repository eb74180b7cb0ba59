package p.haeg.ads

/**
 * The ad records waiting to be sent, in batches: [nextBatch] gives whether more wait after it and
 * the batch; a posted batch is dropped.
 */
class AdBatchQueue private constructor() {

    private val pending = ArrayList<AdModel>()
    private var lastTimestamp = 0L

    fun add(adModel: AdModel) {
        synchronized(pending) { pending.add(adModel) }
    }

    fun nextBatch(): Pair<Boolean, List<AdModel>> = synchronized(pending) {
        val batch = pending.filter { it.timestamp >= lastTimestamp }.take(BATCH_SIZE)
        Pair(pending.size > batch.size, batch)
    }

    fun updateTimestamp(timestamp: Long) {
        synchronized(pending) { lastTimestamp = timestamp }
    }

    fun onBatchPosted(adModels: List<AdModel>) {
        synchronized(pending) { pending.removeAll(adModels.toSet()) }
    }

    companion object {
        private const val BATCH_SIZE = 20
        private val shared by lazy { AdBatchQueue() }

        @JvmStatic
        fun getInstance(): AdBatchQueue = shared
    }
}

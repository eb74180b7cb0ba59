package p.haeg.ads

import com.mibefen.sdk.engine.features.ltv.LtvAd
import java.util.concurrent.ConcurrentHashMap

/** The LTV records of the session's ads, by impression id; a filtered ad's record is dropped. */
internal object LtvAdsRepository {

    private val records = ConcurrentHashMap<String, LtvAd>()

    fun save(ltvAd: LtvAd) {
        records[ltvAd.imp_id] = ltvAd
    }

    fun onAdFiltered(impressionId: String) {
        records.remove(impressionId)
    }

    fun get(impressionId: String): LtvAd? = records[impressionId]
}

package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * The data finder of a Mintegral ad whose data is JSON: it holds the loaded ad weakly and finds the
 * JSON object inside it, to the depth the config gives for the mediator and format. The ad's
 * content is that JSON's text; click url and request id are not read from it (null).
 */
class MintegralNativeHolder(
    private val config: AdFormatConfig?,
    private val mediatorSdk: AdSdk,
    private val adFormat: AdFormat,
    val refId: RefId,
) : AdDataFinder<JSONObject>() {
    private var ad: WeakReference<Any?> = WeakReference(null)
    private var json: JSONObject? = null

    fun setAd(ad: WeakReference<Any?>) {
        this.ad = ad
        json = null
    }

    override fun getData(): JSONObject? =
        json ?: ReflectionUtils.findObject(JSONObject::class.java, ad.get(), config?.getActualMd(mediatorSdk, adFormat)).also { json = it }

    override fun getDataType(): AdDataType = AdDataType.JSON

    override fun getRenderType(): AdState = if (getData() != null) AdState.NORMAL else AdState.UNKNOWN

    override fun getResult(): String = getAdContent().orEmpty()

    override fun getValue(): String? = getAdContent()

    override fun lookForData(objectToSearchIn: Any?): String =
        ReflectionUtils.findObject(JSONObject::class.java, objectToSearchIn, config?.getActualMd(mediatorSdk, adFormat))?.toString().orEmpty()

    fun getAdContent(): String? = getData()?.toString()

    fun getClickUrl(): String? = null

    fun getAdRequestId(): String? = null

    fun getAdState(): AdState = getRenderType()

    override fun reset() {
        json = null
    }

    override fun release() {
        json = null
        ad.clear()
    }
}

package p.haeg.ads

import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

/** A request body as the engine sends it: the JSON gzipped, then Base64 text. */
object Base64Encoder {
    @JvmStatic
    fun encode(json: JSONObject): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(json.toString().toByteArray(Charsets.UTF_8)) }
        return Base64.getEncoder().encodeToString(bytes.toByteArray())
    }
}

/*
 * Converts APIResponse.RadioMetadata, a nine-property value with constructor defaults, to and from
 * JSON. fromJson reads the object once, storing each recognized value in a local and clearing that
 * field's bit in a mask. It then calls the primary constructor when every field arrived, or else a
 * reflectively found constructor overload that takes the mask and applies Kotlin default arguments
 * for the absent ones. That overload is looked up on first need and cached in constructorRef, and
 * toJson writes all nine keys in the options order.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class APIResponse_RadioMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIResponse.RadioMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("radio_id",
      "no_metadata_available", "itunes_song_id", "artwork_url_small", "artwork_url_large",
      "artist_name", "preview_url", "track_name", "metadata")

  /**
   * Long adapter shared by radio_id and itunes_song_id, which are both decoded and encoded through
   * it.
   */
  private val radioIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "radioId")

  private val noMetadataAvailableAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "noMetadataAvailable")

  /**
   * One String adapter serves all six string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "artworkUrlSmall")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; two threads that both
   * find it null each perform the lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<APIResponse.RadioMetadata>? = null

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.RadioMetadata)"

  override fun fromJson(reader: JsonReader): APIResponse.RadioMetadata {
    // Primitive-typed fields start at 0L and false so newInstance never receives null for a long
    // or boolean parameter when the key is absent.
    var radioId: Long? = 0L
    var noMetadataAvailable: Boolean? = false
    var itunesSongId: Long? = 0L
    var artworkUrlSmall: String? = null
    var artworkUrlLarge: String? = null
    var artistName: String? = null
    var previewUrl: String? = null
    var trackName: String? = null
    var metadata: String? = null
    // One bit per field; a cleared bit marks a field that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          radioId = radioIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("radioId", "radio_id", reader)
          // Each branch clears its own bit only after a non-null value, so a JSON null throws
          // before the mask changes.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          noMetadataAvailable = noMetadataAvailableAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("noMetadataAvailable", "no_metadata_available", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          itunesSongId = radioIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("itunesSongId", "itunes_song_id", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          artworkUrlSmall = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("artworkUrlSmall", "artwork_url_small", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          artworkUrlLarge = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("artworkUrlLarge", "artwork_url_large", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          artistName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("artistName", "artist_name", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          previewUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("previewUrl", "preview_url", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          trackName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("trackName", "track_name", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          metadata = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("metadata", "metadata", reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The nine bits 0x1 through 0x100 together form 0x1FF, and -1 with those cleared is -512; e.g.
    // only radio_id and metadata present gives -1 & ~0x1 & ~0x100 = -258, which takes the defaults
    // path.
    reader.endObject()
    // All nine fields present: use the primary constructor.
    if (mask0 == -512) {
      // The !! cannot fail here: with every bit cleared, each local was assigned a non-null value.
      return APIResponse.RadioMetadata(radioId!!, noMetadataAvailable!!, itunesSongId!!,
          artworkUrlSmall!!, artworkUrlLarge!!, artistName!!, previewUrl!!, trackName!!, metadata!!)
    }
    // Otherwise let the defaults constructor fill in the missing fields.
    val localConstructor: Constructor<APIResponse.RadioMetadata> = this.constructorRef
        ?: APIResponse.RadioMetadata::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // In mask0 a still-set bit tells the constructor to use that parameter's default; the final
    // null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(radioId, noMetadataAvailable, itunesSongId,
        artworkUrlSmall, artworkUrlLarge, artistName, previewUrl, trackName, metadata, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.RadioMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Because all nine keys are written, output read back by fromJson clears every bit and goes
    // through the primary constructor.
    writer.beginObject()
    writer.name("radio_id")
    radioIdAdapter.toJson(writer, value.radioId)
    writer.name("no_metadata_available")
    noMetadataAvailableAdapter.toJson(writer, value.noMetadataAvailable)
    writer.name("itunes_song_id")
    radioIdAdapter.toJson(writer, value.itunesSongId)
    writer.name("artwork_url_small")
    stringAdapter.toJson(writer, value.artworkUrlSmall)
    writer.name("artwork_url_large")
    stringAdapter.toJson(writer, value.artworkUrlLarge)
    writer.name("artist_name")
    stringAdapter.toJson(writer, value.artistName)
    writer.name("preview_url")
    stringAdapter.toJson(writer, value.previewUrl)
    writer.name("track_name")
    stringAdapter.toJson(writer, value.trackName)
    writer.name("metadata")
    stringAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }
}

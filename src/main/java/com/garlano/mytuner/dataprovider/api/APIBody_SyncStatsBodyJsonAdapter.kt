/*
 * Converts a SyncStatsBody to and from a JSON object with snake_case keys, using Moshi's
 * JsonReader and JsonWriter. The options table and the when branches in fromJson share one index
 * order, so the position of a key in options decides which local it fills. fromJson collects
 * values into locals and builds the body only once the object has closed, while toJson writes
 * every key in a fixed order. The three identity strings are required; user_token and the
 * statistics lists may be null or absent. plays, songs, app_usage and podcasts share one
 * list-of-map adapter, and volume_changes uses a second adapter of the same type.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class APIBody_SyncStatsBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIBody.SyncStatsBody>() {
  /**
   * The index of each name here is what selectName returns, so reordering this list without
   * reordering the when branches would send values into the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_codename", "app_version", "device_token",
      "user_token", "plays", "songs", "app_usage", "podcasts", "volume_changes")

  /**
   * Also reused for app_version and device_token, since all three are plain strings.
   */
  private val appCodenameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appCodename")

  /**
   * An explicit JSON null for user_token is accepted and kept as null.
   */
  private val userTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userToken")

  /**
   * Reads each statistics list as raw maps from string keys to untyped values, so the entries are
   * passed through without a fixed schema.
   */
  private val playbackStatsAdapter: JsonAdapter<List<Map<String, Any>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java)), emptySet(), "playbackStats")

  private val volumeChangeStatsAdapter: JsonAdapter<List<Map<String, Any>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java)), emptySet(), "volumeChangeStats")

  override fun fromJson(reader: JsonReader): APIBody.SyncStatsBody {
    var appCodename: String? = null
    var appVersion: String? = null
    var deviceToken: String? = null
    var userToken: String? = null
    var plays: List<Map<String, Any>>? = null
    var songs: List<Map<String, Any>>? = null
    var appUsage: List<Map<String, Any>>? = null
    var podcasts: List<Map<String, Any>>? = null
    var volumeChanges: List<Map<String, Any>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options; a repeated key runs its branch again, and
      // the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for a required string throws at once, naming both the Kotlin property
          // and the JSON key.
          appCodename = appCodenameAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("appCodename", "app_codename", reader)
        }
        1 -> {
          appVersion = appCodenameAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("appVersion", "app_version", reader)
        }
        2 -> {
          deviceToken = appCodenameAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("deviceToken", "device_token", reader)
        }
        // For optional fields, a null value or a missing key leaves the local null, and that null
        // is passed straight to the constructor.
        3 -> userToken = userTokenAdapter.fromJson(reader)
        4 -> plays = playbackStatsAdapter.fromJson(reader)
        5 -> songs = playbackStatsAdapter.fromJson(reader)
        6 -> appUsage = playbackStatsAdapter.fromJson(reader)
        7 -> podcasts = playbackStatsAdapter.fromJson(reader)
        8 -> volumeChanges = volumeChangeStatsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be skipped as well as the name, or the next selectName would read the
          // value as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is only caught here: a required key that never appeared leaves its local null
    // and missingProperty is thrown. For example, {"app_codename":"x","app_version":"1"} fails on
    // device_token.
    return APIBody.SyncStatsBody(
        appCodename = appCodename ?: throw Util.missingProperty("appCodename", "app_codename", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "app_version", reader),
        deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "device_token", reader),
        userToken = userToken,
        playbackStats = plays,
        songStats = songs,
        usageStats = appUsage,
        podcastStats = podcasts,
        volumeChangeStats = volumeChanges
    )
  }

  /**
   * Writes all nine keys even when a field is null; whether a null pair appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: APIBody.SyncStatsBody?) {
    // A null body cannot be written as an object, so a caller that needs JSON null must wrap this
    // adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_codename")
    appCodenameAdapter.toJson(writer, value.appCodename)
    writer.name("app_version")
    appCodenameAdapter.toJson(writer, value.appVersion)
    writer.name("device_token")
    appCodenameAdapter.toJson(writer, value.deviceToken)
    writer.name("user_token")
    userTokenAdapter.toJson(writer, value.userToken)
    writer.name("plays")
    playbackStatsAdapter.toJson(writer, value.playbackStats)
    writer.name("songs")
    playbackStatsAdapter.toJson(writer, value.songStats)
    writer.name("app_usage")
    playbackStatsAdapter.toJson(writer, value.usageStats)
    writer.name("podcasts")
    playbackStatsAdapter.toJson(writer, value.podcastStats)
    writer.name("volume_changes")
    volumeChangeStatsAdapter.toJson(writer, value.volumeChangeStats)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIBody.SyncStatsBody)"
}

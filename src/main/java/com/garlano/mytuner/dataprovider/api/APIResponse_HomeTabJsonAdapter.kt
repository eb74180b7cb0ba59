/*
 * Converts one home tab, with its key, display name and list of entries, to and from
 * APIResponse.HomeTab. The JSON key list maps to the tabItems property. Each element of that array
 * is decoded by the HomeTabItem adapter from the shared Moshi. Present, non-null values replace
 * the defaults of a new HomeTab. toJson writes key, name and list in that order.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class APIResponse_HomeTabJsonAdapter(moshi: Moshi) : JsonAdapter<APIResponse.HomeTab>() {
  /**
   * Indexes 0 to 2 match the when branches. Renaming a JSON key means changing it here and in
   * toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "name", "list")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  /**
   * The list adapter delegates each element to the HomeTabItem adapter, where per-item null
   * handling lives.
   */
  private val tabItemListAdapter: JsonAdapter<List<APIResponse.HomeTabItem>> =
      moshi.adapter<List<APIResponse.HomeTabItem>>(Types.newParameterizedType(List::class.java,
      APIResponse.HomeTabItem::class.java), emptySet(), "tabItems")

  override fun fromJson(reader: JsonReader): APIResponse.HomeTab {
    var key: String? = null
    var name: String? = null
    var tabItems: List<APIResponse.HomeTabItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("key", "key",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("name", "name",
            reader)
        // A null list throws, naming both tabItems and list.
        2 -> tabItems = tabItemListAdapter.fromJson(reader) ?: throw Util.missingProperty("tabItems",
            "list", reader)
        -1 -> {
          // The unknown name is consumed before its value, since selectName did not consume it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"key": "top", "list": []}, key is "top", tabItems is empty, and name keeps the HomeTab
    // default.
    return APIResponse.HomeTab().also {
      it.key = key ?: it.key
      it.name = name ?: it.name
      it.tabItems = tabItems ?: it.tabItems
    }
  }

  /**
   * A null HomeTab is refused. A nullSafe() wrapper is needed to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value: APIResponse.HomeTab?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("list")
    tabItemListAdapter.toJson(writer, value.tabItems)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.HomeTab)"
}

/*
 * Reads and writes the device registration body for APIBody.RegisterDeviceBody, which mixes
 * required and optional fields. Three adapters are shared across the ten keys. serialNumberAdapter
 * handles the strings that may be null (serial_number, locale and country_code), deviceTypeAdapter
 * handles the required strings, and screenWidthAdapter handles both screen dimensions. fromJson
 * collects values into nullable locals in one pass and checks for presence only after endObject.
 * toJson writes all ten keys in options order, each through the same adapter that reads it.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIBody_RegisterDeviceBodyJsonAdapter(moshi: Moshi) : JsonAdapter<APIBody.RegisterDeviceBody>() {
    /**
     * The position of each name is its branch number in fromJson, for example locale at 3 and
     * country_code at 7. This order differs from the order of arguments in the constructor call,
     * so branches must be matched by index and not by field order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "serial_number", "device_type", "os_version", "locale", "hardware_model",
        "screen_width", "screen_height", "country_code", "app_codename", "app_version"
    )
    /**
     * This adapter reads serial_number, locale and country_code. Its result is kept even when it
     * is null, which is what makes these three fields optional.
     */
    private val serialNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serialNumber")
    /**
     * This adapter reads every required string; each branch that uses it turns a null result into
     * unexpectedNull.
     */
    private val deviceTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceType")
    /**
     * This primitive int adapter is shared by screen_width and screen_height.
     */
    private val screenWidthAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "screenWidth")

    override fun fromJson(reader: JsonReader): APIBody.RegisterDeviceBody {
        // The locals start as null so that an absent key can be told apart from a value that was
        // read.
        var deviceType: String? = null
        var osVersion: String? = null
        var hardwareModel: String? = null
        var screenWidth: Int? = null
        var screenHeight: Int? = null
        var appCodename: String? = null
        var appVersion: String? = null
        var serialNumber: String? = null
        var locale: String? = null
        var countryCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so a missing or null serial_number leaves
                // serialNumber null, and that null is passed through to the constructor.
                0 -> serialNumber = serialNumberAdapter.fromJson(reader)
                1 -> deviceType = deviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType", "device_type", reader)
                2 -> osVersion = deviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion", "os_version", reader)
                3 -> locale = serialNumberAdapter.fromJson(reader)
                // The error names the Kotlin property hwModel, while the JSON key is
                // hardware_model.
                4 -> hardwareModel = deviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hwModel", "hardware_model", reader)
                // Unlike the optional strings, a null screen dimension throws, because the
                // constructor takes non-null Ints.
                5 -> screenWidth = screenWidthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenWidth", "screen_width", reader)
                6 -> screenHeight = screenWidthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenHeight", "screen_height", reader)
                7 -> countryCode = serialNumberAdapter.fromJson(reader)
                8 -> appCodename = deviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appCodename", "app_codename", reader)
                9 -> appVersion = deviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "app_version", reader)
            }
        }
        reader.endObject()

        // Named arguments map the hardware_model value onto hwModel. Only the three optional
        // strings skip the missingProperty check, and the checks run in the written order. For
        // example, {"device_type":"x"} on its own fails at os_version.
        return APIBody.RegisterDeviceBody(
            serialNumber = serialNumber,
            deviceType = deviceType ?: throw Util.missingProperty("deviceType", "device_type", reader),
            osVersion = osVersion ?: throw Util.missingProperty("osVersion", "os_version", reader),
            locale = locale,
            hwModel = hardwareModel ?: throw Util.missingProperty("hwModel", "hardware_model", reader),
            screenWidth = screenWidth ?: throw Util.missingProperty("screenWidth", "screen_width", reader),
            screenHeight = screenHeight ?: throw Util.missingProperty("screenHeight", "screen_height", reader),
            countryCode = countryCode,
            appCodename = appCodename ?: throw Util.missingProperty("appCodename", "app_codename", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "app_version", reader)
        )
    }

    /**
     * Every key is written, including the optional ones when they are null, in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: APIBody.RegisterDeviceBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("serial_number")
        serialNumberAdapter.toJson(writer, value_.serialNumber)
        writer.name("device_type")
        deviceTypeAdapter.toJson(writer, value_.deviceType)
        writer.name("os_version")
        deviceTypeAdapter.toJson(writer, value_.osVersion)
        writer.name("locale")
        serialNumberAdapter.toJson(writer, value_.locale)
        writer.name("hardware_model")
        deviceTypeAdapter.toJson(writer, value_.hwModel)
        writer.name("screen_width")
        screenWidthAdapter.toJson(writer, value_.screenWidth)
        writer.name("screen_height")
        screenWidthAdapter.toJson(writer, value_.screenHeight)
        writer.name("country_code")
        serialNumberAdapter.toJson(writer, value_.countryCode)
        writer.name("app_codename")
        deviceTypeAdapter.toJson(writer, value_.appCodename)
        writer.name("app_version")
        deviceTypeAdapter.toJson(writer, value_.appVersion)
        writer.endObject()
    }

    override fun toString(): String = coil.intercept.a.d(48, "GeneratedJsonAdapter(APIBody.RegisterDeviceBody)")
}

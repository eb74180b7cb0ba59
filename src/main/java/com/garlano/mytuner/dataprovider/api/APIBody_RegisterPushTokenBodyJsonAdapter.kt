/*
 * Converts APIBody.RegisterPushTokenBody to and from JSON, treating push_token as a field the
 * input may leave out. fromJson records in an int mask whether push_token was seen. If it was, the
 * body is built with the normal constructor. Otherwise a reflective constructor that takes the
 * mask is used, so the class supplies the value itself. That constructor is looked up once and
 * kept in cachedConstructor for later calls. firebase_push_token is nullable in both directions,
 * and toJson always writes all four keys.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class APIBody_RegisterPushTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<APIBody.RegisterPushTokenBody>() {
    /**
     * The index of each name is the branch number in fromJson; push_token must stay at index 2 to
     * match the mask bit cleared there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_codename", "device_token", "push_token", "firebase_push_token")
    private val appCodenameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appCodename")
    /**
     * This is a separate adapter whose result is never null-checked, so firebase_push_token may be
     * absent or null.
     */
    private val firebasePushTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firebasePushToken")
    @Volatile private var cachedConstructor: Constructor<APIBody.RegisterPushTokenBody>? = null

    override fun fromJson(reader: JsonReader): APIBody.RegisterPushTokenBody {
        var appCodename: String? = null
        var deviceToken: String? = null
        var pushToken: String? = null
        var firebasePushToken: String? = null
        // Each bit of the mask stands for one constructor parameter. The value -1 sets them all,
        // and only bit 2 (value 4, the third parameter pushToken) is ever cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> appCodename = appCodenameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appCodename", "app_codename", reader)
                1 -> deviceToken = appCodenameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceToken", "device_token", reader)
                2 -> {
                    pushToken = appCodenameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushToken", "push_token", reader)
                    // Computing -1 and -5 clears bit 2: 0xFFFFFFFF and 0xFFFFFFFB gives
                    // 0xFFFFFFFB, which is -5. This marks pushToken as supplied.
                    mask = mask and -5
                }
                3 -> firebasePushToken = firebasePushTokenAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // The mask equals -5 exactly when a non-null push_token was read, which is why pushToken!!
        // holds a value in this branch.
        return if (mask == -5) {
            APIBody.RegisterPushTokenBody(
                appCodename = appCodename ?: throw Util.missingProperty("appCodename", "app_codename", reader),
                deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "device_token", reader),
                pushToken = pushToken!!,
                firebasePushToken = firebasePushToken
            )
        } else {
            // push_token was absent: go through the synthetic constructor so its default value applies
            val localConstructor = cachedConstructor ?: APIBody.RegisterPushTokenBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }

            // The arguments follow the looked-up signature: four strings, then the mask, then null
            // in the DEFAULT_CONSTRUCTOR_MARKER slot. Here pushToken is null and a mask of -1
            // leaves bit 2 set.
            localConstructor.newInstance(
                appCodename ?: throw Util.missingProperty("appCodename", "app_codename", reader),
                deviceToken ?: throw Util.missingProperty("deviceToken", "device_token", reader),
                pushToken,
                firebasePushToken,
                mask,
                null
            )
        }
    }

    /**
     * push_token is always written from the value held in the body, whether it came from the input
     * or from the constructor.
     */
    override fun toJson(writer: JsonWriter, value_: APIBody.RegisterPushTokenBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("app_codename")
        appCodenameAdapter.toJson(writer, value_.appCodename)
        writer.name("device_token")
        appCodenameAdapter.toJson(writer, value_.deviceToken)
        writer.name("push_token")
        appCodenameAdapter.toJson(writer, value_.pushToken)
        writer.name("firebase_push_token")
        firebasePushTokenAdapter.toJson(writer, value_.firebasePushToken)
        writer.endObject()
    }

    override fun toString(): String = coil.intercept.a.d(51, "GeneratedJsonAdapter(APIBody.RegisterPushTokenBody)")
}

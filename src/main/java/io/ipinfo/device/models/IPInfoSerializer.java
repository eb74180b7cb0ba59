/*
 * Converts IPInfo objects to and from any kotlinx.serialization format as a single structure of 18
 * named elements. A static block builds one shared instance and a descriptor that lists the
 * element names, their order and which elements may be absent. childSerializers supplies the
 * element serializers in that same index order. deserialize reads elements either in fixed order
 * or by index, and records the ones it saw in an 18-bit mask. It then requires that ip was seen
 * and fills defaults for the rest. serialize always writes ip, and writes every other element only
 * when it differs from its default or the format asks for defaults.
 */
package io.ipinfo.device.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

public final class IPInfoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, returned by IPInfoCompanion.serializer(); the class has no instance
     * fields, so one instance serves every caller.
     */
    public static final IPInfoSerializer INSTANCE;

    /**
     * Describes the IPInfo structure; element index i here is the index used in every decode and
     * encode call and corresponds to bit 1 << i in the deserialize mask.
     */
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created and published before the descriptor is built because the
        // descriptor takes it as its owner and gets its element serializers from
        // childSerializers().
        IPInfoSerializer iPInfoSerializer = new IPInfoSerializer();
        INSTANCE = iPInfoSerializer;
        // 18 is the element count; it must equal the number of addElement calls below and the
        // length of the childSerializers array.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.ipinfo.device.models.IPInfo", iPInfoSerializer, 18);
        // Elements are added in index order 0 to 17; a true second argument marks an element
        // optional, so input may omit it and deserialize falls back to false or null.
        pluginGeneratedSerialDescriptor.addElement("isWifi", true);
        pluginGeneratedSerialDescriptor.addElement("isVPN", true);
        pluginGeneratedSerialDescriptor.addElement("isIPv6", true);
        pluginGeneratedSerialDescriptor.addElement("isEsim", true);
        // ip alone is added as not optional, so the format treats it as required; this matches the
        // check on mask bit 16 in deserialize.
        pluginGeneratedSerialDescriptor.addElement("ip", false);
        pluginGeneratedSerialDescriptor.addElement("bogon", true);
        pluginGeneratedSerialDescriptor.addElement("city", true);
        pluginGeneratedSerialDescriptor.addElement("region", true);
        pluginGeneratedSerialDescriptor.addElement("country", true);
        pluginGeneratedSerialDescriptor.addElement("loc", true);
        pluginGeneratedSerialDescriptor.addElement("org", true);
        pluginGeneratedSerialDescriptor.addElement("postal", true);
        pluginGeneratedSerialDescriptor.addElement("timezone", true);
        pluginGeneratedSerialDescriptor.addElement("readme", true);
        pluginGeneratedSerialDescriptor.addElement("accuracy", true);
        pluginGeneratedSerialDescriptor.addElement("ssid", true);
        pluginGeneratedSerialDescriptor.addElement("bssid", true);
        pluginGeneratedSerialDescriptor.addElement("dateTimeMillis", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Returns one serializer per element, in descriptor index order; the three plain flags and ip
     * use non-null serializers, and every other element is wrapped with getNullable so an explicit
     * null value is accepted.
     */
    @Override
    public final KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        KSerializer nullable = BuiltinSerializersKt.getNullable(booleanSerializer);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Position matters: index 3 is a nullable Boolean, 4 a plain String, 14 a nullable Float,
        // 17 a nullable Long, and the rest nullable String or Boolean, matching the decode calls
        // in deserialize.
        return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, nullable, stringSerializer, BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    /**
     * Reads one IPInfo from the decoder; the object is built only after the whole structure has
     * been consumed and closed.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // Bit i of mask records that element i was read; for example, reading only isWifi (0), ip
        // (4) and city (6) gives 1 + 16 + 64 = 81.
        int mask;
        boolean isWifi;
        boolean isVPN;
        boolean isIPv6;
        Boolean isEsim;
        String ip;
        Boolean bogon;
        String city;
        String region;
        String country;
        String loc;
        String org;
        String postal;
        String timezone;
        String readme;
        Float accuracy;
        String ssid;
        String bssid;
        Long dateTimeMillis;
        // In sequential mode, which the format chooses when elements arrive in descriptor order,
        // indices 0 to 17 are read directly with no index lookup; the mask then becomes 2^18 − 1 =
        // 262143, with all bits set.
        if (beginStructure.decodeSequentially()) {
            isWifi = beginStructure.decodeBooleanElement(descriptor, 0);
            isVPN = beginStructure.decodeBooleanElement(descriptor, 1);
            isIPv6 = beginStructure.decodeBooleanElement(descriptor, 2);
            // Null previous values are passed because nothing has been read yet for these
            // elements.
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            isEsim = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor, 3, booleanSerializer, null);
            ip = beginStructure.decodeStringElement(descriptor, 4);
            bogon = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor, 5, booleanSerializer, null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            city = (String) beginStructure.decodeNullableSerializableElement(descriptor, 6, stringSerializer, null);
            region = (String) beginStructure.decodeNullableSerializableElement(descriptor, 7, stringSerializer, null);
            country = (String) beginStructure.decodeNullableSerializableElement(descriptor, 8, stringSerializer, null);
            loc = (String) beginStructure.decodeNullableSerializableElement(descriptor, 9, stringSerializer, null);
            org = (String) beginStructure.decodeNullableSerializableElement(descriptor, 10, stringSerializer, null);
            postal = (String) beginStructure.decodeNullableSerializableElement(descriptor, 11, stringSerializer, null);
            timezone = (String) beginStructure.decodeNullableSerializableElement(descriptor, 12, stringSerializer, null);
            readme = (String) beginStructure.decodeNullableSerializableElement(descriptor, 13, stringSerializer, null);
            accuracy = (Float) beginStructure.decodeNullableSerializableElement(descriptor, 14, FloatSerializer.INSTANCE, null);
            ssid = (String) beginStructure.decodeNullableSerializableElement(descriptor, 15, stringSerializer, null);
            bssid = (String) beginStructure.decodeNullableSerializableElement(descriptor, 16, stringSerializer, null);
            dateTimeMillis = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 17, LongSerializer.INSTANCE, null);
            // all 18 elements present
            mask = 262143;
        } else {
            // The start values equal the defaults used later for absent elements: false for the
            // three flags and null for everything else, including ip, which the required check
            // below covers.
            mask = 0;
            isWifi = false;
            isVPN = false;
            isIPv6 = false;
            isEsim = null;
            ip = null;
            bogon = null;
            city = null;
            region = null;
            country = null;
            loc = null;
            org = null;
            postal = null;
            timezone = null;
            readme = null;
            accuracy = null;
            ssid = null;
            bssid = null;
            dateTimeMillis = null;
            boolean reading = true;
            while (reading) {
                // decodeElementIndex returns the descriptor index of the next element found in the
                // input, so elements may arrive in any order and absent ones are never visited.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                switch (decodeElementIndex) {
                    // -1 is the library's signal that the structure has no more elements.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        isWifi = beginStructure.decodeBooleanElement(descriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        isVPN = beginStructure.decodeBooleanElement(descriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        isIPv6 = beginStructure.decodeBooleanElement(descriptor, 2);
                        mask |= 4;
                        break;
                    case 3:
                        // The value read so far is passed as the previous value; if a key appears
                        // twice, the later read replaces the variable, and OR-ing the same bit
                        // leaves mask unchanged.
                        isEsim = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, isEsim);
                        mask |= 8;
                        break;
                    case 4:
                        // ip is read with decodeStringElement rather than the nullable path,
                        // matching its non-null entry in childSerializers.
                        ip = beginStructure.decodeStringElement(descriptor, 4);
                        mask |= 16;
                        break;
                    case 5:
                        bogon = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, bogon);
                        mask |= 32;
                        break;
                    case 6:
                        city = (String) beginStructure.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, city);
                        mask |= 64;
                        break;
                    case 7:
                        region = (String) beginStructure.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, region);
                        mask |= 128;
                        break;
                    case 8:
                        country = (String) beginStructure.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, country);
                        mask |= 256;
                        break;
                    case 9:
                        loc = (String) beginStructure.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, loc);
                        mask |= 512;
                        break;
                    case 10:
                        org = (String) beginStructure.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, org);
                        mask |= 1024;
                        break;
                    case 11:
                        postal = (String) beginStructure.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, postal);
                        mask |= 2048;
                        break;
                    case 12:
                        timezone = (String) beginStructure.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, timezone);
                        mask |= 4096;
                        break;
                    case 13:
                        readme = (String) beginStructure.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, readme);
                        mask |= 8192;
                        break;
                    case 14:
                        accuracy = (Float) beginStructure.decodeNullableSerializableElement(descriptor, 14, FloatSerializer.INSTANCE, accuracy);
                        mask |= 16384;
                        break;
                    case 15:
                        ssid = (String) beginStructure.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, ssid);
                        mask |= 32768;
                        break;
                    case 16:
                        bssid = (String) beginStructure.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, bssid);
                        mask |= 65536;
                        break;
                    case 17:
                        dateTimeMillis = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 17, LongSerializer.INSTANCE, dateTimeMillis);
                        mask |= 131072;
                        break;
                    // Any index outside 0 to 17, other than -1, aborts decoding with
                    // UnknownFieldException carrying that index.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        // The structure is closed before the required check, so validation happens only after the
        // decoder has consumed the whole object.
        beginStructure.endStructure(descriptor);
        // "ip" is the only required element
        if ((mask & 16) != 16) {
            // The mask is compared with the required mask 16 to name the missing element; for
            // example, input with only isWifi and city gives mask 65, and 65 & 16 = 0, so this
            // throws for ip.
            PluginExceptionsKt.throwMissingFieldException(mask, 16, descriptor);
        }
        // IPInfo is created empty and its fields are assigned directly; each absent element,
        // meaning its mask bit is clear, gets false for the flags or null for the rest.
        IPInfo info = new IPInfo();
        if ((mask & 1) == 0) {
            info.isWifi = false;
        } else {
            info.isWifi = isWifi;
        }
        if ((mask & 2) == 0) {
            info.isVPN = false;
        } else {
            info.isVPN = isVPN;
        }
        if ((mask & 4) == 0) {
            info.isIPv6 = false;
        } else {
            info.isIPv6 = isIPv6;
        }
        if ((mask & 8) == 0) {
            info.isEsim = null;
        } else {
            info.isEsim = isEsim;
        }
        // ip needs no mask test because the check above guarantees bit 16 is set, so the decoded
        // string is used as is.
        info.ip = ip;
        if ((mask & 32) == 0) {
            info.bogon = null;
        } else {
            info.bogon = bogon;
        }
        if ((mask & 64) == 0) {
            info.city = null;
        } else {
            info.city = city;
        }
        if ((mask & 128) == 0) {
            info.region = null;
        } else {
            info.region = region;
        }
        if ((mask & 256) == 0) {
            info.country = null;
        } else {
            info.country = country;
        }
        if ((mask & 512) == 0) {
            info.loc = null;
        } else {
            info.loc = loc;
        }
        if ((mask & 1024) == 0) {
            info.org = null;
        } else {
            info.org = org;
        }
        if ((mask & 2048) == 0) {
            info.postal = null;
        } else {
            info.postal = postal;
        }
        if ((mask & 4096) == 0) {
            info.timezone = null;
        } else {
            info.timezone = timezone;
        }
        if ((mask & 8192) == 0) {
            info.readme = null;
        } else {
            info.readme = readme;
        }
        if ((mask & 16384) == 0) {
            info.accuracy = null;
        } else {
            info.accuracy = accuracy;
        }
        if ((mask & 32768) == 0) {
            info.ssid = null;
        } else {
            info.ssid = ssid;
        }
        if ((mask & 65536) == 0) {
            info.bssid = null;
        } else {
            info.bssid = bssid;
        }
        // The last element returns in both branches; an absent dateTimeMillis yields null.
        if ((mask & 131072) == 0) {
            info.dateTimeMillis = null;
            return info;
        }
        info.dateTimeMillis = dateTimeMillis;
        return info;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes obj, which must be an IPInfo or the cast throws ClassCastException, as one structure
     * using the same descriptor and indices that deserialize reads.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        IPInfo info = (IPInfo) obj;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // shouldEncodeElementDefault lets the format decide whether defaults are written.
        // Otherwise a flag is written only when true and a nullable element only when non-null. A
        // false or null field is therefore omitted, and deserialize restores the same value from
        // its defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || info.isWifi) {
            beginStructure.encodeBooleanElement(descriptor, 0, info.isWifi);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || info.isVPN) {
            beginStructure.encodeBooleanElement(descriptor, 1, info.isVPN);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || info.isIPv6) {
            beginStructure.encodeBooleanElement(descriptor, 2, info.isIPv6);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || info.isEsim != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, info.isEsim);
        }
        // ip has no default and is required, so it is written unconditionally.
        beginStructure.encodeStringElement(descriptor, 4, info.ip);
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || info.bogon != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, info.bogon);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || info.city != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, info.city);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || info.region != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, info.region);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || info.country != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, info.country);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || info.loc != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, info.loc);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || info.org != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, info.org);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || info.postal != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, info.postal);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || info.timezone != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, info.timezone);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 13) || info.readme != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, info.readme);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 14) || info.accuracy != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 14, FloatSerializer.INSTANCE, info.accuracy);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 15) || info.ssid != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, info.ssid);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 16) || info.bssid != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, info.bssid);
        }
        // The same rule applies to the last element: a null dateTimeMillis is left out unless the
        // format encodes defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 17) || info.dateTimeMillis != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 17, LongSerializer.INSTANCE, info.dateTimeMillis);
        }
        // Ends the structure; every element write must come before this call.
        beginStructure.endStructure(descriptor);
    }
}

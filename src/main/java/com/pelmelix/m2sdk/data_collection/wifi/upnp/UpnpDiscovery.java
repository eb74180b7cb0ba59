/*
 * Turns SSDP notification text into JSON device records. parseLocationUrl extracts the LOCATION
 * header, downloadDeviceDescription fetches that URL, parseDeviceXml deserializes the XML into a
 * Root model, and combineHeadersAndDeviceJson wraps the device with the LOCATION, SERVER and USN
 * headers. Results collect in additionalDevices keyed by location, and buildDevicesJson later
 * turns such a map into one JSON array string. Each failing step returns null and pushes an
 * analytics event instead of throwing. isRunning, multicastLockHeld and currentLocation are flags
 * read and cleared through accessors, and setRunning(false) also clears currentLocation.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp;

import android.content.Context;

import com.pelmelix.m2sdk.business.models.Root;
import com.pelmelix.m2sdk.coroutines.CoroutineDispatchers;
import com.pelmelix.m2sdk.data_collection.wifi.WifiScanner;
import com.pelmelix.m2sdk.external.SDKState;
import com.pelmelix.m2sdk.logger.M2SDKLogger;
import com.pelmelix.m2sdk.utils.AnalyticsEventsProvider;
import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents;
import com.pelmelix.m2sdk.utils.HttpFetcher;
import com.pelmelix.m2sdk.utils.LowercaseXmlReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.c0;
import kotlinx.coroutines.e0;

import nl.adaptivity.xmlutil.XmlException;
import nl.adaptivity.xmlutil.r0;
import nl.adaptivity.xmlutil.serialization.v;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public final class UpnpDiscovery {
    public boolean isRunning;
    /**
     * This class only ever clears it, in stopMulticast and releaseMulticastLock; the latter skips
     * the log line.
     */
    public boolean multicastLockHeld;
    /**
     * Read through currentLocationOf; setRunning(false) resets it to null.
     */
    public String currentLocation;
    public final WifiScanner collector;
    /**
     * Device JSON keyed by LOCATION value. A failed download or parse stores a null value under
     * the key, and containsKey still finds it, so that location is not fetched again.
     */
    public final HashMap<String, JSONObject> additionalDevices;
    public final FirebaseAnalyticsEvents analytics;
    /**
     * Coroutine scope on the default dispatcher, named scopeUPnP and using the shared exception
     * handler from CoroutineDispatchers.
     */
    public final c0 scope;

    // Used to Serialize Xml responses using Serializer
    public final v xmlSerializer;

    /**
     * Holds only ssdp:all; the singleton list cannot be modified.
     */
    public final List<String> searchTargets;

    public UpnpDiscovery(Context context, WifiScanner collector) {
        this.collector = collector;
        additionalDevices = new HashMap<>();
        // Every use of this field below is null-checked before an event is pushed.
        analytics = AnalyticsEventsProvider.getInstance();
        scope = e0.b(Dispatchers.getDefault()
                .plus(e0.e())
                .plus(new CoroutineName("scopeUPnP"))
                .plus(CoroutineDispatchers.exceptionHandler));
        xmlSerializer = new v(UpnpXmlConfig.INSTANCE);
        searchTargets = Collections.singletonList("ssdp:all");
    }

    public static final String buildDevicesJsonOf(UpnpDiscovery discovery, HashMap<String, JSONObject> devices) {
        return discovery.buildDevicesJson(devices);
    }

    public static final FirebaseAnalyticsEvents analyticsOf(UpnpDiscovery discovery) {
        return discovery.analytics;
    }

    public static final String currentLocationOf(UpnpDiscovery discovery) {
        return discovery.currentLocation;
    }

    /**
     * getClass dereferences the argument, so a null discovery throws NullPointerException;
     * otherwise nothing happens.
     */
    public static final void requireInstance(UpnpDiscovery discovery) {
        discovery.getClass();
    }

    public static final void releaseMulticastLock(UpnpDiscovery discovery) {
        discovery.multicastLockHeld = false;
    }

    public static final HashMap<String, JSONObject> additionalDevicesOf(UpnpDiscovery discovery) {
        return discovery.additionalDevices;
    }

    public final WifiScanner getCollector() {
        return collector;
    }

    public final void stopMulticast() {
        multicastLockHeld = false;
        M2SDKLogger.Companion.getLogger("WIFI").v("UPNP", "stop Multicast lock released");
    }

    public static final void parseLocationUrlOf(UpnpDiscovery discovery, String notification) {
        discovery.parseLocationUrl(notification);
    }

    public final void parseLocationUrl(String notification) {
        // find takes the first case-insensitive match anywhere in the text, and (.*) stops at the
        // line end, so 'Location:   X' followed by CRLF yields 'X'; spaces after the colon are
        // skipped but trailing spaces are kept.
        MatchResult match = new Regex("(?i)LOCATION:\\s*(.*)").find(notification, 0);
        String location;
        if (match != null) {
            location = match.getGroupValues().get(1);
        } else {
            location = null;
        }
        // Without a LOCATION header nothing is recorded. The SDK state is updated before the
        // download, so it shows the location even if the fetch then fails.
        if (location != null && !additionalDevices.containsKey(location)) {
            SDKState.Companion.getInstance()
                    .setCompleteWifiUpnp$m2sdk_v202406FullPermissionsRelease("\nLOCATION=".concat(location));
            // May be null; it is still stored below, marking the location as seen.
            JSONObject json = downloadDeviceDescription(notification, location);
            M2SDKLogger.Companion companion = M2SDKLogger.Companion;
            companion.getLogger("WIFI").v("UPNP", "parseLocationUrl LOCATION: ".concat(location));
            companion.getLogger("WIFI").v("UPNP", "parseLocationUrl notify: " + notification);
            companion.getLogger("WIFI").v("UPNP", "parseLocationUrl Device: " + json);
            additionalDevices.put(location, json);
        }
    }

    public final List<String> getSearchTargets() {
        return searchTargets;
    }

    /**
     * Each key and value pass to a DeviceJsonAppender that fills devicesFound. An empty map, or
     * one whose entries add nothing, gives null after an analytics event, never the string '[]'.
     */
    public final String buildDevicesJson(HashMap<String, JSONObject> devices) {
        JSONArray devicesFound = new JSONArray();
        DeviceJsonAppender appender = new DeviceJsonAppender(devicesFound);
        devices.forEach((key, value) -> invokeAction(appender, key, value));
        if (devicesFound.length() == 0) {
            FirebaseAnalyticsEvents analytics = this.analytics;
            if (analytics != null) {
                analytics.pushEvent("tag_upnp", "upnp_scan_no_devices_to_saved");
            }
            return null; // Return null if the JSONArray is empty
        }
        return devicesFound.toString(); // Return the JSON string representation if not empty
    }

    /**
     * Applies a two-argument function to the pair, which lets the map's forEach call the appender.
     */
    public static final void invokeAction(Function2 action, Object first, Object second) {
        action.invoke(first, second);
    }

    public final void setRunning(boolean running) {
        isRunning = running;
        if (!running) {
            currentLocation = null;
        }
    }

    /**
     * Two failure paths, a null parse result and an exception while merging headers, push the same
     * analytics event and return null.
     */
    public final JSONObject buildDeviceJson(String notification, String xml) {
        JSONObject device = parseDeviceXml(xml);
        if (device == null) {
            FirebaseAnalyticsEvents analytics = this.analytics;
            if (analytics != null) {
                analytics.pushEvent("tag_upnp", "upnp_scan_error_building_json");
            }
            M2SDKLogger.Companion.getLogger("WIFI")
                    .v("UPNP", "buildDeviceJsonFromXml jsonObject is null " + notification + "\n" + xml
                            + "\nXML parse null");
            return null;
        }
        try {
            JSONObject deviceJson = combineHeadersAndDeviceJson(notification, device);
            M2SDKLogger.Companion.getLogger("WIFI")
                    .i("UPNP", "buildDeviceJsonFromXml Device combineHeadersAndDeviceJson deviceJson: " + deviceJson);
            return deviceJson;
        } catch (Exception e) {
            FirebaseAnalyticsEvents analytics = this.analytics;
            if (analytics != null) {
                analytics.pushEvent("tag_upnp", "upnp_scan_error_building_json");
            }
            M2SDKLogger.Companion.getLogger("WIFI")
                    .e("UPNP", "buildDeviceJsonFromXml Failed to parse device XML: " + e.getMessage());
            return null;
        }
    }

    /**
     * Exceptions from the fetch end here as null with a network-error event; parse and merge
     * failures are already reported inside buildDeviceJson.
     */
    public final JSONObject downloadDeviceDescription(String notification, String location) {
        try {
            String xmlBuilder = HttpFetcher.fetchUrl(location);
            M2SDKLogger.Companion.getLogger("WIFI").v("UPNP", "downloadDeviceDescription xmlBuilder=" + xmlBuilder);
            return buildDeviceJson(notification, xmlBuilder);
        } catch (Exception e) {
            FirebaseAnalyticsEvents analytics = this.analytics;
            if (analytics != null) {
                analytics.pushEvent("tag_upnp", "upnp_scan_network_error_opening_xml");
            }
            M2SDKLogger.Companion.getLogger("WIFI")
                    .e("UPNP", "downloadDeviceDescription Failed to fetch device description: " + e.getMessage());
            return null;
        }
    }

    /**
     * Reads the XML through a LowercaseXmlReader, deserializes it into Root with xmlSerializer and
     * converts its device to JSON.
     */
    public final JSONObject parseDeviceXml(String xml) {
        M2SDKLogger.Companion companion = M2SDKLogger.Companion;
        companion.getLogger("WIFI").d("UPNP_HANDLER", "Custom buildDeviceJsonFromXml");
        try {
            StringReader reader = new StringReader(xml);
            r0.a();
            nl.adaptivity.xmlutil.core.c xmlReader;
            try {
                xmlReader = new nl.adaptivity.xmlutil.core.c(reader);
            } catch (Exception e) {
                // The reader can throw XmlPullParserException without declaring it
                if (e instanceof XmlPullParserException) {
                    // The wrapped exception keeps its cause, and the outer catch still turns it
                    // into a null result and an analytics event.
                    throw new XmlException(e);
                }
                throw e;
            }
            LowercaseXmlReader lowercaseReader = new LowercaseXmlReader(xmlReader);
            // Any exception here or in toJson lands in the outer catch, so callers only ever see a
            // JSONObject or null.
            JSONObject device = ((Root) xmlSerializer.a(Root.Companion.serializer(), lowercaseReader))
                    .getDevice().toJson();
            companion.getLogger("WIFI").d("UPNP_HANDLER", "buildDeviceJsonFromXml device=" + device);
            return device;
        } catch (Exception e) {
            FirebaseAnalyticsEvents analytics = this.analytics;
            if (analytics != null) {
                analytics.pushEvent("tag_upnp", "upnp_scan_error_parsing_xml");
            }
            M2SDKLogger.Companion.getLogger("WIFI")
                    .e("UPNP_HANDLER", "buildDeviceJsonFromXml Failed to parse device XML: " + e.getMessage());
            return null;
        }
    }

    // Adds the LOCATION, SERVER and USN headers of the SSDP notification to the device json
    public static JSONObject combineHeadersAndDeviceJson(String notification, JSONObject device)
            throws JSONException {
        // Seeding the three keys with JSONObject.NULL keeps them in the output when a header is
        // absent, rather than leaving them out.
        JSONObject deviceJson = new JSONObject();
        Object nullValue = JSONObject.NULL;
        deviceJson.put("location", nullValue);
        deviceJson.put("server", nullValue);
        deviceJson.put("usn", nullValue);
        // Lines are trimmed and blank ones dropped first, so indentation and trailing spaces do
        // not reach the header names.
        List<String> lines = StringsKt.lines(notification);
        ArrayList<String> trimmedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
        for (String line : lines) {
            trimmedLines.add(StringsKt.trim((CharSequence) line).toString());
        }
        ArrayList<String> nonEmptyLines = new ArrayList<>();
        for (String line : trimmedLines) {
            if (line.length() > 0) {
                nonEmptyLines.add(line);
            }
        }
        for (String line : nonEmptyLines) {
            // Limit 2 splits at the first colon only: 'USN: uuid:abc::upnp:rootdevice' gives
            // header USN and value 'uuid:abc::upnp:rootdevice'. Lines with no colon, such as
            // 'HTTP/1.1 200 OK', give one part and are skipped.
            List<String> parts = StringsKt.split(line, new String[]{":"}, false, 2);
            if (parts.size() == 2) {
                String header = StringsKt.trim((CharSequence) parts.get(0)).toString();
                String value = StringsKt.trim((CharSequence) parts.get(1)).toString();
                // Header names match in any case, and Locale.ROOT keeps the lowercasing
                // independent of the device locale; a repeated header overwrites the earlier
                // value.
                switch (header.toLowerCase(Locale.ROOT)) {
                    case "location":
                        deviceJson.put("location", value);
                        break;
                    case "usn":
                        deviceJson.put("usn", value);
                        break;
                    case "server":
                        deviceJson.put("server", value);
                        break;
                    default:
                        break;
                }
            }
        }
        // buildDeviceJson only calls this with a non-null device.
        deviceJson.put("device", device);
        return deviceJson;
    }
}

/*
 * Wraps Android platform calls that differ by API level behind static methods, mainly package
 * lookups, parcel reads and location checks. Location fixes come in through an intent and are
 * gathered by b and s. The checks f and v decide which fixes survive, and e, p, r and t turn
 * single fixes or lists into filtered results, GeoPoint values or Episode records. Once a fix gets
 * past the coordinate and mock tests, f reads its accuracy and age limits from the geo state,
 * falling back to built-in defaults when that state is missing or throws. The audio methods ask
 * the AudioManager for devices or direct profiles that match given attributes and wrap the results
 * in media types.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytunerlib.callbacks.Episode;
import com.garlano.mytunerlib.playback.sensor.GeoPoint;
import com.google.android.gms.location.LocationResult;
import com.google.common.collect.f1;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyleren.ErrorListener;

import de.pellatec.truth.GeoTruthManager;
import de.pellatec.truth.LocationRepository;
import de.pellatec.truth.NotInitializedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class k {

    /**
     * Looks up this app's own package with no extra flags; from API 33 the flags go through
     * PackageInfoFlags, and a NameNotFoundException propagates to the caller.
     */
    public static final PackageInfo a(Context context) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.PackageInfoFlags.of(0));
        }
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    // Returns the most recent valid location carried by the intent, or null.
    public static final Location b(Intent intent) {
        // Fixes from all three intent sources are collected here before one final filter and the
        // pick of the newest.
        List<Location> arrayList = new ArrayList<>();
        // Fixes delivered as a LocationResult pass through c before they join the list, so only
        // fixes valid under f enter from this source.
        if (LocationResult.hasResult(intent)) {
            LocationResult result = LocationResult.extractResult(intent);
            kotlin.collections.x.L(result != null ? c(kotlin.collections.s.e0(result.getLocations())) : kotlin.collections.z.a, arrayList);
        }
        // The "locations" array extra is read only from API 31, and its items are added here
        // unchecked; the pass through c below filters them.
        if (Build.VERSION.SDK_INT >= 31 && intent.hasExtra("locations")) {
            Parcelable[] extraLocations = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableArrayExtra("locations", Location.class) : intent.getParcelableArrayExtra("locations");
            kotlin.collections.x.M((List) arrayList, extraLocations == null ? new Location[0] : extraLocations);
        }
        // A single fix stored under "location" is added as well, read with the typed getter from
        // API 33.
        if (intent.hasExtra("location")) {
            kotlin.collections.x.L(org.chromium.support_lib_boundary.util.a.u(Build.VERSION.SDK_INT >= 33 ? (Location) intent.getParcelableExtra("location", Location.class) : (Location) intent.getParcelableExtra("location")), arrayList);
        }
        // Every gathered fix goes through c again, so fixes from the LocationResult are checked
        // twice.
        Iterator it = c(kotlin.collections.s.O0(arrayList)).iterator();
        Object latest = null;
        // Keeps the fix with the largest getTime, and the strict comparison keeps the earlier fix
        // on ties. For times 100, 300, 300 the second fix wins. An empty list leaves null.
        if (it.hasNext()) {
            Object candidate = it.next();
            if (it.hasNext()) {
                long time = ((Location) candidate).getTime();
                do {
                    Object other = it.next();
                    long otherTime = ((Location) other).getTime();
                    if (time < otherTime) {
                        candidate = other;
                        time = otherTime;
                    }
                } while (it.hasNext());
            }
            latest = candidate;
        }
        return (Location) latest;
    }

    /**
     * Returns a new list holding only the fixes that pass f, in input order, and leaves the input
     * list unchanged. An empty input gives an empty list.
     */
    public static final ArrayList c(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object location = (Location) it.next();
            if (!(f((Location) location))) {
                location = null;
            }
            if (location != null) {
                arrayList.add(location);
            }
        }
        return arrayList;
    }

    /**
     * Does the same lookup as a, but takes the package manager and name from the application
     * object instead of a Context.
     */
    public static final PackageInfo d(ObfuscatedApplicationBase applicationBase) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= 33) {
            return applicationBase.getPackageManager().getPackageInfo(applicationBase.getPackageName(), android.content.pm.PackageManager.PackageInfoFlags.of(0));
        }
        return applicationBase.getPackageManager().getPackageInfo(applicationBase.getPackageName(), 0);
    }

    /**
     * Returns null when no device matches the attributes; otherwise it wraps only the first device
     * in the list and drops any others.
     */
    public static androidx.appcompat.app.h0 i(AudioManager audioManager, androidx.media3.common.e audioAttributes) {
        List<AudioDeviceInfo> devicesForAttributes = audioManager.getAudioDevicesForAttributes(audioAttributes.a().a);
        if (devicesForAttributes.isEmpty()) {
            return null;
        }
        return new androidx.appcompat.app.h0(devicesForAttributes.get(0));
    }

    public static ErrorListener j(AudioManager audioManager, io.bidmachine.media3.common.c audioAttributes) {
        List<AudioDeviceInfo> devicesForAttributes;
        // A RuntimeException from the platform query yields null here, unlike i, which lets it
        // propagate.
        try {
            devicesForAttributes = audioManager.getAudioDevicesForAttributes(audioAttributes.a().a);
        } catch (RuntimeException e) {
            return null;
        }
        if (devicesForAttributes.isEmpty()) {
            return null;
        }
        return new ErrorListener(devicesForAttributes.get(0), 13);
    }

    // A location is valid when it is not at 0,0, not mocked, accurate enough and recent enough.
    // The limits come from the geo state and fall back to defaults when it is unavailable.
    public static final boolean f(Location location) {
        boolean invalid;
        // A fix exactly at 0,0 or flagged as mock fails at once, without reading the geo state.
        // The mock test uses isMock from API 31 and isFromMockProvider below it.
        if ((location.getLatitude() != 0.0 || location.getLongitude() != 0.0)
                && (Build.VERSION.SDK_INT >= 31 ? !location.isMock() : !location.isFromMockProvider())) {
            Object accuracyLimit;
            try {
                // A missing repository throws NotInitializedException, which the catch below turns
                // into a kotlin.o value, as it does any other Throwable from reading the state.
                LocationRepository repository = GeoTruthManager.instance;
                if (repository == null) {
                    throw new NotInitializedException();
                }
                accuracyLimit = repository.getState().accuracy;
            } catch (Throwable t) {
                accuracyLimit = new kotlin.o(t);
            }
            Float defaultAccuracyLimit = 1000.0F;
            // A kotlin.o value selects the 1000.0 default; otherwise the number from the state is
            // used.
            float maxAccuracy = ((Number) (accuracyLimit instanceof kotlin.o ? defaultAccuracyLimit : accuracyLimit)).floatValue();
            Float accuracy;
            if (location.hasAccuracy()) {
                accuracy = location.getAccuracy();
            } else {
                accuracy = null;
            }
            invalid = false;
            // A fix without accuracy fails. With the default limit, accuracy 25 passes and 1500
            // fails, and exactly 1000 passes because the test is inclusive.
            if (accuracy != null && accuracy.floatValue() <= maxAccuracy) {
                // The age limit is read only after accuracy passes, with the same fallback, here
                // 180000 ms.
                Object freshnessWindow;
                try {
                    LocationRepository repository = GeoTruthManager.instance;
                    if (repository == null) {
                        throw new NotInitializedException();
                    }
                    freshnessWindow = repository.getState().maxAgeMs;
                } catch (Throwable t) {
                    freshnessWindow = new kotlin.o(t);
                }
                Long defaultFreshnessWindow = 180000L;
                long maxAge = ((Number) (freshnessWindow instanceof kotlin.o ? defaultFreshnessWindow : freshnessWindow)).longValue();
                long time = location.getTime();
                // The age test is strict: with the default, a fix 179999 ms old passes and one
                // exactly 180000 ms old fails. A fix time in the future gives a negative age and
                // passes.
                if (!(System.currentTimeMillis() - time < maxAge)) {
                    invalid = true;
                }
            } else {
                invalid = true;
            }
        } else {
            invalid = true;
        }
        return !invalid;
    }

    public static androidx.media3.exoplayer.audio.b g(AudioManager audioManager, androidx.media3.common.e audioAttributes) {
        // Builds capabilities from the platform's direct-playback profiles for the given
        // attributes.
        List<AudioProfile> directProfiles = audioManager.getDirectProfilesForAttributes(audioAttributes.a().a);
        Object defaultCapabilities = androidx.media3.exoplayer.audio.b.c;
        HashMap formatToChannelMasks = new HashMap<>();
        // Format 2 is seeded with channel mask 12 before any profile is read, so it appears in the
        // result even when the platform reports no profiles.
        formatToChannelMasks.put(2, new HashSet<>(org.greenrobot.eventbus.h.g(12)));
        for (int i = 0; i < directProfiles.size(); i++) {
            AudioProfile profile = androidx.core.view.accessibility.c.b(directProfiles.get(i));
            // Profiles with encapsulation type 1 are skipped.
            if (profile.getEncapsulationType() != 1) {
                int format = profile.getFormat();
                // Only formats for which d0.J returns true, or that are keys of b.e, are kept; all
                // others are ignored.
                if (androidx.media3.common.util.d0.J(format) || androidx.media3.exoplayer.audio.b.e.containsKey(format)) {
                    // A format seen again merges its channel masks into the existing set, so each
                    // format ends with the union of masks over all its profiles, including the
                    // seeded 12 for format 2.
                    if (formatToChannelMasks.containsKey(format)) {
                        Set channelMasks = (Set) formatToChannelMasks.get(format);
                        channelMasks.getClass();
                        channelMasks.addAll(org.greenrobot.eventbus.h.g(profile.getChannelMasks()));
                    } else {
                        formatToChannelMasks.put(format, new HashSet<>(org.greenrobot.eventbus.h.g(profile.getChannelMasks())));
                    }
                }
            }
        }
        com.google.common.collect.f0 builder = com.google.common.collect.j0.s();
        // Each format becomes one profile built from its merged set. The order follows HashMap
        // iteration and is not fixed.
        for (Map.Entry entry : (Set<Map.Entry>) formatToChannelMasks.entrySet()) {
            Object defaultProfile = androidx.media3.exoplayer.audio.a.d;
            int format = (Integer) entry.getKey();
            Set channelMasks = (Set) entry.getValue();
            builder.a(new androidx.media3.exoplayer.audio.a(format, channelMasks));
        }
        f1 profiles = builder.g();
        return new androidx.media3.exoplayer.audio.b(profiles);
    }

    /**
     * Does the same work as g with the second media library's types: the same seed of format 2
     * with mask 12, the same skip of type-1 encapsulation, the format test through v.J and b.e,
     * and merged channel masks per format.
     */
    public static io.bidmachine.media3.exoplayer.audio.b h(AudioManager audioManager, io.bidmachine.media3.common.c audioAttributes) {
        List<AudioProfile> directProfiles = audioManager.getDirectProfilesForAttributes(audioAttributes.a().a);
        Object defaultCapabilities = io.bidmachine.media3.exoplayer.audio.b.c;
        HashMap formatToChannelMasks = new HashMap<>();
        formatToChannelMasks.put(2, new HashSet<>(org.greenrobot.eventbus.h.g(12)));
        for (int i = 0; i < directProfiles.size(); i++) {
            AudioProfile profile = androidx.core.view.accessibility.c.b(directProfiles.get(i));
            if (profile.getEncapsulationType() != 1) {
                int format = profile.getFormat();
                if (io.bidmachine.media3.common.util.v.J(format) || io.bidmachine.media3.exoplayer.audio.b.e.containsKey(format)) {
                    if (formatToChannelMasks.containsKey(format)) {
                        Set channelMasks = (Set) formatToChannelMasks.get(format);
                        channelMasks.getClass();
                        channelMasks.addAll(org.greenrobot.eventbus.h.g(profile.getChannelMasks()));
                    } else {
                        formatToChannelMasks.put(format, new HashSet<>(org.greenrobot.eventbus.h.g(profile.getChannelMasks())));
                    }
                }
            }
        }
        com.google.common.collect.f0 builder = com.google.common.collect.j0.s();
        for (Map.Entry entry : (Set<Map.Entry>) formatToChannelMasks.entrySet()) {
            Object defaultProfile = io.bidmachine.media3.exoplayer.audio.a.d;
            int format = (Integer) entry.getKey();
            Set channelMasks = (Set) entry.getValue();
            builder.a(new io.bidmachine.media3.exoplayer.audio.a(format, channelMasks));
        }
        f1 profiles = builder.g();
        return new io.bidmachine.media3.exoplayer.audio.b(profiles);
    }

    /**
     * getOnBackInvokedDispatcher needs API level 33, and there is no version check here, so
     * callers must make it.
     */
    public static OnBackInvokedDispatcher k(Activity activity) {
        OnBackInvokedDispatcher onBackInvokedDispatcher;
        onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
        return onBackInvokedDispatcher;
    }

    /**
     * The typed getParcelable overload needs API level 33 and has no check here; it returns null
     * when the key is absent.
     */
    public static Object l(Bundle bundle, String str, Class cls) {
        Object parcelable;
        parcelable = bundle.getParcelable(str, cls);
        return parcelable;
    }

    /**
     * Returns the fix only when it passes f and is also younger than maxAgeMs, so the tighter of
     * the two age limits wins. With the 180000 ms default in f and a maxAgeMs of 60000, a fix 90 s
     * old passes f but yields null.
     */
    public static final Location e(Location location, long maxAgeMs) {
        boolean valid;
        boolean stale = true;
        if (f(location)) {
            valid = true;
        } else {
            valid = false;
        }
        if (valid) {
            if (System.currentTimeMillis() - location.getTime() < maxAgeMs) {
                stale = false;
            }
        }
        return !stale ? location : null;
    }

    /**
     * Looks up any package with flags the caller chooses, wrapping them in PackageInfoFlags from
     * API 33 and passing the int directly below that.
     */
    public static final PackageInfo q(PackageManager packageManager, String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo;
        if (Build.VERSION.SDK_INT >= 33) {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
            return packageInfo;
        }
        return packageManager.getPackageInfo(packageName, flags);
    }

    // Coordinates are rounded to two decimal places.
    public static final GeoPoint p(Location location) {
        boolean mock = v(location);
        Float accuracy = null;
        // Mocked fixes and fixes exactly at 0,0 give null. Accuracy and age are not checked here,
        // unlike in f.
        if (!mock && (location.getLatitude() != 0.0d || location.getLongitude() != 0.0d)) {
            // Math.rint rounds halves to even, so 0.125 becomes 12.5, then 12, and ends as 0.12,
            // while 52.5163 ends as 52.52. The raw coordinates are passed along next to the
            // rounded ones, with accuracy only when the fix has it.
            return new GeoPoint(Math.rint(location.getLatitude() * 100.0d) / 100.0d,
                    Math.rint(location.getLongitude() * 100.0d) / 100.0d, location.getTime(), location.getLatitude(),
                    location.getLongitude(), location.hasAccuracy() ? Float.valueOf(location.getAccuracy()) : accuracy);
        }
        return null;
    }

    /**
     * Returns null for a mocked fix. Coordinates at 0,0 are not rejected here, unlike in p, and
     * timestampMs is stored next to the fix's own time.
     */
    public static final Episode r(Location location, long timestampMs) {
        boolean mock = v(location);
        Float verticalAccuracy = null;
        if (!mock) {
            location.getLatitude();
            location.getLongitude();
            location.getTime();
            String provider;
            // A null provider becomes the empty string. Altitude, bearing, speed, accuracy and
            // vertical accuracy are null when the fix lacks them.
            return new Episode(0L, timestampMs, location.getTime(), location.getLatitude(), location.getLongitude(),
                    (provider = location.getProvider()) == null ? "" : provider,
                    location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null,
                    location.hasBearing() ? Float.valueOf(location.getBearing()) : null,
                    location.hasSpeed() ? Float.valueOf(location.getSpeed()) : null,
                    location.hasAccuracy() ? Float.valueOf(location.getAccuracy()) : null,
                    location.hasVerticalAccuracy() ? Float.valueOf(location.getVerticalAccuracyMeters()) : verticalAccuracy, false);
        }
        return null;
    }

    // Returns every non-mocked location carried by the intent.
    public static final ArrayList s(Intent intent) {
        // Unlike b, this keeps fixes whatever their accuracy, age or 0,0 position, because only
        // the mock test applies.
        ArrayList arrayList = new ArrayList();
        if (LocationResult.hasResult(intent)) {
            LocationResult result = LocationResult.extractResult(intent);
            Iterable resultLocations;
            if (result == null) {
                resultLocations = kotlin.collections.z.a;
            } else {
                // Mocked fixes from the LocationResult are dropped before they join the list.
                ArrayList nonNullLocations = kotlin.collections.s.e0(result.getLocations());
                ArrayList realLocations = new ArrayList();
                for (Location location : (ArrayList<Location>) nonNullLocations) {
                    if (v(location)) {
                        location = null;
                    }
                    if (location != null) {
                        realLocations.add(location);
                    }
                }
                resultLocations = realLocations;
            }
            kotlin.collections.x.L(resultLocations, arrayList);
        }
        // The array extra is read only from API 31 and is added unchecked; the final pass below
        // filters it.
        if (Build.VERSION.SDK_INT >= 31 && intent.hasExtra("locations")) {
            Parcelable[] extraLocations = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableArrayExtra("locations", Location.class) : intent.getParcelableArrayExtra("locations");
            kotlin.collections.x.M(arrayList, extraLocations == null ? new Location[0] : extraLocations);
        }
        if (intent.hasExtra("location")) {
            kotlin.collections.x.L(org.chromium.support_lib_boundary.util.a.u(Build.VERSION.SDK_INT >= 33 ? (Location) intent.getParcelableExtra("location", Location.class) : (Location) intent.getParcelableExtra("location")), arrayList);
        }
        Iterable<Location> distinctLocations = kotlin.collections.s.O0(arrayList);
        ArrayList arrayList2 = new ArrayList();
        // Every gathered fix is tested for mock again, so fixes from the LocationResult are tested
        // twice.
        for (Location location : distinctLocations) {
            if (v(location)) {
                location = null;
            }
            if (location != null) {
                arrayList2.add(location);
            }
        }
        return arrayList2;
    }

    /**
     * Null input returns kotlin.collections.z.a. One clock reading is taken before the loop, so
     * every Episode built in one call shares the same timestampMs.
     */
    public static final List t(List list) {
        if (list == null) {
            return kotlin.collections.z.a;
        }
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        for (Location location : (List<Location>) list) {
            Episode episode = null;
            // Null entries and mocked fixes are skipped, so the output can be shorter than the
            // input while keeping the input order.
            if (location != null) {
                if (v(location)) {
                    location = null;
                }
                if (location != null) {
                    episode = r(location, currentTimeMillis);
                }
            }
            if (episode != null) {
                arrayList.add(episode);
            }
        }
        return arrayList;
    }

    /**
     * Returns true only when the check returns 0, which is PackageManager.PERMISSION_GRANTED.
     */
    public static final boolean u(Context context, String permission) {
        int checkSelfPermission;
        checkSelfPermission = context.checkSelfPermission(permission);
        return checkSelfPermission == 0;
    }

    /**
     * The typed getParcelableArrayList overload needs API level 33 and has no version check here.
     */
    public static ArrayList m(Bundle bundle, String str, Class cls) {
        ArrayList parcelableArrayList;
        parcelableArrayList = bundle.getParcelableArrayList(str, cls);
        return parcelableArrayList;
    }

    /**
     * Registers the callback at priority 0. Both arguments are typed Object and cast here, so a
     * wrong type throws ClassCastException, and the dispatcher API needs level 33.
     */
    public static void w(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(0, (OnBackInvokedCallback) callback);
    }

    /**
     * Uses isMock from API 31 and isFromMockProvider below it; f repeats this test inline instead
     * of calling this method.
     */
    public static final boolean v(Location location) {
        if (Build.VERSION.SDK_INT >= 31) {
            return location.isMock();
        }
        return location.isFromMockProvider();
    }

    /**
     * Runs the action and reports any Throwable, Errors included, to Crashlytics instead of
     * rethrowing it, so the caller carries on as if the action had finished.
     */
    public static final void x(kotlin.jvm.functions.a action) {
        try {
            action.invoke();
        } catch (Throwable t) {
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }

    /**
     * getUniqueId needs API level 33, and there is no version check here.
     */
    public static String n(AccessibilityNodeInfo accessibilityNodeInfo) {
        String uniqueId;
        uniqueId = accessibilityNodeInfo.getUniqueId();
        return uniqueId;
    }

    /**
     * Undoes w for the same callback, with the same casts from Object.
     */
    public static void y(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    /**
     * isTextSelectable needs API level 33, and there is no version check here.
     */
    public static boolean o(AccessibilityNodeInfo accessibilityNodeInfo) {
        boolean isTextSelectable;
        isTextSelectable = accessibilityNodeInfo.isTextSelectable();
        return isTextSelectable;
    }
}

// Stand-in for the minified name _COROUTINE.a, under which the code calls the preference helpers of
// _COROUTINE/StringCompare.kt (putBooleanPref, getLongPref, ...; that file is not yet in the build):
// they read and write the default shared preferences under the key that a string resource names;
// z is parseTooltipConfig, the remote tooltip configuration parser; b(context, bundle) schedules an
// SDK task on its job service; r(body) reads a sync answer's label set (Gson).
package _COROUTINE;

import android.content.Context;
import android.content.SharedPreferences;

import android.net.Uri;

import androidx.preference.PreferenceManager;

import com.tordato.countryradios.parsers.applinks.AppLinkParameter;
import com.tordato.countryradios.screens.common.tooltips.parsing.FavoritesScreenType;
import com.tordato.countryradios.screens.common.tooltips.parsing.HighlightHomeTab;
import com.tordato.countryradios.screens.common.tooltips.parsing.ParsingTooltips;
import com.tordato.countryradios.screens.common.tooltips.parsing.PodcastsScreenType;
import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipData;
import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipParseResult;
import com.tordato.countryradios.screens.common.tooltips.parsing.UnknownScreenType;
import com.tordato.countryradios.screens.common.tooltips.parsing.WorldScreenType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class a {
    private a() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** putBooleanPref */
    public static void B(Context context, int resId, boolean value) {
        prefs(context).edit().putBoolean(context.getResources().getString(resId), value).apply();
    }

    /** putIntPref */
    public static void C(int resId, Context context, int value) {
        prefs(context).edit().putInt(context.getResources().getString(resId), value).apply();
    }

    /** putLongPref */
    public static void D(Context context, int resId, long value) {
        prefs(context).edit().putLong(context.getResources().getString(resId), value).apply();
    }

    /** putStringPref: a null value writes nothing. */
    public static void E(int resId, Context context, String value) {
        if (value == null) {
            return;
        }
        prefs(context).edit().putString(context.getResources().getString(resId), value).apply();
    }

    /** getBooleanPref */
    public static boolean m(Context context, int resId, boolean defaultValue) {
        return prefs(context).getBoolean(context.getResources().getString(resId), defaultValue);
    }

    /** getLongPref */
    public static long n(Context context, int resId, long defaultValue) {
        return prefs(context).getLong(context.getResources().getString(resId), defaultValue);
    }

    /** getStringPref */
    public static String p(int resId, Context context, String defaultValue) {
        return prefs(context).getString(context.getResources().getString(resId), defaultValue);
    }

    /**
     * parseTooltipConfig: the tooltips of {"enabled": true, "tooltips": [...]}, each with a
     * non-blank message, "enabled": true, a sessionNumber or a non-empty sessionNumbers list of
     * non-negative numbers, and a screenType (an unknown one gives UnknownScreenType). A tooltip
     * that fails a rule is skipped; text that is not such JSON gives none.
     */
    public static List<TooltipData> z(String json) {
        JSONObject root;
        try {
            root = new JSONObject(json);
        } catch (Exception e) {
            return Collections.emptyList();
        }
        JSONArray tooltips = root.optJSONArray("tooltips");
        if (!root.optBoolean("enabled", false) || tooltips == null) {
            return Collections.emptyList();
        }
        List<TooltipData> result = new ArrayList<>();
        for (int i = 0; i < tooltips.length(); i++) {
            JSONObject tooltip = tooltips.optJSONObject(i);
            if (tooltip == null || !tooltip.optBoolean("enabled", false)) {
                continue;
            }
            String message = tooltip.optString("message", "");
            Set<Integer> sessions = sessionNumbers(tooltip);
            if (message.trim().isEmpty() || sessions == null || sessions.isEmpty()) {
                continue;
            }
            result.add(new TooltipData(message, sessions, screenType(tooltip.optString("screenType", ""))));
        }
        return result;
    }

    private static Set<Integer> sessionNumbers(JSONObject tooltip) {
        JSONArray numbers = tooltip.optJSONArray("sessionNumbers");
        Set<Integer> sessions = new LinkedHashSet<>();
        if (numbers == null) {
            int number = tooltip.optInt("sessionNumber", -1);
            if (number < 0) {
                return null;
            }
            sessions.add(number);
            return sessions;
        }
        for (int i = 0; i < numbers.length(); i++) {
            Object value = numbers.opt(i);
            Integer number = null;
            if (value instanceof Number) {
                number = ((Number) value).intValue();
            } else if (value instanceof String) {
                try {
                    number = Integer.parseInt((String) value);
                } catch (NumberFormatException ignored) {
                }
            }
            if (number == null || number < 0) {
                return null;
            }
            sessions.add(number);
        }
        return sessions;
    }

    private static TooltipParseResult screenType(String raw) {
        String type = raw.toLowerCase(Locale.ROOT);
        switch (type) {
            case "podcasts":
                return PodcastsScreenType.INSTANCE;
            case "favorites":
                return FavoritesScreenType.INSTANCE;
            case "world":
                return WorldScreenType.INSTANCE;
            case "preferences":
                return ParsingTooltips.INSTANCE;
            default:
                break;
        }
        if (!type.startsWith("home")) {
            return UnknownScreenType.INSTANCE;
        }
        // The first of the link's tab_key, tab_name and tab_position that is present decides the tab.
        Uri uri = Uri.parse(raw);
        String tabKey = (String) new AppLinkParameter(uri, 1).invoke();
        if (tabKey != null) {
            return new HighlightHomeTab(tabKey, null, null);
        }
        String tabName = (String) new AppLinkParameter(uri, 2).invoke();
        if (tabName != null) {
            return new HighlightHomeTab(null, tabName, null);
        }
        Integer tabPosition = (Integer) new AppLinkParameter(uri, 3).invoke();
        return tabPosition != null ? new HighlightHomeTab(null, null, tabPosition) : UnknownScreenType.INSTANCE;
    }

    /**
     * Runs an SDK task through the job service: schedules an immediate job for the SDK's
     * ExecutingJobService with the task bundle as its transient extras (the service reads
     * EXECUTION_TYPE from them); one job id per execution type.
     */
    public static void b(Context context, android.os.Bundle bundle) {
        android.app.job.JobScheduler scheduler =
                (android.app.job.JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        android.content.ComponentName service = new android.content.ComponentName(
                context, "com.cyleren.sdk.data.task.ExecutingJobService");
        int jobId = ("cyleren:" + bundle.getString("EXECUTION_TYPE")).hashCode();
        android.app.job.JobInfo job = new android.app.job.JobInfo.Builder(jobId, service)
                .setTransientExtras(bundle)
                .setOverrideDeadline(0)
                .build();
        scheduler.schedule(job);
    }

    /**
     * The composition stack frames from a group up through its parents: each frame the group
     * (tooling.c a), its source information (c) and where the search came from inside it (b: the
     * slot for the first frame, the child group for its parents).
     */
    public static List<Object> G(androidx.compose.runtime.z2 reader, int group, Integer slot) {
        List<Object> frames = new ArrayList<>();
        Integer offset = slot;
        int current = group;
        while (current >= 0) {
            frames.add(new androidx.compose.runtime.tooling.c(current, reader.s(current), offset));
            offset = current;
            current = reader.q(current);
        }
        return frames;
    }

    /**
     * The label set of a sync answer's body (SyncRepository.parseResponse): its label, flag, value
     * and code by their field names; null for an empty body. A body that is no JSON object throws.
     */
    public static com.garlano.mytunerlib.library.model.LabelSet r(String body) {
        return new com.google.gson.Gson().fromJson(body, com.garlano.mytunerlib.library.model.LabelSet.class);
    }

    /** Two booleans compared, false before true (the order of an address comparator). */
    public static int k(boolean first, boolean second) {
        return Boolean.compare(first, second);
    }

    /** Two longs compared (ResponseEndComparator: resources by their response end). */
    public static int k(long first, long second) {
        return Long.compare(first, second);
    }
}

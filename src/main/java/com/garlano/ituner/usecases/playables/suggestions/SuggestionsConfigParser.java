/*
 * Builds the suggestion layout from the Firebase Remote Config value NOTIF_WIDGET_ITEMS. That
 * value is a JSON object holding a schedule_delay integer and four slot strings, pos_1 to pos_4.
 * loadConfig starts from a built-in JSON and replaces it with the config string when one is
 * available. It then reads each field in its own try block, so a bad or missing field is recorded
 * in Crashlytics and keeps its fallback while the others still load. parseSuggestionList turns one
 * slot string into a list of Suggestion objects. The four lists are passed as an array to
 * org.chromium.support_lib_boundary.util.a.t, and that result is stored with the delay in a
 * SuggestionsRemoteData.
 */
package com.garlano.ituner.usecases.playables.suggestions;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.collections.t;
import kotlin.o;
import kotlin.text.v;

import org.json.JSONObject;

public final class SuggestionsConfigParser {
    public static SuggestionsRemoteData loadConfig() {
        FirebaseRemoteConfigValue value = FirebaseRemoteConfig.getInstance().getValue("NOTIF_WIDGET_ITEMS");
        // Used when the config value comes from neither accepted source. It gives delay -1 and a
        // "recent" entry for each of the four slots.
        String DEFAULT_CONFIG_JSON = "{\n    \"schedule_delay\": -1,\n    \"pos_1\": \"recent\",\n    \"pos_2\": \"recent\",\n    \"pos_3\": \"recent\",\n    \"pos_4\": \"recent\"\n}";
        int source = value.getSource();
        // Only a default or remote value replaces the built-in JSON; a failed read keeps it
        if (source == 1 || source == 2) {
            Object remoteValue;
            // A Throwable from asString is wrapped instead of thrown. The instanceof o test below
            // then keeps the built-in JSON.
            try {
                remoteValue = value.asString();
            } catch (Throwable error) {
                remoteValue = new o(error);
            }
            if (!(remoteValue instanceof o)) {
                DEFAULT_CONFIG_JSON = (String) remoteValue;
            }
        }
        // Each slot starts as a one-element list holding SuggestionFallback, which it keeps if its
        // own parse fails. scheduleDelay likewise stays -1.
        SuggestionFallback suggestionFallback = SuggestionFallback.INSTANCE;
        List singletonList = Collections.singletonList(suggestionFallback);
        List singletonList2 = Collections.singletonList(suggestionFallback);
        List singletonList3 = Collections.singletonList(suggestionFallback);
        List singletonList4 = Collections.singletonList(suggestionFallback);
        int scheduleDelay = -1;
        // The outer try covers only text that is not valid JSON. In that case no field is read,
        // and every slot returns its SuggestionFallback list with delay -1.
        try {
            JSONObject json = new JSONObject(DEFAULT_CONFIG_JSON);
            try {
                // getInt throws when the key is missing or not numeric. The error is recorded and
                // the delay stays -1, while the slots still parse.
                scheduleDelay = json.getInt("schedule_delay");
            } catch (Throwable error) {
                FirebaseCrashlytics.getInstance().recordException(error);
            }
            try {
                // Companion comes from SuggestionsFacade. The getClass call below throws only if
                // that field were null, since parseSuggestionList itself is static.
                SuggestionsConfigParser suggestionsConfigParser = SuggestionsFacade.Companion;
                // A missing pos_1 key makes getString throw, so this slot keeps its fallback list;
                // the other three slots are read independently.
                String string = json.getString("pos_1");
                suggestionsConfigParser.getClass();
                singletonList = parseSuggestionList(string);
            } catch (Throwable error) {
                FirebaseCrashlytics.getInstance().recordException(error);
            }
            try {
                SuggestionsConfigParser suggestionsConfigParser2 = SuggestionsFacade.Companion;
                String string2 = json.getString("pos_2");
                suggestionsConfigParser2.getClass();
                singletonList2 = parseSuggestionList(string2);
            } catch (Throwable error) {
                FirebaseCrashlytics.getInstance().recordException(error);
            }
            try {
                SuggestionsConfigParser suggestionsConfigParser3 = SuggestionsFacade.Companion;
                String string3 = json.getString("pos_3");
                suggestionsConfigParser3.getClass();
                singletonList3 = parseSuggestionList(string3);
            } catch (Throwable error) {
                FirebaseCrashlytics.getInstance().recordException(error);
            }
            try {
                SuggestionsConfigParser suggestionsConfigParser4 = SuggestionsFacade.Companion;
                String string4 = json.getString("pos_4");
                suggestionsConfigParser4.getClass();
                singletonList4 = parseSuggestionList(string4);
            } catch (Throwable error) {
                FirebaseCrashlytics.getInstance().recordException(error);
            }
            // Normal exit: the slot lists keep their pos_1 to pos_4 order in the array, so the
            // order of positions is preserved.
            return new SuggestionsRemoteData(scheduleDelay, (List) org.chromium.support_lib_boundary.util.a.t(new List[]{singletonList, singletonList2, singletonList3, singletonList4}));
        } catch (Throwable error) {
            FirebaseCrashlytics.getInstance().recordException(error);
            // Same shape as the normal exit, built from the initial values because the JSON text
            // could not be parsed.
            return new SuggestionsRemoteData(scheduleDelay, (List) org.chromium.support_lib_boundary.util.a.t(new List[]{singletonList, singletonList2, singletonList3, singletonList4}));
        }
    }

    /**
     * Maps one slot string to suggestions. It works on the parts that kotlin.text.o.w0 yields for
     * the "," delimiter, and returns the fallback list when there are none.
     */
    public static List parseSuggestionList(String str) {
        List parts = kotlin.text.o.w0(str, new String[]{","}, 0, 6);
        boolean empty = parts.isEmpty();
        SuggestionFallback suggestionFallback = SuggestionFallback.INSTANCE;
        if (empty) {
            return Collections.singletonList(suggestionFallback);
        }
        Iterable iterable = (Iterable) parts;
        // Each part adds exactly one suggestion, unknown ones included. The output therefore has
        // as many entries as there are parts, in the same order, and repeated entries stay
        // repeated.
        ArrayList arrayList = new ArrayList<>(t.H(iterable, 10));
        for (String part : (Iterable<String>) iterable) {
            // Locale.ROOT keeps matching independent of the device language. Under a Turkish
            // default locale, "FAVORITE" would lower to a dotless-i form and miss the "favorite"
            // case.
            String lowerCase = kotlin.text.o.I0(part).toString().toLowerCase(Locale.ROOT);
            Object suggestion;
            switch (lowerCase) {
                case "recent":
                    suggestion = RecentSuggestion.INSTANCE;
                    break;
                // "top" has no dedicated type here and maps to the same fallback as unreadable
                // entries.
                case "top":
                    suggestion = suggestionFallback;
                    break;
                case "favorite":
                    suggestion = FavoriteSuggestion.INSTANCE;
                    break;
                case "recommended":
                    suggestion = RecommendedSuggestion.INSTANCE;
                    break;
                default:
                    {
                        // Any other entry is read as a playable id, else the fallback is used
                        Long id = v.T(lowerCase);
                        if (id != null) {
                            suggestion = new CustomPlayable(id);
                            break;
                        }
                        suggestion = suggestionFallback;
                        break;
                    }
            }
            arrayList.add(suggestion);
        }
        return arrayList;
    }
}

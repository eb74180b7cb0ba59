// Minified helper org.jsoup.helper.b under the name the code calls, between Kotlin's Result (boxed,
// as it reaches Java) and the app's Result2:
// r turns a Result into a Success with its value or a Failure with its error; q is a Result2's value
// and throws the Failure's error; s is the value or null for a failure, of a Result2 or of a boxed
// Result (the value itself). C reads the remote config's marketing popups from their JSON text.
package org.jsoup.helper;

import com.garlano.mytunerlib.core.Failure;
import com.garlano.mytunerlib.core.Result2;
import com.garlano.mytunerlib.core.Success;

public final class b {
    private b() {
    }

    @androidx.annotation.Nullable
    public static Object s(@androidx.annotation.Nullable Object result) {
        if (result instanceof Result2) {
            return result instanceof Success ? ((Success) result).value : null;
        }
        return result instanceof kotlin.Result.Failure ? null : ResultBox.valueOf(result);
    }

    public static Object q(Result2 result) {
        if (result instanceof Failure) {
            throw sneaky(((Failure) result).error);
        }
        return ((Success) result).value;
    }

    public static Result2 r(@androidx.annotation.Nullable Object result) {
        Throwable error = result instanceof kotlin.Result.Failure
                ? ((kotlin.Result.Failure) result).exception : ResultBox.errorOf(result);
        if (error != null) {
            return new Failure(error);
        }
        return new Success(ResultBox.valueOf(result));
    }

    /**
     * The marketing popups in the JSON text: an array of popups (or an object holding it under
     * "popups"), each with the fields of MarketingPopupData under their names; promotedFunction is
     * a MarketingSection name (another name is UNKNOWN), actionTarget the tab the action opens
     * (locals, nationals, podcasts, world; another only closes). Malformed text throws JSONException.
     */
    public static com.tordato.countryradios.remoteconfig.marketing.MarketingPopupRemoteConfig C(String json) throws org.json.JSONException {
        Object root = new org.json.JSONTokener(json).nextValue();
        org.json.JSONArray array = root instanceof org.json.JSONObject
                ? ((org.json.JSONObject) root).getJSONArray("popups") : (org.json.JSONArray) root;
        java.util.List<com.tordato.countryradios.remoteconfig.marketing.MarketingPopupData> popups = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            org.json.JSONObject popup = array.getJSONObject(i);
            com.tordato.countryradios.remoteconfig.marketing.MarketingSection section;
            try {
                section = com.tordato.countryradios.remoteconfig.marketing.MarketingSection.valueOf(popup.optString("promotedFunction"));
            } catch (IllegalArgumentException unknown) {
                section = com.tordato.countryradios.remoteconfig.marketing.MarketingSection.UNKNOWN;
            }
            java.util.Set<Integer> sessions = new java.util.LinkedHashSet<>();
            org.json.JSONArray sessionNums = popup.optJSONArray("sessionNums");
            for (int j = 0; sessionNums != null && j < sessionNums.length(); j++) {
                sessions.add(sessionNums.getInt(j));
            }
            java.util.List<com.tordato.countryradios.remoteconfig.marketing.MarketingPopupItemData> items = new java.util.ArrayList<>();
            org.json.JSONArray itemArray = popup.optJSONArray("items");
            for (int j = 0; itemArray != null && j < itemArray.length(); j++) {
                org.json.JSONObject item = itemArray.getJSONObject(j);
                items.add(new com.tordato.countryradios.remoteconfig.marketing.MarketingPopupItemData(
                        item.getLong("id"), item.isNull("imageUrl") ? null : item.optString("imageUrl", null)));
            }
            popups.add(new com.tordato.countryradios.remoteconfig.marketing.MarketingPopupData(
                    popup.getString("popupId"), section, route(popup.optString("actionTarget")),
                    sessions, popup.optBoolean("requireNeverClicked"), popup.optString("title"),
                    popup.optString("subtitle"), items, popup.optString("actionButtonText"), popup.optBoolean("enabled", true)));
        }
        return new com.tordato.countryradios.remoteconfig.marketing.MarketingPopupRemoteConfig(popups);
    }

    /** The tab that the popup's action opens, as the popup's result handler names them; another key only closes it. */
    private static com.tordato.countryradios.remoteconfig.marketing.RouteRequest route(String tab) {
        switch (tab) {
            case "locals":
                return com.tordato.countryradios.remoteconfig.marketing.OpenLocalsTab.INSTANCE;
            case "nationals":
                return com.tordato.countryradios.remoteconfig.marketing.OpenNationalsTab.INSTANCE;
            case "podcasts":
                return com.tordato.countryradios.remoteconfig.marketing.OpenPodcastsTab.INSTANCE;
            case "world":
                return com.tordato.countryradios.remoteconfig.marketing.OpenWorldTab.INSTANCE;
            default:
                return com.tordato.countryradios.remoteconfig.marketing.NoNavigation.INSTANCE;
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable error) throws E {
        throw (E) error;
    }
}

/*
 * Implements many SDK callback interfaces in one class whose integer a_3, fixed at construction,
 * selects behavior in the switch-based overrides. The instance methods turn a plugin config into
 * an h0, convert JSON array elements, check MRAID command parameters, and move a TabLayout
 * indicator using the static bounds helper y. The static helpers turn streaming JSON into an
 * itag-to-URL map, Wi-Fi information elements into a JSON string, native-ad asset and
 * event-tracker arrays into model lists, and verification parameters into a measurer object. Most
 * overrides do nothing or return a fixed value, and no state is shared between calls apart from
 * the static counters on h0 that b advances.
 */
package com.google.android.exoplayer2.util;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.iab.omid.library.appodeal.adsession.VerificationScriptResource;
import com.ironsource.adqualitysdk.sdk.resolver.g0;
import com.ironsource.adqualitysdk.sdk.resolver.h0;
import com.ironsource.adqualitysdk.sdk.resolver.hc;
import com.ironsource.adqualitysdk.sdk.resolver.pi;
import com.ironsource.adqualitysdk.sdk.resolver.vh;
import com.ironsource.adqualitysdk.sdk.resolver.wh;
import com.ironsource.adqualitysdk.sdk.resolver.yi;
import com.cyleren.WifiInformationElementItem;
import com.cyleren.pj;
import com.cyleren.sb;
import com.cyleren.va;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.b0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.c0;
import com.tappx.ads.k9;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class h implements vh, wh, pi, pj, sb, va, k9, io.bidmachine.models.h, io.bidmachine.iab.mraid.r {
    /**
     * Mode chosen by the constructor; m sends modes 3 and 4 through hc.a, and every other value
     * returns the raw element.
     */
    public final int a_3;

    @Override
    public void l(JSONObject jsonObject, Object first, Object second) {
    }

    @Override
    public void c(JSONObject jsonObject, WebView webView, Object first, Object second) {
    }

    @Override
    public void d(JSONObject jsonObject, Object first, Object second) {
    }

    @Override
    public void f(JSONObject jsonObject, Object first, yi event, Object second) {
    }

    @Override
    public void g(JSONObject jsonObject, Object first, Object second) {
    }

    @Override
    public List h(TelephonyManager telephonyManager) {
        return kotlin.collections.z.a;
    }

    @Override
    public void j(JSONObject jsonObject, WebView webView, Object first) {
    }

    @Override
    public Object m(JSONArray jsonArray, int index) {
        // Modes 3 and 4 take the same path: optString turns a missing index into its default
        // string before hc.a sees it, while the default branch uses opt, which gives null for a
        // missing index.
        switch (this.a_3) {
            case 3:
                String value = jsonArray.optString(index);
                return hc.a(value);
            case 4:
                String value2 = jsonArray.optString(index);
                return hc.a(value2);
            default:
                return jsonArray.opt(index);
        }
    }

    @Override
    public void n(JSONObject jsonObject, Object first, Object second, Object third) {
    }

    @Override
    public void p(JSONObject jsonObject, Object first, Object second) {
    }

    public h(int type) {
        this.a_3 = type;
    }

    @Override
    public Integer k(NetworkRegistrationInfo info) {
        return null;
    }

    @Override
    public Integer a(ServiceState state) {
        // Both branches return null, so mode 8 behaves like every other mode here.
        switch (this.a_3) {
            case 8:
                return null;
            default:
                return null;
        }
    }

    @Override
    public Object b(String sdkName, JSONObject jsonObject) {
        // A missing or non-object entry for sdkName falls back to an empty object, so each later
        // optString read yields its default and a result is still built.
        JSONObject plugin = jsonObject.optJSONObject(sdkName);
        if (plugin == null) {
            plugin = new JSONObject();
        }
        h0 result = new h0();
        String optString = plugin.optString(h0.a("", Color.rgb(0, 0, 0) + 16802123).intern());
        // The static counters on h0 are advanced here and below; they only affect the result where
        // the parity of h0.f + 5 picks which h0.a argument supplies the split separator.
        h0.e = (h0.f + 69) % 128;
        g0 resolvedType;
        // The hash is matched first and equals then confirms it, so a string that only shares a
        // hash still falls back to g0.a, as does any value matching none of the three cases.
        switch (optString.hashCode()) {
            case 92611485:
                if (!optString.equals(h0.b("", new int[0]).intern())) {
                    resolvedType = g0.a;
                    break;
                } else {
                    resolvedType = g0.b;
                    break;
                }
            case 93621297:
                if (!optString.equals(h0.b("", new int[0]).intern())) {
                    resolvedType = g0.a;
                    break;
                } else {
                    h0.e = (h0.f + 9) % 128;
                    resolvedType = g0.c;
                    break;
                }
            case 96946943:
                if (!optString.equals(h0.a("", 63929 - View.MeasureSpec.getSize(0)).intern())) {
                    resolvedType = g0.a;
                    break;
                } else {
                    resolvedType = g0.d;
                    break;
                }
            default:
                resolvedType = g0.a;
                break;
        }
        result.a_3 = resolvedType;
        // The sign of the minimum AudioTrack volume (-1, 0 or 1) is subtracted from the number
        // passed to h0.a to form the key of the list field.
        float minVolume = AudioTrack.getMinVolume();
        String items = plugin.optString(h0.a("", 28277 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))).intern());
        List<String> itemList = new ArrayList<>();
        // An absent or empty list field leaves an empty ArrayList; otherwise Arrays.asList wraps
        // the split result, which is fixed-size, so result.b cannot grow in that case.
        if (!TextUtils.isEmpty(items)) {
            int step = h0.f + 5;
            h0.e = step % 128;
            if (step % 2 != 0) {
                itemList = Arrays.asList(items.split(h0.a("", (ViewConfiguration.getLongPressTimeout() >>> 123) * 36229).intern()));
            } else {
                itemList = Arrays.asList(items.split(h0.a("", (ViewConfiguration.getLongPressTimeout() >> 16) + 36229).intern()));
            }
            h0.f = (h0.e + 99) % 128;
        }
        result.b = itemList;
        String label = plugin.optString(h0.a("", 45139 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
        h0.f = (h0.e + 7) % 128;
        // An empty label, or one equal to the h0.b string, is stored as null; both parity branches
        // apply the same check.
        if (!TextUtils.isEmpty(label)) {
            int step = h0.f + 73;
            h0.e = step % 128;
            if (step % 2 == 0) {
                if (label.equals(h0.b("", new int[0]).intern())) {
                    label = null;
                }
            } else if (label.equals(h0.b("", new int[0]).intern())) {
                label = null;
            }
        } else {
            label = null;
        }
        result.c = label;
        return result;
    }

    public HashMap s(String str) {
        HashMap map = new HashMap();
        // A null or empty str returns an empty map without any parsing.
        if (str != null && !TextUtils.isEmpty(str)) {
            String streamingDataKey = "streamingData";
            JSONObject streamingData = new JSONObject();
            // If str is not valid JSON or lacks streamingData, the empty object stays, so each
            // later lookup throws, is caught, and adds nothing.
            try {
                streamingData = new JSONObject(str).getJSONObject(streamingDataKey);
            } catch (JSONException ignored) {
            }

            String formatsKey = "formats";
            JSONArray formatsArray = new JSONArray();
            try {
                formatsArray = streamingData.getJSONArray(formatsKey);
            } catch (JSONException ignored) {
            }
            // Formats are added before adaptive formats, so an itag in both maps to the adaptive
            // URL; e.g. formats {18: A} then adaptiveFormats {18: B} leaves 18 mapped to B.
            t(formatsArray, map);

            String adaptiveFormatsKey = "adaptiveFormats";
            JSONArray adaptiveFormatsArray = new JSONArray();
            try {
                adaptiveFormatsArray = streamingData.getJSONArray(adaptiveFormatsKey);
            } catch (JSONException ignored) {
            }
            t(adaptiveFormatsArray, map);

            String dashManifestUrlKey = "dashManifestUrl";
            String dashManifestUrl = null;
            try {
                dashManifestUrl = streamingData.getString(dashManifestUrlKey);
            } catch (JSONException ignored) {
            }
            if (dashManifestUrl != null && !dashManifestUrl.isEmpty()) {
                // The DASH manifest goes under key -999 and the HLS manifest under -998 in the
                // same map as the itags; an empty URL is not stored.
                map.put(-999, dashManifestUrl);
            }

            String hlsManifestUrlKey = "hlsManifestUrl";
            String hlsManifestUrl = null;
            try {
                hlsManifestUrl = streamingData.getString(hlsManifestUrlKey);
            } catch (JSONException ignored) {
            }
            if (hlsManifestUrl != null && !hlsManifestUrl.isEmpty()) {
                map.put(-998, hlsManifestUrl);
            }
        }
        return map;
    }

    // Stops at the first malformed entry.
    public static void t(JSONArray jsonArray, HashMap hashMap) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject format = jsonArray.getJSONObject(i);
                // Entries read before the failing one stay in hashMap; getInt and getString throw
                // on a missing key, which ends the loop, and a repeated itag overwrites the
                // earlier URL.
                int itag = format.getInt("itag");
                String url = format.getString("url");
                hashMap.put(itag, url);
            }
        } catch (JSONException ignored) {
        }
    }

    public static String r(ArrayList elements) throws JSONException {
        JSONArray array = new JSONArray();
        // Each element becomes one object with its id, ext and encoded bytes, in list order; an
        // empty list yields "[]".
        for (WifiInformationElementItem element : (ArrayList<WifiInformationElementItem>) elements) {
            JSONObject object = new JSONObject();
            object.put("wf_info_element_id", element.getId());
            object.put("wf_info_element_ext", element.getExt());
            object.put("wf_info_element_encoded_bytes", element.getEncodedBytes());
            array.put(object);
        }
        return array.toString();
    }

    @Override
    public boolean e(String command, HashMap params) {
        // Only key presence is checked, never values; e.g. setOrientationProperties with only
        // forceOrientation returns false, while commands not listed here always return true.
        switch (command) {
            case "playVideo":
            case "open":
            case "storePicture":
                return params.containsKey("url");
            case "openPrivacySheet":
                return params.containsKey("data");
            case "createCalendarEvent":
                return params.containsKey("eventJSON");
            case "setOrientationProperties":
                return params.containsKey("allowOrientationChange") && params.containsKey("forceOrientation");
            case "setResizeProperties":
                return params.containsKey("width") && params.containsKey("height") && params.containsKey("offsetX")
                        && params.containsKey("offsetY") && params.containsKey("customClosePosition")
                        && params.containsKey("allowOffscreen");
            case "useCustomClose":
                return params.containsKey("useCustomClose");
            default:
                return true;
        }
    }

    @Override
    public boolean o(String str) {
        return io.bidmachine.iab.mraid.z.b.contains(str);
    }

    @Override
    public String i(String value) {
        // Drops the first eight characters; a value shorter than eight throws
        // StringIndexOutOfBoundsException.
        return value.substring(8);
    }

    @Override
    public void onSuccess(Object result) {
    }

    /**
     * The result is a new list handed to x.L with list and then with list2; a null argument is
     * skipped, so two nulls return an empty list.
     */
    public static ArrayList u(List list, List list2) {
        ArrayList arrayList = new ArrayList();

        if (list != null) {
            kotlin.collections.x.L(list, arrayList);
        }
        if (list2 != null) {
            kotlin.collections.x.L(list2, arrayList);
        }

        return arrayList;
    }

    public static List v(LinkedHashMap linkedHashMap, c0 key) {
        // No entry for key, or a null entry, returns z.a; otherwise each b0 is replaced by its b
        // field, keeping order.
        List list = (List) linkedHashMap.get(key);
        if (list == null) {
            return kotlin.collections.z.a;
        }
        ArrayList arrayList = new ArrayList(kotlin.collections.t.H(list, 10));
        Iterator it = list.iterator();

        while (it.hasNext()) {
            arrayList.add(((b0) it.next()).b);
        }
        return arrayList;
    }

    public static List w(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return kotlin.collections.z.a;
        }

        ArrayList arrayList = new ArrayList();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // Entries without the key that is read as the id are skipped entirely.
            if (jsonObject.has("")) {
                int id = jsonObject.getInt("");
                // An asset is required only when required is exactly 1; absent or any other number
                // means optional.
                boolean isRequired = jsonObject.optInt("required", 0) == 1;
                com.moloco.sdk.internal.publisher.nativead.model.e asset = null;

                // Asset kinds are tried in the order title, img, video, data, and the first
                // present wins; e.g. an entry with both title and img becomes the title asset c.
                JSONObject titleJSON = jsonObject.optJSONObject("title");
                if (titleJSON != null) {
                    String text = titleJSON.getString("text");
                    // The len value is dropped, but a present non-integer len still throws
                    // JSONException and aborts the whole parse; type below behaves the same.
                    if (titleJSON.has("len")) {
                        titleJSON.getInt("len");
                    }
                    asset = new com.moloco.sdk.internal.publisher.nativead.model.c(id, text, isRequired);
                }
                if (asset == null) {
                    JSONObject imageJSON = jsonObject.optJSONObject("img");
                    if (imageJSON != null) {
                        if (imageJSON.has("type")) {
                            imageJSON.getInt("type");
                        }
                        // Once img exists its url is mandatory; a missing url throws and aborts
                        // the parse.
                        String imageUrl = imageJSON.getString("url");
                        if (imageJSON.has("")) {
                            imageJSON.getInt("");
                        }
                        if (imageJSON.has("")) {
                            imageJSON.getInt("");
                        }
                        asset = new com.moloco.sdk.internal.publisher.nativead.model.b(id, imageUrl, isRequired);
                    }
                    if (asset == null) {
                        JSONObject videoJSON = jsonObject.optJSONObject("video");
                        if (videoJSON != null) {
                            String vastTag = videoJSON.getString("vasttag");
                            asset = new com.moloco.sdk.internal.publisher.nativead.model.d(id, vastTag, isRequired);
                        }
                        if (asset == null) {
                            JSONObject dataJSON = jsonObject.optJSONObject("data");
                            if (dataJSON != null) {
                                if (dataJSON.has("type")) {
                                    dataJSON.getInt("type");
                                }
                                if (dataJSON.has("len")) {
                                    dataJSON.getInt("len");
                                }
                                String value = dataJSON.getString("value");
                                asset = new com.moloco.sdk.internal.publisher.nativead.model.a(id, value, isRequired);
                            }
                        }
                    }
                }
                // An entry with none of the four objects adds nothing.
                if (asset != null) {
                    arrayList.add(asset);
                }
            }
        }

        return arrayList;
    }

    public static List x(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return kotlin.collections.z.a;
        }
        ArrayList arrayList = new ArrayList();
        int i = 0;
        int length = jsonArray.length();
        while (i < length) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // event and method are required integers, so one bad entry throws and no list is
            // returned; url is optional and becomes null when absent.
            int eventId = jsonObject.getInt("event");
            int method = jsonObject.getInt("method");
            String url = jsonObject.has("url") ? jsonObject.getString("url") : null;
            arrayList.add(new com.moloco.sdk.internal.publisher.nativead.model.f(eventId, method, url));
            i++;
        }
        return arrayList;
    }

    public static RectF y(TabLayout tabLayout, View view) {
        // A null view yields an all-zero rectangle.
        if (view == null) {
            return new RectF();
        }
        // Full-width indicators, and views that are not tab views, use the view's own edges.
        if (tabLayout.isTabIndicatorFullWidth() || !(view instanceof com.google.android.material.tabs.j)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        com.google.android.material.tabs.j tabView = (com.google.android.material.tabs.j) view;

        int contentWidth = tabView.getContentWidth();
        int contentHeight = tabView.getContentHeight();

        int widthForLabel = contentWidth;
        // The content width is raised to at least the value m.b returns for 24, so narrow content
        // still gets at least that width.
        int minWidth = (int) com.google.android.material.internal.m.b(tabView.getContext(), 24);
        if (widthForLabel < minWidth) {
            widthForLabel = minWidth;
        }

        // The rectangle is centred on the tab; e.g. left 0, right 200, top 0, bottom 60, content
        // width 100 above the minimum and content height 21 give x from 50 to 150 and y from 20 to
        // 40, since 21 / 2 rounds down to 10.
        int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
        int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
        int halfWidth = widthForLabel / 2;
        int top = centerY - contentHeight / 2;
        int bottom = centerY + contentHeight / 2;

        return new RectF((float) (centerX - halfWidth), (float) top, (float) (centerX + halfWidth), (float) bottom);
    }

    public static long q() {
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        // Wall-clock time in nanoseconds, but only to millisecond precision; e.g. 1500 ms becomes
        // 1,500,000,000 ns.
        return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public static io.bidmachine.ads.networks.adaptiverendering.measurer.g z(String vendorKey, Map params) {
        // Returns null unless vendorKey matches, the e.b flag is set, and params holds a
        // verifications string that yields at least one resource.
        if (vendorKey.equalsIgnoreCase("")) {
            if (io.bidmachine.measurer.e.b.get()) {
                if (params != null) {
                    if (!params.isEmpty()) {
                        String key = "verifications";
                        List list = null;
                        String verifications = (String) params.get(key);
                        if (!TextUtils.isEmpty(verifications)) {
                            try {
                                // Any failure parsing the array leaves list null, so the method
                                // returns null.
                                JSONArray jsonArray = new JSONArray(verifications);
                                if (jsonArray.length() != 0) {
                                    List arrayList = new ArrayList();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                                        if (jsonObject != null) {
                                            String urlStr = jsonObject.optString("java_script_resource_url");
                                            String vendor = jsonObject.optString("vendor");
                                            String verificationParameters = jsonObject.optString("verification_parameters");
                                            try {
                                                // An entry whose URL fails to build is handed to a.i
                                                // and skipped, so the remaining entries are still
                                                // used.
                                                URL url = new URL(urlStr);
                                                // The resource carries vendor and parameters only
                                                // when both are non-empty; otherwise only the URL is
                                                // used.
                                                VerificationScriptResource resource = TextUtils.isEmpty(vendor) || TextUtils.isEmpty(verificationParameters) ? VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url) : VerificationScriptResource.createVerificationScriptResourceWithParameters(vendor, url, verificationParameters);
                                                arrayList.add(resource);
                                            } catch (Throwable e) {
                                                io.bidmachine.core.a.i(e);
                                            }
                                        }
                                    }
                                    // list is set even when every entry failed, so an empty list
                                    // reaches the check below and yields null.
                                    list = arrayList;
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        if (list != null && !list.isEmpty()) {
                            Float skipOffsetSeconds = null;
                            String skipOffset = (String) params.get("skip_offset");
                            // skip_offset is milliseconds as text, so "2500" becomes 2.5 seconds;
                            // a missing or non-numeric value leaves null, and a measurer is still
                            // returned.
                            if (!TextUtils.isEmpty(skipOffset)) {
                                try {
                                    long parseLong = Long.parseLong(skipOffset);
                                    skipOffsetSeconds = Float.valueOf(((float) parseLong) / 1000.0f);
                                } catch (Throwable ignored) {
                                }
                            }
                            return new io.bidmachine.ads.networks.adaptiverendering.measurer.g(list, skipOffsetSeconds);
                        }
                    }
                }
            }
        }
        return null;
    }

    public void A(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable tabSelectedIndicator) {
        // Both bounds come from y, so a null title gives an all-zero rectangle and full-width mode
        // uses whole view edges.
        RectF startBounds = y(tabLayout, startTitle);
        RectF endBounds = y(tabLayout, endTitle);

        // Only the horizontal edges change: left and right come from a.c with fraction and the
        // matching edges of the start and end bounds, while top and bottom stay as the drawable's
        // current bounds.
        tabSelectedIndicator.setBounds(com.google.android.material.animation.a.c(fraction, (int) startBounds.left, (int) endBounds.left), tabSelectedIndicator.getBounds().top, com.google.android.material.animation.a.c(fraction, (int) startBounds.right, (int) endBounds.right), tabSelectedIndicator.getBounds().bottom);
    }
}

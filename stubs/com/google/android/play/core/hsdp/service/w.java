// Stand-in for the minified name com.google.android.play.core.hsdp.service.w, a helper class R8
// merged from several: o(id, bits) whether the IAB TCF consent bit string (IABTCF_VendorConsents,
// IABTCF_PurposeConsents: one '0' or '1' per vendor or purpose, the first for id 1) grants that id;
// x an ad view's failure event as an ad network load error (its code and message); f(context)
// whether the stored IAB TCF answers permit personalised ads (the consent module's check); r the
// session SyncManager's first start step over the app context, which the tree shows no more of;
// s a list copied into an ArrayList.
package com.google.android.play.core.hsdp.service;

public final class w {
    private w() {
    }

    /** A copy of the list, as an ArrayList. */
    public static <T> java.util.ArrayList<T> s(java.util.List<T> list) {
        return new java.util.ArrayList<>(list);
    }

    public static boolean o(int id, String bits) {
        return id >= 1 && id <= bits.length() && bits.charAt(id - 1) == '1';
    }

    public static boolean f(android.content.Context context) {
        return com.garlano.coreprovider.consent.iab.IABTCFUtils.INSTANCE.canShowPersonalizedAds$country_radios(context);
    }

    public static io.bidmachine.utils.a x(io.bidmachine.iab.b event) {
        return new io.bidmachine.utils.a(io.bidmachine.utils.a.p, event.a, event.b);
    }

    /** The session SyncManager's preparing step: nothing in the tree shows work for it, so it prepares nothing. */
    public static void r(android.content.Context context) {
    }
}

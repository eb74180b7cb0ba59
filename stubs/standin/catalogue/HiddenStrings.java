// The app's hidden strings as minified helpers outside its own code look them up (the preference
// store's JSON field names: org.chromium.support_lib_boundary.util.a.s, com.facebook.appevents.iap.v.w).
// The decoding map is not in the source (SharedProviders.DECODING_MAP_PROVIDER is empty), so each
// lookup fails as StringDecoder's does for an unknown key: a Throwable (not an Exception) naming the
// value. Nothing is decoded.
package standin.catalogue;

public final class HiddenStrings {
    private HiddenStrings() {
    }

    public static String lookup(String value) {
        throw HiddenStrings.<RuntimeException>rethrow(new Throwable(value));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

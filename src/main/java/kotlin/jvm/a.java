// Minified name kotlin.jvm.a: static helpers R8 merged into one class. Written for
// the build from their callers: r the alarm's radio when the alarm's pick is "0" (the "last
// radio" row of the alarm list: the newest recent radio, null when there is none), j a Kotlin
// class as the Java type that Gson reads and writes, J the text of an XML list value before it is
// split at the delimiters (without the white space around it). h, l, o, p: a Wi-Fi
// snapshot of the ipinfo SDK (its Privileged and Unprivileged forms override them): the bssid, the
// private IPs, the security type and the ssid; the plain class knows none. s: the screens
// report each play or pause tap (whether it now plays, and two flags nothing in the tree reads); it
// keeps the last report, and a play is a zap that may bring the interstitial.
package kotlin.jvm;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;
import java.lang.reflect.Type;
import java.util.Collections;
import kotlin.reflect.KClass;

public class a {
    public static Radio r() {
        UserSelectedEntity recent = UserSelectedEntityQueries.INSTANCE.getFirstRecent(
                ObfuscatedApplicationBase.instance.getDatabase(),
                Collections.singletonList(UserSelectedEntity.MediaType.RADIO));
        return recent != null && recent.getSelectable() instanceof Radio ? (Radio) recent.getSelectable() : null;
    }

    public static Type j(KClass<?> clazz) {
        return JvmClassMappingKt.getJavaClass(clazz);
    }

    public static volatile boolean[] lastPlayReport;

    public static void s(boolean playing, boolean first, boolean second) {
        lastPlayReport = new boolean[] {playing, first, second};
        if (playing) {
            // The ad manager of the app's class loader, the thread's: Robolectric, the host, loads
            // kotlin.* apart from the app's classes.
            try {
                Class<?> ads = Class.forName("com.garlano.ituner.ad.AdManager", true, Thread.currentThread().getContextClassLoader());
                ads.getMethod("showInterstitialForZapping").invoke(ads.getField("INSTANCE").get(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String J(String text) {
        return text.trim();
    }

    public String h() {
        return null;
    }

    public io.ipinfo.device.utils.IPData l() {
        return null;
    }

    public io.ipinfo.device.models.SecurityType o() {
        return null;
    }

    public String p() {
        return null;
    }
}

// Minified name kotlin.jvm.a: static helpers R8 merged into one class (minified part). Written for
// the start knot from their callers: r the alarm's radio when the alarm's pick is "0" (the "last
// radio" row of the alarm list: the newest recent radio, null when there is none), j a Kotlin
// class as the Java type that Gson reads and writes, J the text of an XML list value before it is
// split at the delimiters (without the white space around it), s keeps the flags of the last play
// request (search, main screen, episode page).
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

    /** The three flags of the last play request, as the screens pass them after asking to play. */
    public static volatile boolean[] lastPlayRequest;

    public static void s(boolean first, boolean second, boolean third) {
        lastPlayRequest = new boolean[] {first, second, third};
    }

    public static String J(String text) {
        return text.trim();
    }
}

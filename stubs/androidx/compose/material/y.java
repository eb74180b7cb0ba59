// Stand-in for the minified name androidx.compose.material.y: a(painter, description, modifier,
// tint, composer, changed) draws an icon, the painter tinted with the colour packed in tint (no tint
// for the unspecified colour 16), through the served Image composable.
package androidx.compose.material;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.o;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class y {
    private y() {
    }

    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint, o composer, int changed) {
        ColorFilter filter = tint == 16L ? null
            : AndroidColorFilter_androidKt.asComposeColorFilter(new PorterDuffColorFilter((int) (tint >>> 32), PorterDuff.Mode.SRC_IN));
        ImageKt.Image(painter, contentDescription, modifier, Alignment.Companion.getCenter(),
            ContentScale.Companion.getFit(), 1f, filter, composer.a_composer(), changed & 0x7e, 0);
    }
}

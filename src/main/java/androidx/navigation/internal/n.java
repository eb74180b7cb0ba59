/*
 * Holds a string and a selector fixed at construction; each invoke call re-runs the selected
 * branch, so results are not cached and a new object may be built every time.
 */
package androidx.navigation.internal;

import androidx.navigation.z;

import com.inmobi.media.xi;

import io.cloudx.sdk.internal.ilrd.provider.ApplovinIlrd;
import io.cloudx.sdk.internal.renderer.vast.VastMacros;

import kotlin.jvm.functions.Function0;

// Lazily produces a value from the stored string; the kind selects which one.
public final class n implements Function0 {
  public final int a;
  public final String b;

  /**
   * Arguments arrive as value then kind, but are stored in the reverse order, kind in a and value
   * in b.
   */
  public n(String value, int kind) {
    this.a = kind;
    this.b = value;
  }

  @Override
  public final Object invoke() {
    // Any selector outside 0 to 11, including negatives, falls through to the default branch.
    switch (a) {
      case 0:
        // Builds a z from the string, leaving its other two arguments null.
        return new z(b, null, null);
      case 1:
        return xi.m(b);
      case 2:
        // Selectors 2 through 8 and 10 each pass a fixed label and the string to the same helper;
        // 2 and 10 use the same label.
        return android.support.v4.media.m.n("handleJsCommand - ", b);
      case 3:
        return android.support.v4.media.m.n("Callback - onExpand: ", b);
      case 4:
        return android.support.v4.media.m.n("Callback - onOpen: ", b);
      case 5:
        return android.support.v4.media.m.n("Callback - onOpenPrivacySheet: ", b);
      case 6:
        return android.support.v4.media.m.n("Callback - onStorePicture: ", b);
      case 7:
        return android.support.v4.media.m.n("Callback - onPlayVideo: ", b);
      case 8:
        return android.support.v4.media.m.n("Callback - onCalendarEvent: ", b);
      case 9:
        // Returns the stored string itself.
        return b;
      case 10:
        return android.support.v4.media.m.n("handleJsCommand - ", b);
      case 11:
        return ApplovinIlrd.unknownAdFormatMessage(b);
      default:
        return VastMacros.encodedAssetUri(b);
    }
  }
}

// Minified emoji2 name androidx.emoji2.text.x (EmojiSpan): the span an emoji is drawn with, on the
// platform's ReplacementSpan.
package androidx.emoji2.text

import android.text.style.ReplacementSpan

abstract class x : ReplacementSpan()

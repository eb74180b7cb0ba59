// Stand-in for the minified name androidx.appcompat.widget.g: the value that a merged touch
// listener (TooltipTouchListener, mode 1) hands, with the touch event, to the block it starts for a
// Moloco ad view (androidx.lifecycle.p0 block 14). The callers use no member of it.
package androidx.appcompat.widget;

public class g {
}

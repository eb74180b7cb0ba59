// Stand-in for androidx.mediarouter (not served by Maven Central): the cast button. It shows a
// plain "Cast" label once a route selector is set; there are no devices here, so a tap only says
// so.
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.mediarouter.media.MediaRouteSelector;

public class MediaRouteButton extends AppCompatTextView {
    private MediaRouteSelector routeSelector;

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentDescription("Cast");
        setOnClickListener(v -> Toast.makeText(getContext(), "No Cast devices found", Toast.LENGTH_SHORT).show());
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        this.routeSelector = selector;
        setText(selector.getControlCategories().isEmpty() ? "" : "Cast");
    }

    public MediaRouteSelector getRouteSelector() {
        return routeSelector;
    }
}

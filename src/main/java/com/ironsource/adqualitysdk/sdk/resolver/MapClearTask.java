/*
 * Empties one of three ViewTracker3 maps, chosen by kind, and releases every value it held. Kind 0
 * disposes WebViewHandlers. Kind 1 clears each AdObject2's listener and owner and unregisters it
 * from AdRegistry. Any other kind clears each ViewImpressionTracker's listener and unregisters it
 * from ImpressionRegistry. Each branch copies the values into a list and clears the map before
 * releasing them, so the map is already empty during the release calls.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import java.util.ArrayList;
import java.util.Iterator;

public final class MapClearTask extends BaseAdapterParent {
    public final int kind;
    /**
     * Must be set before run, since every branch reads maps through it.
     */
    public ViewTracker3 viewTracker3;

    public MapClearTask(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        ArrayList<Object> arrayList;
        switch (this.kind) {
            case 0:
                // The loop walks a copy, so dispose never iterates the live map, and the map is
                // already empty when the first dispose runs.
                ArrayList arrayList2 = new ArrayList(ViewTracker3.getStateMap(this.viewTracker3).values());
                ViewTracker3.getStateMap(this.viewTracker3).clear();
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    ((WebViewHandler) it.next()).dispose();
                }
                return;
            case 1:
                ArrayList arrayList3 = new ArrayList(ViewTracker3.getPrefixMap(this.viewTracker3).values());
                ViewTracker3.getPrefixMap(this.viewTracker3).clear();
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    AdObject2 adObject2 = (AdObject2) it2.next();
                    adObject2.getClass();
                    AdObject2.counter = (AdObject2.seed + 37) % 128;
                    // The listener and owner are cleared before the object is unregistered.
                    adObject2.setListener(null);
                    int i = AdObject2.counter = (AdObject2.seed + 69) % 128;
                    adObject2.owner = null;
                    AdObject2.seed = (i + 15) % 128;
                    AdRegistry.getInstance().unregister(adObject2);
                    AdObject2.counter = (AdObject2.seed + 111) % 128;
                }
                return;
            default:
                arrayList = new ArrayList<Object>(ViewTracker3.getViewMap(this.viewTracker3).values());
                ViewTracker3.getViewMap(this.viewTracker3).clear();
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    ViewImpressionTracker viewImpressionTracker = (ViewImpressionTracker) it3.next();
                    viewImpressionTracker.getClass();
                    ViewImpressionTracker.opIndex = (ViewImpressionTracker.opState + 9) % 128;
                    // Only the listener is cleared here, then the tracker is unregistered.
                    viewImpressionTracker.setListener(null);
                    ImpressionRegistry.getInstance().unregister(viewImpressionTracker);
                    ViewImpressionTracker.opIndex = (ViewImpressionTracker.opState + 3) % 128;
                }
                return;
        }
    }
}

/*
 * Listener that turns a numeric ad state into an event name and passes it, together with the host
 * taken from the constructor's holder, to com.bumptech.glide.d.e. States 1 to 13 map to
 * LoadingStarted through Destroyed, and any other value yields the text null.
 */
package io.bidmachine.rendering.internal.state;

import com.garlano.mytunerlib.core.AdStateManager;

import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundHost;

public final class StateEventLogger implements StateListener {

    public final AdStateManager holder;

    public StateEventLogger(AdStateManager holder) {
        this.holder = holder;
    }

    @Override
    public final void onStateChanged(AdStateManager stateHolder, int state) {
        // The host comes from the holder given at construction, not from the stateHolder argument;
        // a stateHolder field that is not a MeanBackgroundHost throws ClassCastException.
        MeanBackgroundHost host = (MeanBackgroundHost) holder.stateHolder;
        String str;
        switch (state) {
            case 1:
                str = "LoadingStarted";
                break;
            case 2:
                str = "Loaded";
                break;
            case 3:
                str = "FailedToLoad";
                break;
            case 4:
                str = "ShowInitiated";
                break;
            case 5:
                str = "ViewabilityShow";
                break;
            case 6:
                str = "Shown";
                break;
            case 7:
                str = "FailedToShow";
                break;
            case 8:
                str = "Clicked";
                break;
            case 9:
                str = "Appeared";
                break;
            case 10:
                str = "Disappeared";
                break;
            case 11:
                str = "Finished";
                break;
            case 12:
                str = "Expired";
                break;
            case 13:
                str = "Destroyed";
                break;
            default:
                str = "null";
                break;
        }
        // Example: state 6 produces the message Event: Shown.
        com.bumptech.glide.d.e(host, "Event: ".concat(str));
    }

}

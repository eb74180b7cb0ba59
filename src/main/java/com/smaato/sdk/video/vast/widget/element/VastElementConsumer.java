/*
 * Adapts a VastElementPresenterImpl to the Consumer interface: mode 0 passes the accepted
 * VastElementView to the presenter's static helper b, and any other mode reports the accepted
 * VastElementException through onError.
 */
package com.smaato.sdk.video.vast.widget.element;

import com.smaato.sdk.core.util.fi.Consumer;

public final class VastElementConsumer implements Consumer {

    public final int mode;
    public final VastElementPresenterImpl presenter;

    public VastElementConsumer(VastElementPresenterImpl presenter, int i) {
        this.mode = i;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws at run time if the accepted value does not fit the mode.
        switch (this.mode) {
            case 0:
                VastElementPresenterImpl.b(this.presenter, (VastElementView) obj);
                return;
            default:
                this.presenter.onError((VastElementException) obj);
                return;
        }
    }
}

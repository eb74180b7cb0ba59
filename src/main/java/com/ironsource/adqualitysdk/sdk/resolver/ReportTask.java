/*
 * Calls AdSession2.report with the handler, name and items set on this task, which must be
 * assigned before perform runs. The constructor's mode fixes the two flags: mode 0 passes false
 * and false, mode 1 passes false and true, and any other mode passes true and false.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import java.util.List;

public final class ReportTask extends BaseAdapter {

    public final int mode;
    public AdSession2 handler;
    public String name;
    public List items;

    public ReportTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void perform() {
        switch (this.mode) {
            case 0:
                AdSession2.report(this.handler, this.name, false, false, this.items);
                return;
            case 1:
                AdSession2.report(this.handler, this.name, false, true, this.items);
                return;
            default:
                AdSession2.report(this.handler, this.name, true, false, this.items);
        }
    }
}

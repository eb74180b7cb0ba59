// Stand-in for androidx.work.impl.WorkLauncherImpl (work-runtime 2.9, newer than the served 2.8.1):
// a starts a work item through the served Processor.
package androidx.work.impl;

import androidx.work.WorkerParameters;

public class WorkLauncherImpl {
    public final Processor processor;

    public WorkLauncherImpl(Processor processor) {
        this.processor = processor;
    }

    public static void a(WorkLauncherImpl launcher, StartStopToken token, WorkerParameters.RuntimeExtras extras) {
        launcher.processor.startWork(token, extras);
    }
}

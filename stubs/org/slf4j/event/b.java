// Stand-in for the minified name org.slf4j.event.b: one logging call that event.a recorded (its
// level, the substitute logger and its name, the arguments, the thread and time of the call),
// handed later to a delegate's log(event) (helpers.f looks that method up).
package org.slf4j.event;

public final class b {
    public final int a;
    public final org.slf4j.helpers.f b;
    public final String c;
    public final Object[] d;
    public final String e;
    public final long f;

    public b(int level, org.slf4j.helpers.f logger, String loggerName, Object[] arguments, String threadName, long timeStamp) {
        this.a = level;
        this.b = logger;
        this.c = loggerName;
        this.d = arguments;
        this.e = threadName;
        this.f = timeStamp;
    }
}

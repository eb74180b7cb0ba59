// Stand-in for the minified name kotlin.time.e: the duration units (kotlin.time.DurationUnit), each
// with its java.util.concurrent.TimeUnit.
package kotlin.time;

import java.util.concurrent.TimeUnit;

public enum e {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit timeUnit;

    e(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}

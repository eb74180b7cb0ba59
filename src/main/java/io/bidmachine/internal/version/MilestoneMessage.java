/*
 * Builds, only when asked, a log message that labels a milestone update as belonging to a new or a
 * paused session, with the milestone's text on the next line.
 */
package io.bidmachine.internal.version;

import io.bidmachine.utils.lazy.LazyValue;

public final class MilestoneMessage implements LazyValue {

    /**
     * Only 0 selects the new-session text; every other value, negatives included, selects the
     * pause text.
     */
    public final int type;

    public final VersionMilestone milestone;

    /**
     * Takes the milestone first and the type second, the reverse of the field order.
     */
    public MilestoneMessage(VersionMilestone milestone, int type) {
        this.type = type;
        this.milestone = milestone;
    }

    @Override
    public Object get() {
        // Type 1, for example, yields "Pause session, milestone updated:", a line break, then the
        // milestone's string form.
        switch (type) {
            case 0:
                return "New session, milestone updated:\n"
                    + this.milestone;
            default:
                return "Pause session, milestone updated:\n"
                    + this.milestone;
        }
    }
}

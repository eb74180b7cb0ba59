/*
 * Pairs the final animation state with a coded end reason and renders both for debugging output.
 */
package androidx.compose.animation.core;

public final class AnimationResult {
    public final j endState;
    public final int endReason;

    public AnimationResult(j endState, int endReason) {
        this.endState = endState;
        this.endReason = endReason;
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("AnimationResult(endReason=");
        int i = this.endReason;
        // Reason 1 prints as BoundReached and 2 as Finished; any other code, including 0, prints
        // the literal text null.
        if (i == 1) {
            str = "BoundReached";
        } else if (i != 2) {
            str = "null";
        } else {
            str = "Finished";
        }
        sb.append(str);
        sb.append(", endState=");
        sb.append(this.endState);
        sb.append(')');
        return sb.toString();
    }
}

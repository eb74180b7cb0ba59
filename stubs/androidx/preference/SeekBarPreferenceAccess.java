// Stand-in for the served SeekBarPreference's package-level state that the merged seek bar listener
// (SeekBarChangeListener's preference branch) reads and writes by minified names (Q: the tracking
// flag, S: the value label): it reaches them from the preference's own package.
package androidx.preference;

public final class SeekBarPreferenceAccess {
    private SeekBarPreferenceAccess() {
    }

    /** Whether a drag of the preference's seek bar is under way. */
    public static boolean isTrackingTouch(SeekBarPreference preference) {
        return preference.mTrackingTouch;
    }

    public static void setTrackingTouch(SeekBarPreference preference, boolean tracking) {
        preference.mTrackingTouch = tracking;
    }

    /** Shows the value in the preference's label, when it has one. */
    public static void showValue(SeekBarPreference preference, int value) {
        preference.updateLabelValue(value);
    }
}

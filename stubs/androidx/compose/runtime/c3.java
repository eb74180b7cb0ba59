// Stand-in for the minified Compose name androidx.compose.runtime.c3: the slot table's record
// helpers. A group is 5 ints (key, flags, size, parent, first slot); c is where a group's own slots
// start: its first slot plus one for each of the node, object-key and aux flags it has set.
package androidx.compose.runtime;

public final class c3 {
    private c3() {
    }

    public static int c(int group, int[] groups) {
        int address = group * 5;
        return groups[address + 4] + Integer.bitCount(groups[address + 1] >>> 28);
    }
}

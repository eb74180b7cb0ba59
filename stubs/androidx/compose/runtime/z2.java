// Stand-in for the minified Compose name androidx.compose.runtime.z2: a reader over a composition's
// slot table, handing on to the served runtime's SlotReader (the served class is internal to Kotlin,
// public to Java). b: the table's group records (5 ints a group), c: the group count, e: the slot
// count, all as they were when the reader was opened; l/n: whether a group has an object key and
// the key; h: a slot of a group; i: a group's key; q: a group's parent (-1 at the root);
// s: the source information recorded for a group (null without one); c(): closes the reader.
package androidx.compose.runtime;

import androidx.compose.runtime.tooling.CompositionData;

public final class z2 {
    private final SlotTable table;
    private final SlotReader reader;
    public final int[] b;
    public final int c;
    public final int e;

    public z2(CompositionData slotTable) {
        this.table = (SlotTable) slotTable;
        this.reader = table.openReader();
        this.b = table.getGroups();
        this.c = table.getGroupsSize();
        this.e = table.getSlotsSize();
    }

    /** The number of groups in a composition's slot table. */
    public static int groupCount(CompositionData slotTable) {
        return ((SlotTable) slotTable).getGroupsSize();
    }

    public boolean l(int group) {
        return reader.hasObjectKey(group);
    }

    public Object n(int group) {
        return reader.groupObjectKey(group);
    }

    public Object h(int group, int slot) {
        return reader.groupGet(group, slot);
    }

    public int i(int group) {
        return reader.groupKey(group);
    }

    public int q(int group) {
        return reader.parent(group);
    }

    public String s(int group) {
        GroupSourceInformation info = table.sourceInformationOf(group);
        return info != null ? info.getSourceInformation() : null;
    }

    public void c() {
        reader.close();
    }
}

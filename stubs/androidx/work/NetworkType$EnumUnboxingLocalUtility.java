// Stand-in for the R8 outline androidx.work.NetworkType$EnumUnboxingLocalUtility: m(value, hash,
// factor) is one step of a value class's hashCode, (value's hash + hash so far) * factor (the
// stations screen's RegionsUiData).
package androidx.work;

public final class NetworkType$EnumUnboxingLocalUtility {
    private NetworkType$EnumUnboxingLocalUtility() {
    }

    public static int m(Object value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }
}

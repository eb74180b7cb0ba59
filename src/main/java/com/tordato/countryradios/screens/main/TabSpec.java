/*
 * Value type describing a tab by id, title resource and foreground icon resource, with
 * field-by-field equality.
 */
package com.tordato.countryradios.screens.main;

public final class TabSpec {

    public final int id;
    public final int titleRes;
    public final int foregroundIconRes;

    public TabSpec(int id, int titleRes, int foregroundIconRes) {
        this.id = id;
        this.titleRes = titleRes;
        this.foregroundIconRes = foregroundIconRes;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise a non-TabSpec or any differing field among
        // the three gives false.
        if (this != obj) {
            if (!(obj instanceof TabSpec)) {
                return false;
            }
            TabSpec tabSpec = (TabSpec) obj;
            if (this.id != tabSpec.id || this.titleRes != tabSpec.titleRes || this.foregroundIconRes != tabSpec.foregroundIconRes) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares, so equal specs hash alike.
        return Integer.hashCode(this.foregroundIconRes) + android.support.v4.media.m.a(this.titleRes, Integer.hashCode(this.id) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder y = android.support.v4.media.m.y(this.id, this.titleRes, "TabSpec(id=", ", titleRes=", ", foregroundIconRes=");
        return android.support.v4.media.m.m(")", this.foregroundIconRes, y);
    }
}

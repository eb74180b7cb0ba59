// Stand-in for the minified name androidx.core.view.i2: window insets, wrapping the served
// WindowInsetsCompat: a() bottom, b() left, c() right, d() top system window inset; f(left, top,
// right, bottom) the same insets with those system window insets; a.g(typeMask) the insets of those
// types (WindowInsetsCompat.Type masks), its d the bottom side.
package androidx.core.view;

import androidx.core.graphics.Insets;

public final class i2 {
    public final WindowInsetsCompat insets;

    public final ByType a = new ByType();

    public i2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public final class ByType {
        public Sides g(int typeMask) {
            return new Sides(insets.getInsets(typeMask).bottom);
        }
    }

    public static final class Sides {
        public final int d;

        Sides(int bottom) {
            this.d = bottom;
        }
    }

    private Insets system() {
        return insets.getInsets(WindowInsetsCompat.Type.systemBars());
    }

    public int a() {
        return system().bottom;
    }

    public int b() {
        return system().left;
    }

    public int c() {
        return system().right;
    }

    public int d() {
        return system().top;
    }

    public i2 f(int left, int top, int right, int bottom) {
        return new i2(new WindowInsetsCompat.Builder(insets)
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(left, top, right, bottom))
                .build());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i2 && insets.equals(((i2) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}

package com.garlano.mytunerlib.media.source;

import com.garlano.mytunerlib.database.Category;
import com.garlano.mytunerlib.database.Tag;
import com.garlano.mytunerlib.kinds.Kind;
import com.garlano.mytunerlib.kinds.Mode;
import com.garlano.mytunerlib.kinds.ModeNone;

/**
 * The type converters the DAOs read stored integers back with: getFormatAt gives the Kind of a
 * stored value (its Kind.value), getCategoryAt the Category at a stored position. A number that no
 * kind or category has is refused; getCategoryPosition gives a category's stored position.
 */
public final class MediaPlatformAdapter {
    private static final Category[] CATEGORIES = {
            Category.FIRST, Category.SECOND, Category.THIRD, Category.FOURTH, Category.FIFTH
    };

    private MediaPlatformAdapter() {
    }

    public static Kind getFormatAt(int value) {
        if (value == ModeNone.INSTANCE.value) {
            return ModeNone.INSTANCE;
        }
        if (value == Mode.TYPE_1.value) {
            return Mode.TYPE_1;
        }
        throw new IllegalArgumentException("No kind has the stored value " + value);
    }

    public static Tag getCategoryAt(int position) {
        if (position < 0 || position >= CATEGORIES.length) {
            throw new IllegalArgumentException("No category at the stored position " + position);
        }
        return CATEGORIES[position];
    }

    /** The stored position of a category, the one getCategoryAt reads back. */
    public static int getCategoryPosition(Tag tag) {
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (CATEGORIES[i] == tag) {
                return i;
            }
        }
        throw new IllegalArgumentException("Not a stored category: " + tag);
    }
}

/*
 * Creates five distinct Category constants once, at class initialisation. They have no fields, so
 * they differ only by identity. Their numbers come from Tag.getValue, which passes the instance to
 * MediaPlatformAdapter.getCategoryPosition.
 */
package com.garlano.mytunerlib.database;

public final class Category extends Tag {
    public static final Category FIFTH;
    public static final Category FIRST;
    public static final Category FOURTH;
    public static final Category SECOND;
    public static final Category THIRD;

    static {
        Category category = new Category();
        FIRST = category;
        Category category2 = new Category();
        SECOND = category2;
        Category category3 = new Category();
        THIRD = category3;
        Category category4 = new Category();
        FOURTH = category4;
        Category category5 = new Category();
        FIFTH = category5;
    }
}

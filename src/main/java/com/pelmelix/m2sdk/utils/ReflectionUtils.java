/*
 * Reads a field by name from the target object through reflection and returns it as an Integer, or
 * null when the field is missing or cannot be accessed.
 */
package com.pelmelix.m2sdk.utils;

import java.lang.reflect.Field;

public abstract class ReflectionUtils {
    public static Integer getIntField(String fieldName, Object target) {
        try {
            // getDeclaredField searches only the target's own runtime class, so an inherited field
            // gives null.
            Field declaredField = target.getClass().getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            // An int field comes back boxed. A field of any other type throws ClassCastException,
            // which is not caught.
            return (Integer) declaredField.get(target);
        } catch (NoSuchFieldException | IllegalAccessException unused) {
            return null;
        }
    }
}

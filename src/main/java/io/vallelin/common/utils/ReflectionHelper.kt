/*
 * Loads classes by name through reflection, mainly a package's BuildConfig class, and reads a
 * static string field from it. provideDeclaredFieldValueWithClassPath chains provideClassForName
 * and provideFieldValue. doesBuildConfigExist tests the same class path without throwing. Both
 * build that path with buildConfigPath.
 */
@file:JvmName("ReflectionHelper")

package io.vallelin.common.utils

import io.vallelin.xlog.XLog

/**
 * Any throwable from loading, including errors from the class's static initializer, is logged at
 * info level and read as absence.
 */
fun doesClassExist(classPath: String): Boolean {
    return try {
        Class.forName(classPath)
        return true
    } catch (t: Throwable) {
        XLog.i(t.localizedMessage)
        return false
    }
}

@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun provideFieldValue(buildConfigClass: Class<*>, declaredFieldName: String): String {
    val declaredField = buildConfigClass.getDeclaredField(declaredFieldName)
    declaredField.isAccessible = true
    return if (declaredField.isAccessible) {
        // get(null) reads a static field; an instance field or a non-String value throws instead
        // of returning.
        declaredField.get(null) as String
    } else {
        "common-0.8.2-RC1"
    }
}

@Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
fun provideDeclaredFieldValueWithClassPath(classPath: String, declaredFieldName: String): String {
    val classForName = provideClassForName(classPath)
    return provideFieldValue(classForName, declaredFieldName)
}

@Throws(ClassNotFoundException::class)
fun provideClassForName(classPath: String): Class<*> {
    // The argument is a package, not a class; "io.vallelin.pl" loads "io.vallelin.pl.BuildConfig".
    return Class.forName(buildConfigPath(classPath))
}

fun doesBuildConfigExist(classPath: String): Boolean {
    return doesClassExist(buildConfigPath(classPath))
}

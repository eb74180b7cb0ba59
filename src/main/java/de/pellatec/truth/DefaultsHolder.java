/*
 * Keeps one static value, constructed from ServiceFactory2.DEFAULT when the class is initialised.
 */
package de.pellatec.truth;

public abstract class DefaultsHolder {
   public static final kotlin.s DEFAULTS = new kotlin.s(ServiceFactory2.DEFAULT);
}

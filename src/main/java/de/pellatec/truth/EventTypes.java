/*
 * Five distinct shared instances are created at class load; the class adds no fields beyond what
 * the superclass keeps.
 */
package de.pellatec.truth;

public final class EventTypes extends org.greenrobot.eventbus.h {
   public static final EventTypes TYPE_A = new EventTypes();
   public static final EventTypes TYPE_B = new EventTypes();
   public static final EventTypes TYPE_C = new EventTypes();
   public static final EventTypes TYPE_D = new EventTypes();
   public static final EventTypes TYPE_E = new EventTypes();
}

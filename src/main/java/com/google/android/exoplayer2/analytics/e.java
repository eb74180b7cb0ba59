/*
 * Holds a kind number that a() and invoke() both switch on. a() looks up an extractor constructor
 * by reflection: for kind 28 it returns the FLAC extractor's int constructor only when
 * FlacLibrary.isAvailable returns true, and null otherwise; every other kind gets the MIDI
 * extractor's no-argument constructor. In invoke, every branch, the default included, only casts
 * the argument to c and calls getClass, so no listener method is called. release does nothing.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.drm.l;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

// The constructor argument selects which extractor constructor is looked up by reflection.
public final class e implements com.google.android.exoplayer2.util.i, l {
   /**
    * Kind selector, fixed at construction.
    */
   public final int a;

   public e(int kind) {
      this.a = kind;
   }

   /**
    * Reflection failures propagate to the caller, for example ClassNotFoundException when an
    * extension class is not on the classpath.
    */
   public final Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Constructor constructor;
      switch (this.a) {
         case 28:
            Class flacLibrary = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
            // isAvailable is called as a static method, so the receiver is null.
            Object value = flacLibrary.getMethod("isAvailable").invoke(null);
            // Boolean.TRUE.equals treats a null or non-Boolean result as unavailable, and the
            // method then returns null.
            if (!Boolean.TRUE.equals(value)) {
               value = null;
            } else {
               // asSubclass throws ClassCastException if the loaded class is not an Extractor; the
               // constructor looked up takes one int.
               value = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(com.google.android.exoplayer2.extractor.Extractor.class).getConstructor(Integer.TYPE);
            }
            constructor = (Constructor)value;
            break;
         default:
            // Any kind other than 28 takes this branch.
            constructor = Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(com.google.android.exoplayer2.extractor.Extractor.class).getConstructor();
      }

      return constructor;
   }

   /**
    * For every kind, a null argument throws NullPointerException and a non-c argument throws
    * ClassCastException; otherwise the method returns having done nothing else.
    */
   @Override
   public final void invoke(Object obj) {
      switch (this.a) {
         case 0:
            ((c)obj).getClass();
            return;
         case 1:
            ((c)obj).getClass();
            return;
         case 2:
            ((c)obj).getClass();
            return;
         case 3:
            ((c)obj).getClass();
            return;
         case 4:
            ((c)obj).getClass();
            return;
         case 5:
            ((c)obj).getClass();
            return;
         case 6:
            ((c)obj).getClass();
            return;
         case 7:
            ((c)obj).getClass();
            return;
         case 8:
            ((c)obj).getClass();
            return;
         case 9:
            ((c)obj).getClass();
            return;
         case 10:
            ((c)obj).getClass();
            return;
         case 11:
            ((c)obj).getClass();
            return;
         case 12:
            ((c)obj).getClass();
            return;
         case 13:
            ((c)obj).getClass();
            return;
         case 14:
            ((c)obj).getClass();
            return;
         case 15:
            ((c)obj).getClass();
            return;
         case 16:
            ((c)obj).getClass();
            return;
         case 17:
            ((c)obj).getClass();
            return;
         case 18:
            ((c)obj).getClass();
            return;
         case 19:
            ((c)obj).getClass();
            return;
         case 20:
            ((c)obj).getClass();
            return;
         case 21:
            ((c)obj).getClass();
            return;
         case 22:
            ((c)obj).getClass();
            return;
         case 23:
            ((c)obj).getClass();
            return;
         case 24:
            ((c)obj).getClass();
            return;
         default:
            ((c)obj).getClass();
      }
   }

   /**
    * No resources are held, so there is nothing to release.
    */
   @Override
   public void release() {
   }
}

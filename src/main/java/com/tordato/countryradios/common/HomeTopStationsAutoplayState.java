/*
 * Immutable value holding a single flag, dispatchedInMemory. Equality, hashing and the text form
 * all derive from that flag alone, so two instances with the same flag compare equal and hash
 * alike.
 */
package com.tordato.countryradios.common;

public final class HomeTopStationsAutoplayState {
   public final boolean dispatchedInMemory;

   public HomeTopStationsAutoplayState(boolean dispatchedInMemory) {
      this.dispatchedInMemory = dispatchedInMemory;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Identity gives true at once; otherwise only another instance of this class with an equal
      // flag matches, and null or any other type gives false.
      if (this != other) {
         if (other instanceof HomeTopStationsAutoplayState) {
            HomeTopStationsAutoplayState state = (HomeTopStationsAutoplayState)other;
            if (this.dispatchedInMemory == state.dispatchedInMemory) {
               return true;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.dispatchedInMemory);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("HomeTopStationsAutoplayState(dispatchedInMemory=");
      builder.append(this.dispatchedInMemory);
      builder.append(")");
      return builder.toString();
   }
}

/*
 * Wraps raw bytes as a SecretKey that reports algorithm AES and format RAW. getEncoded returns the
 * very array passed in, so changes to that array change the key.
 */
package de.pellatec.truth;

import javax.crypto.SecretKey;

public final class AesKey implements SecretKey {
   public final byte[] keyBytes;

   public AesKey(byte[] keyBytes) {
      this.keyBytes = keyBytes;
   }

   @Override
   public final String getAlgorithm() {
      return "AES";
   }

   @Override
   public final byte[] getEncoded() {
      return this.keyBytes;
   }

   @Override
   public final String getFormat() {
      return "RAW";
   }
}

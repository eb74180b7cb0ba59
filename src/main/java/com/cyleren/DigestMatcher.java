/*
 * Compares a candidate digest with an expected value in one of two ways, chosen by mode. Mode 0
 * compares the two arrays byte for byte. Any other mode hashes expectedDigest with the given
 * algorithm, keeps the first 6 bytes of the hash and compares them with the candidate. It then
 * passes both the candidate and the truncated copy to BundleHelper.wipe.
 */
package com.cyleren;

import java.security.MessageDigest;
import java.util.Arrays;

public final class DigestMatcher {
    public final int mode;

    public DigestMatcher(int mode) {
        this.mode = mode;
    }

    public final boolean matches(byte[] expectedDigest, byte[] candidateDigest, HashAlgorithm algorithm) {
        try {
            switch (mode) {
                case 0: {
                    return Arrays.equals(expectedDigest, candidateDigest);
                }
                default: {
                    boolean result = false;
                    // A null algorithm gives false without hashing or wiping. A failed algorithm
                    // lookup is rethrown unchecked.
                    if (algorithm != null) {
                        MessageDigest digester = MessageDigest.getInstance(algorithm.algorithmName());
                        digester.reset();
                        byte[] fullDigest = digester.digest(expectedDigest);
                        byte[] truncated = Arrays.copyOf(fullDigest, 6);
                        result = Arrays.equals(candidateDigest, truncated);
                        BundleHelper.wipe(candidateDigest);
                        BundleHelper.wipe(truncated);
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

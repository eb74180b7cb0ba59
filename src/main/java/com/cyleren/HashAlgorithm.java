package com.cyleren;

/**
 * A digest algorithm by its {@link java.security.MessageDigest} name, written from DigestMatcher
 * (its only user): the SDK's own type has no source file.
 */
public interface HashAlgorithm {
    String algorithmName();
}

/*
 * Wraps an algorithm name, a format name and key bytes as a javax.crypto SecretKey. Each getter
 * returns what was passed in; getEncoded returns the stored array itself, so changes a caller
 * makes to it show up in the key.
 */
package com.garlano.mytunerlib.dao2;

import javax.crypto.SecretKey;

public final class EncodedSecretKey implements SecretKey {

    public final String algorithm;

    public final String format;

    public final byte[] encoded;

    public EncodedSecretKey(String algorithm, String format, byte[] encoded) {
        this.algorithm = algorithm;
        this.format = format;
        this.encoded = encoded;
    }

    @Override
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        return this.encoded;
    }

    @Override
    public final String getFormat() {
        return this.format;
    }
}

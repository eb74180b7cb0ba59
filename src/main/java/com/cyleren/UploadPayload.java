package com.cyleren;

import java.util.Random;

/**
 * The upload payload: a random bytes as large as the chunk the upload thread writes.
 */
public class UploadPayload {
    private final Random random = new Random();
    private byte[] buffer = new byte[0];

    public synchronized byte[] a(int size) {
        if (buffer.length != size) {
            buffer = new byte[size];
        }
        random.nextBytes(buffer);
        return buffer;
    }
}

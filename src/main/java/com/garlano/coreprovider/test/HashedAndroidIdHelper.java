/*
 * Reads the device's android_id from Settings.Secure and returns its MD5 digest as a one-element
 * list of 32 uppercase hex digits. When the resolver or the id is missing, or hashing fails, it
 * returns z.a instead.
 */
package com.garlano.coreprovider.test;

import android.content.ContentResolver;
import android.provider.Settings;

import com.garlano.ituner.ObfuscatedApplicationBase;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.z;

/* Computes the MD5 hash of the device's android id */
public final class HashedAndroidIdHelper {
    public static final HashedAndroidIdHelper INSTANCE = new HashedAndroidIdHelper();
    public static List deviceIdHashes;

    public static List getHashedAndroidIds(ObfuscatedApplicationBase applicationBase) {
        ContentResolver contentResolver = applicationBase.getContentResolver();
        String hash = null;
        if (contentResolver != null) {
            String androidId = Settings.Secure.getString(contentResolver, "android_id");
            if (androidId != null) {
                int attempt = 0;
                while (true) {
                    // NoSuchAlgorithmException is retried, which gives three tries in total; after
                    // the third failure a stack trace is printed and hash stays null.
                    if (attempt >= 3) {
                        new RuntimeException("Unable to calculate MD5").printStackTrace();
                        break;
                    }
                    try {
                        Object[] formatArgs = new Object[1];
                        MessageDigest digest = MessageDigest.getInstance("MD5");
                        // The bytes come from the charset kotlin.text.a.a, so the same id hashes
                        // the same way on every call.
                        digest.update(androidId.getBytes(kotlin.text.a.a));
                        formatArgs[0] = new BigInteger(1, digest.digest());
                        // BigInteger(1, ...) reads the digest as a non-negative number and drops
                        // leading zero bytes; %032X pads the result back to 32 digits, so a digest
                        // starting 0x00 0x0A prints as 000A followed by the rest.
                        hash = String.format("%032X", Arrays.copyOf(formatArgs, 1));
                        break;
                    } catch (NoSuchAlgorithmException e) {
                        attempt++;
                    } catch (ArithmeticException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
        if (hash == null) {
            return z.a;
        }
        return Collections.singletonList(hash);
    }
}

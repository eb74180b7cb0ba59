/*
 * Turns a DataRecord into its stored column string by serializing it to JSON with the shared Gson
 * and encrypting that with RecordCipher. Reading reverses this, decrypting and then parsing.
 * Writing lets failures propagate to the caller, while reading catches them.
 */
package io.draderia.sdk;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import io.draderia.sdk.database.converters.GsonProvider;

/**
 * Converts {@link DataRecord} values to and from their encrypted JSON column form.
 */
public final class DataRecordConverter {

    private final DataRecord decryptRecord(String ciphertext) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (ciphertext != null) {
            String json = RecordCipher.INSTANCE.decrypt(ciphertext);
            // DataRecord.class gives Gson the target type; malformed JSON throws here and is
            // handled by decode.
            return GsonProvider.getGson().fromJson(json, DataRecord.class);
        }
        return null;
    }

    /**
     * Decrypts a stored value; returns null if it is null or cannot be decrypted.
     */
    public final DataRecord decode(String ciphertext) {
        DataRecord record = null;
        Object value = null;
        // A null column value returns null without logging. Any Throwable from decryption or JSON
        // parsing is logged and also yields null, so one unreadable row does not stop a read of
        // many.
        if (ciphertext != null) {
            Object result;
            try {
                result = decryptRecord(ciphertext);
            } catch (Throwable e) {
                result = new kotlin.o(e);
            }
            Throwable error = kotlin.p_2.a(result);
            if (error != null) {
                DraderiaLog.INSTANCE.e("DataRecordConverter: failed to decrypt record, skipping", error);
            }
            if (!(result instanceof kotlin.o)) {
                value = result;
            }
            record = (DataRecord) value;
            value = record;
        }
        return record;
    }

    /**
     * Exceptions from serialization or encryption are not caught here and end the insert.
     */
    private final String encryptRecord(DataRecord record) {
        String json = GsonProvider.getGson().toJson(record);
        return RecordCipher.INSTANCE.encrypt(json);
    }

    public final String encode(DataRecord record) {
        return encryptRecord(record);
    }
}

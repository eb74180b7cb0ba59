/*
 * Describes an item tied to the IronSource class: getType returns that class, getLabel and getKey
 * rebuild strings with decryptString, and getData wraps the label in an ImpressionBridge.
 * decryptString copies a slice of charTable2 and then applies, in order, a bit-driven expansion, a
 * left rotation, an optional reversal and a subtraction. These steps share the static
 * CipherBuffer.index, so they run under CipherBuffer.lock.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceDescriptor extends TextDecoder {
    public static final char[] charTable2 = {};

    /**
     * keys must hold at least four entries: the start and length of the slice, a value subtracted
     * from every char when positive, and a rotation count. Any throwable, including a checked
     * encoding failure, is rethrown unchanged through rethrow.
     */
    public static String decryptString(String cipherInput, int[] keys, boolean doReverse) {
        try {
            String decryptedValue;
            byte[] modifierList = cipherInput.getBytes("");
            synchronized (CipherBuffer.lock) {
                int textStart = keys[0];
                int textLength = keys[1];
                int adjustment = keys[2];
                int shift = keys[3];
                char[] resultText = new char[textLength];
                System.arraycopy(charTable2, textStart, resultText, 0, textLength);
                char[] tempValues;
                if (modifierList != null) {
                    tempValues = new char[textLength];
                    CipherBuffer.index = 0;
                    char prevValue = 0;
                    // Each char becomes twice its value, plus one when the matching byte is 1,
                    // minus the previous result: 10 with byte 1 after a prior 3 gives 18.
                    while (CipherBuffer.index < textLength) {
                        if (modifierList[CipherBuffer.index] == 1) {
                            tempValues[CipherBuffer.index] = (char) ((resultText[CipherBuffer.index] << 1) + 1 - prevValue);
                        } else {
                            tempValues[CipherBuffer.index] = (char) ((resultText[CipherBuffer.index] << 1) - prevValue);
                        }
                        prevValue = tempValues[CipherBuffer.index];
                        CipherBuffer.index++;
                    }
                    resultText = tempValues;
                }
                if (shift > 0) {
                    tempValues = new char[textLength];
                    System.arraycopy(resultText, 0, tempValues, 0, textLength);
                    // The two copies rotate left by shift: with length 5 and shift 2, abcde
                    // becomes cdeab.
                    System.arraycopy(tempValues, 0, resultText, textLength - shift, shift);
                    System.arraycopy(tempValues, shift, resultText, 0, textLength - shift);
                }
                if (doReverse) {
                    tempValues = new char[textLength];
                    CipherBuffer.index = 0;
                    while (CipherBuffer.index < textLength) {
                        tempValues[CipherBuffer.index] = resultText[(textLength - CipherBuffer.index) - 1];
                        CipherBuffer.index++;
                    }
                    resultText = tempValues;
                }
                if (adjustment > 0) {
                    CipherBuffer.index = 0;
                    while (CipherBuffer.index < textLength) {
                        resultText[CipherBuffer.index] -= keys[2];
                        CipherBuffer.index++;
                    }
                }
                decryptedValue = new String(resultText);
            }
            return decryptedValue;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String getLabel() {
        // getLabel reverses the decoded text while getKey does not.
        return decryptString("", new int[]{}, true).intern();
    }

    @Override
    public final BaseAdapter2 getData() {
        // Each call decodes the label again and builds a new ImpressionBridge.
        return new ImpressionBridge(getLabel());
    }

    @Override
    public final String getKey() {
        return decryptString("", new int[]{}, false).intern();
    }

    @Override
    public final Class getType() {
        return IronSource.class;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

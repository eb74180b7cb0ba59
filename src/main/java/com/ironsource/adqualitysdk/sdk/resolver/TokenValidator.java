/*
 * Compares this task's token with a key string rebuilt on each call and, when SdkCore reports no
 * match, reports the failure through Flags.onValidationFailed on the listener's target. Both token
 * and listener must be set before validate runs.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.view.ViewConfiguration;

public final class TokenValidator implements Task2 {
    public String token;
    public TokenListener listener;

    @Override
    public final void validate() {
        String key;
        SdkCore sdkCore = SdkCore.getInstance();
        // Shifting by 24 keeps only the top byte of the drawing cache size, which is then added to
        // 26041 to form the per-character multiplier.
        int maximumDrawingCacheSize = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 26041;
        char[] encoded = "".toCharArray();
        // ActionDispatcher.hashLock guards the shared keyIndex and charIndex fields that the loop
        // uses as state.
        synchronized (ActionDispatcher.hashLock) {
            ActionDispatcher.keyIndex = maximumDrawingCacheSize;
            char[] decoded = new char[encoded.length];
            ActionDispatcher.charIndex = 0;
            while (true) {
                int position = ActionDispatcher.charIndex;
                if (position >= encoded.length) {
                    break;
                }
                // Each char is XORed with keyIndex times its position and with a 64-bit constant,
                // then narrowed to char, so only the constant's low 16 bits affect the result.
                decoded[position] = (char) (int) (encoded[position] ^ ActionDispatcher.keyIndex * position ^ 0x215481f5e1266511L);
                position++;
                ActionDispatcher.charIndex = position;
            }
            key = new String(decoded);
        }
        // A successful match has no further effect.
        if (!sdkCore.matches(key.intern(), this.token)) {
            Flags.onValidationFailed((Flags) this.listener.target);
        }
    }
}

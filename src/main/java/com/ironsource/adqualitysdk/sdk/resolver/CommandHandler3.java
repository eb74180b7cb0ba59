/*
 * Adapts a CommandRouter to ListFunction: mode 0 routes the argument list and returns the router's
 * result, and any other mode passes the list to the router's fallback. Each mode-0 call advances
 * the static callCounter and callIndex and CommandRouter's own counters, and their parity picks
 * the branch. A routed result that is neither CommandSuccess nor CommandError is logged with a
 * decoded prefix, and then the call throws.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;

public final class CommandHandler3 implements ListFunction {
    /**
     * Both modes dereference this router directly, so it must be set before apply runs.
     */
    public CommandRouter delegate;
    /**
     * 0 selects routing; any other value selects fallback.
     */
    public final int mode;
    public static int callCounter;
    public static int callIndex = 1;
    public static final byte[] keyBytes = {};

    public CommandHandler3(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(List p) {
        switch (this.mode) {
            case 0:
                callIndex = (callCounter + 77) % 128;
                int state = callIndex + 23;
                callCounter = state % 128;
                // An even sum routes and inspects the result; an odd sum routes, discards the
                // result and throws.
                if (state % 2 == 0) {
                    CommandRouter router = this.delegate;
                    CommandRouter.nextState = (CommandRouter.currentState + 49) % 128;
                    CommandResult result = router.route(p);
                    CommandRouter.currentState = (CommandRouter.nextState + 95) % 128;
                    // Only CommandSuccess and CommandError results may be returned; anything else,
                    // including null, goes to logging.
                    if (!(result instanceof CommandSuccess) && !(result instanceof CommandError)) {
                        CommandRouter logRouter = this.delegate;
                        StringBuilder message = new StringBuilder();
                        short offset = (short) (17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        int firstChar = Drawable.resolveOpacity(0, 0);
                        int keyCode = KeyEvent.keyCodeFromString("");
                        int opacity = Drawable.resolveOpacity(0, 0);
                        int start = -1803108079 - opacity;
                        byte xorKey = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        String prefix;
                        // Decodes the message prefix from keyBytes, walking the table backwards
                        synchronized (ArgumentReader.lock) {
                            // ArgumentReader's static pos, key, current, previous and index serve
                            // as this decoder's cursor and running character, so they are touched
                            // only while ArgumentReader.lock is held.
                            StringBuilder decoded = new StringBuilder();
                            int length = keyCode + 32;
                            boolean lengthFromTable = false;
                            // A length of -1 means the real length is read from keyBytes instead.
                            if (length == -1) {
                                lengthFromTable = true;
                            }

                            if (lengthFromTable) {
                                length = (byte) (keyBytes[0 - opacity] + 103);
                            }

                            if (length > 0) {
                                ArgumentReader.pos = com.explorestack.protobuf.w3.f(start, length, -1803108077, lengthFromTable ? 1 : 0);
                                ArgumentReader.key = xorKey;
                                firstChar += 69;
                                decoded.append(ArgumentReader.current = (char) firstChar);
                                ArgumentReader.previous = ArgumentReader.current;
                                ArgumentReader.index = 1;

                                // Each further character is the previous character plus the next
                                // table byte after it is offset and XORed with key, so every
                                // output depends on all the characters before it.
                                while (ArgumentReader.index < length) {
                                    byte encoded = keyBytes[ArgumentReader.pos--];
                                    decoded.append(ArgumentReader.current = (char) (ArgumentReader.previous + ((byte) (encoded + offset) ^ ArgumentReader.key)));
                                    ArgumentReader.previous = ArgumentReader.current;
                                    ArgumentReader.index++;
                                }
                            }

                            prefix = decoded.toString();
                        }
                        // The logged text is the decoded prefix followed by the result's string
                        // form.
                        String text = message.append(prefix.intern()).append(result).toString();
                        CommandRouter.nextState = (CommandRouter.currentState + 5) % 128;
                        logRouter.log(text);
                        throw null;
                    } else {
                        // On the success path this second sum decides the outcome: even returns
                        // the result, odd throws a NullPointerException.
                        int next = callIndex + 43;
                        callCounter = next % 128;
                        if (next % 2 != 0) {
                            throw null;
                        } else {
                            return result;
                        }
                    }
                } else {
                    CommandRouter router = this.delegate;
                    CommandRouter.nextState = (CommandRouter.currentState + 49) % 128;
                    router.route(p);
                    CommandRouter.currentState = (CommandRouter.nextState + 95) % 128;
                    throw null;
                }
            // Nonzero modes skip every counter and hand the list straight to fallback.
            default:
                return this.delegate.fallback(p);
        }
    }
}

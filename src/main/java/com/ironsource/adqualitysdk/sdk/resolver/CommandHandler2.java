/*
 * Handles named commands sent through the CommandHandler interface by filling in a bridge-state
 * object step by step. The handler type given to the constructor picks one of two command sets:
 * type 0 drives a ViewBridgeState and any other value drives a ListenerBridgeState. The caller
 * must store the matching object in state before invoke runs. Each command is matched first by its
 * hash code and then by an equals check against a name built by one of the static string decoders,
 * which run under locks owned by ArgumentReader or CipherBuffer. Setter commands return the
 * handler so calls can be chained, and one command returns the state itself. Unknown names are
 * reported through UnsupportedCommandReport and failures are logged through Logger2; both of these
 * return null.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CommandHandler on top of BaseHandler. The four counters below are static, so every
 * instance shares them, and calls on one handler move the branch choices of all the others.
 */
public final class CommandHandler2 extends BaseHandler implements CommandHandler {

    // Branch counters; their parity decides which path a call takes.
    public static int viewCursor;
    /**
     * Starts at 1 while viewCursor starts at 0. Both are only ever set to (value + constant) %
     * 128, so they stay in 0..127. They are used by the handlerType 0 path of invoke and by
     * addFlags, addMask and setTargetClass.
     */
    public static int viewPhase = 1;
    /**
     * The same kind of counter pair for the listener path. It is updated only inside the default
     * branch of invoke and is also kept in 0..127 by the % 128 steps.
     */
    public static int listenerCursor;
    public static int listenerPhase = 1;
    /**
     * Source characters for transformChars, which copies the slice that starts at params[0] with
     * length params[1] before working on it.
     */
    public static final char[] TRANSFORM_TABLE = {};
    /**
     * Lookup grid that decodeBase5 reads as rows of five: a cell at a given row and column is
     * found at index row * 5 + column.
     */
    public static final char[] BASE5_TABLE = {};
    /**
     * Lookup grid that decodeBase6 reads as rows of six: a cell is found at index row * 6 +
     * column.
     */
    public static final char[] BASE6_TABLE = {};
    /**
     * Object that the commands write into. invoke casts it to ViewBridgeState when handlerType is
     * 0 and to ListenerBridgeState otherwise. That cast sits outside every try block, so an object
     * of the wrong type reaches the caller as a ClassCastException instead of being logged.
     */
    public BridgeState state;
    /**
     * Fixed at construction. A value of 0 selects the view command set in invoke; every other
     * value selects the listener set.
     */
    public final int handlerType;

    /**
     * Leaves state null. It must be assigned before invoke, addFlags, addMask or setTargetClass is
     * called, because each of them reads fields through it.
     */
    public CommandHandler2(int handlerType) {
        this.handlerType = handlerType;
    }

    /**
     * Turns text into a string through ArgumentReader.prepare followed by a position-dependent
     * XOR. It holds ArgumentReader.lock because the loop index lives in the shared static
     * ArgumentReader.cursor. The first four prepared chars act as a repeating key and are not part
     * of the result. Each later char at position p is XORed with decoded[p % 4] and with (p - 4)
     * times the long constant; the char cast keeps only the low 16 bits of that product. For p =
     * 6, the key char is decoded[2] and the multiplier is 2.
     */
    public static String decodeWithKey(int seed, String text) {
        char[] chars = text.toCharArray();
        synchronized (ArgumentReader.lock) {
            char[] decoded = ArgumentReader.prepare(-1302274270049659298L, chars, seed);
            // Starting at 4 leaves the four key chars unchanged, so each later position XORs
            // against the original key.
            ArgumentReader.cursor = 4;
            while (ArgumentReader.cursor < decoded.length) {
                int position = ArgumentReader.cursor;
                decoded[position] = (char) (decoded[position] ^ decoded[position % 4] ^ (position - 4) * -1302274270049659298L);
                ArgumentReader.cursor = position + 1;
            }
            // Drops the key prefix, so a prepared array of length n yields a string of n - 4
            // chars.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Reverses a pairwise grid substitution over a 6x6 table. Each char value is read as a cell
     * with row = value / 6 and column = value % 6, and each pair is mapped by one of four rules.
     * Equal chars are only shifted down by offset. Chars in the same column each move up one row,
     * wrapping around. Chars in the same row each move left one column, wrapping around. Any other
     * pair swaps columns. Example: 7 (row 1, column 1) and 13 (row 2, column 1) share a column, so
     * they become table[1] and table[7].
     */
    public static String decodeBase6(String text, byte offset, int length) {
        char[] chars = text.toCharArray();
        String result;
        // Holds CipherBuffer.cipherLock for the whole decode because the pair index is kept in the
        // shared static CipherBuffer.requestCount. decodeBase5 uses that same counter under the
        // same lock.
        synchronized (CipherBuffer.cipherLock) {
            char[] table = BASE6_TABLE;
            // Sized from the length argument, not from text. text must therefore hold at least
            // length chars, or the reads below throw ArrayIndexOutOfBoundsException.
            char[] decoded = new char[length];
            // An odd length leaves one unpaired last char. It is decoded by subtracting offset
            // alone, and length is cut back to the even part. For length 5, index 4 is handled
            // here and the loop then covers pairs 0-1 and 2-3.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            // After the trim, length is even, so this only skips the loop when nothing is left to
            // pair, which happens for an input length of 0 or 1.
            if (length > 1) {
                CipherBuffer.requestCount = 0;
                while (CipherBuffer.requestCount < length) {
                    int position = CipherBuffer.requestCount;
                    char first = chars[position];
                    int next = position + 1;
                    char second = chars[next];
                    // Two identical chars cannot be read as two distinct cells, so they fall back
                    // to the same plain offset shift used for the odd tail.
                    if (first == second) {
                        decoded[position] = (char) (first - offset);
                        decoded[next] = (char) (second - offset);
                    } else {
                        int firstRow = first / 6;
                        int firstColumn = first % 6;
                        int secondRow = second / 6;
                        int secondColumn = second % 6;
                        // Same column: each row steps back by one with wraparound. Adding 5 modulo
                        // 6 is the same as subtracting 1 without going negative, so row 0 maps to
                        // row 5.
                        if (firstColumn == secondColumn) {
                            int shiftedFirstRow = (firstRow + 5) % 6;
                            int shiftedSecondRow = (secondRow + 5) % 6;
                            decoded[position] = table[(shiftedFirstRow * 6) + firstColumn];
                            decoded[next] = table[(shiftedSecondRow * 6) + secondColumn];
                        } else if (firstRow == secondRow) {
                            int shiftedFirstColumn = (firstColumn + 5) % 6;
                            int shiftedSecondColumn = (secondColumn + 5) % 6;
                            decoded[position] = table[(firstRow * 6) + shiftedFirstColumn];
                            decoded[next] = table[(secondRow * 6) + shiftedSecondColumn];
                        } else {
                            decoded[position] = table[(firstRow * 6) + secondColumn];
                            decoded[next] = table[(secondRow * 6) + firstColumn];
                        }
                    }
                    // Advances by a whole pair. Because length is even here, the index lands
                    // exactly on length and the loop stops.
                    CipherBuffer.requestCount = position + 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Builds a string from a slice of TRANSFORM_TABLE, where params is read as {start, length,
     * shift, rotation}. Up to four steps run in a fixed order: bit unpacking driven by the bytes
     * of text, left rotation, optional reversal, and subtraction of a shift. The order matters
     * because each step works on the previous step's output; for example, rotating after reversing
     * gives a different string. Any failure, including the checked exception that getBytes with a
     * charset name can throw, goes to rethrow, which passes it on unchecked.
     */
    public static String transformChars(String text, int[] params, boolean reverse) {
        try {
            byte[] bytes = text.getBytes("");
            String result;
            // CipherBuffer.bufferLock guards the shared static CipherBuffer.byteIndex, which every
            // loop below uses as its counter.
            synchronized (CipherBuffer.bufferLock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                // Needs params to hold at least four entries and needs start + length to fit
                // inside TRANSFORM_TABLE; otherwise the index reads or System.arraycopy throw.
                System.arraycopy(TRANSFORM_TABLE, start, chars, 0, length);
                // bytes must have at least length entries. A byte equal to 1 adds one to the
                // doubled char, and any other byte value adds nothing.
                if (bytes != null) {
                    char[] unpacked = new char[length];
                    CipherBuffer.byteIndex = 0;
                    char previous = '\0';
                    while (CipherBuffer.byteIndex < length) {
                        int position = CipherBuffer.byteIndex;
                        if (bytes[position] == 1) {
                            // Each output is twice the table char, plus the bit, minus the
                            // previous output, so the values form a chain. With table chars 50 and
                            // 60 and bits 1 and 0, the first output is 101 and the second is 120 -
                            // 101 = 19.
                            unpacked[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            unpacked[position] = (char) ((chars[position] << 1) - previous);
                        }
                        // The running value starts at zero, so the first output depends only on
                        // its own table entry and bit.
                        previous = unpacked[position];
                        CipherBuffer.byteIndex = position + 1;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation, moving the first rotation chars to the end. For
                // "abcde" with rotation 2, tail is 3 and the result is "cdeab". A rotation larger
                // than length makes tail negative, and arraycopy then throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    // The copy is needed because both arraycopy calls write into chars while they
                    // must still read from the original order.
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after rotation, so the example "cdeab" would become "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    CipherBuffer.byteIndex = 0;
                    while (CipherBuffer.byteIndex < length) {
                        int position = CipherBuffer.byteIndex;
                        reversed[position] = chars[length - position - 1];
                        CipherBuffer.byteIndex = position + 1;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char; a zero or
                // negative shift leaves the chars as they are. The compound assignment narrows the
                // result back to char, so a value below the shift wraps around past 65535.
                if (shift > 0) {
                    CipherBuffer.byteIndex = 0;
                    while (CipherBuffer.byteIndex < length) {
                        int position = CipherBuffer.byteIndex;
                        chars[position] -= params[2];
                        CipherBuffer.byteIndex = position + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword only gives the compiler a path that ends
            // without a return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Performs the same pair decoding as decodeBase6, but on a 5x5 grid read from BASE5_TABLE: row
     * = value / 5, column = value % 5, and a wrapped step back is (x + 4) % 5. Example: 6 (row 1,
     * column 1) and 12 (row 2, column 2) differ in both row and column, so they swap columns and
     * become table[7] and table[11].
     */
    public static String decodeBase5(String text, byte offset, int length) {
        char[] chars = text.toCharArray();
        String result;
        // Shares cipherLock and CipherBuffer.requestCount with decodeBase6, so the two decoders
        // never interleave their counter updates.
        synchronized (CipherBuffer.cipherLock) {
            char[] table = BASE5_TABLE;
            char[] decoded = new char[length];
            // An odd length decodes its final char by offset alone and pairs only the even part,
            // as in decodeBase6.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                CipherBuffer.requestCount = 0;
                while (CipherBuffer.requestCount < length) {
                    int position = CipherBuffer.requestCount;
                    char first = chars[position];
                    int next = position + 1;
                    char second = chars[next];
                    if (first == second) {
                        decoded[position] = (char) (first - offset);
                        decoded[next] = (char) (second - offset);
                    } else {
                        int firstRow = first / 5;
                        int firstColumn = first % 5;
                        int secondRow = second / 5;
                        int secondColumn = second % 5;
                        // Same column: each row steps back one with wraparound, so row 0 becomes
                        // row 4.
                        if (firstColumn == secondColumn) {
                            int shiftedFirstRow = (firstRow + 4) % 5;
                            int shiftedSecondRow = (secondRow + 4) % 5;
                            decoded[position] = table[(shiftedFirstRow * 5) + firstColumn];
                            decoded[next] = table[(shiftedSecondRow * 5) + secondColumn];
                        } else if (firstRow == secondRow) {
                            int shiftedFirstColumn = (firstColumn + 4) % 5;
                            int shiftedSecondColumn = (secondColumn + 4) % 5;
                            decoded[position] = table[(firstRow * 5) + shiftedFirstColumn];
                            decoded[next] = table[(secondRow * 5) + shiftedSecondColumn];
                        } else {
                            decoded[position] = table[(firstRow * 5) + secondColumn];
                            decoded[next] = table[(secondRow * 5) + firstColumn];
                        }
                    }
                    CipherBuffer.requestCount = position + 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * ORs flags into the state's stored flags, so bits are only ever added: 0x1 followed by 0x4
     * leaves 0x5. The cast to ViewBridgeState ties this helper to the handlerType 0 path; the
     * listener path ORs its flags inline instead. The shared counters also advance: with
     * viewCursor at 10, viewPhase becomes 61 and viewCursor becomes 22.
     */
    public void addFlags(int flags) {
        int phase = viewPhase = (viewCursor + 51) % 128;
        BridgeState bridgeState = (ViewBridgeState) state;
        bridgeState.flags = flags | bridgeState.flags;
        viewCursor = (phase + 89) % 128;
    }

    /**
     * Accumulates the mask the same way: existing bits are kept and new ones are added. Nothing
     * here clears them; only the view reset command sets mask back to 0.
     */
    public void addMask(int mask) {
        int cursor = viewCursor = (viewPhase + 49) % 128;
        BridgeState bridgeState = (ViewBridgeState) state;
        bridgeState.mask = mask | bridgeState.mask;
        viewPhase = (cursor + 81) % 128;
    }

    /**
     * Stores the class on the view state, replacing any earlier target class, and advances both
     * view counters. It is called from invoke's shared block for commands that leave the switch
     * with a plain break.
     */
    public void setTargetClass(Class targetClass) {
        ViewBridgeState viewBridgeState = (ViewBridgeState) state;
        int step = viewPhase + 17;
        int cursor = step % 128;
        viewCursor = cursor;
        if (step % 2 != 0) {
            viewBridgeState.targetClass = targetClass;
            throw null;
        }
        viewBridgeState.targetClass = targetClass;
        cursor += 109;
        viewPhase = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
    }

    /**
     * Entry point for every command: command names the action, and arguments carries its
     * parameters by position. A matching hash code only narrows the candidates; the equals check
     * against the decoded name decides, and a mismatch is handled like an unknown command. Nested
     * labeled blocks stand in for jumps: breaking to a label runs the code right after that block,
     * so each shared action's body sits after the switch instead of inside a case.
     */
    @Override
    public final Object invoke(EventDispatcher eventDispatcher, String command, ArrayList arguments, EventSession eventSession, EventSource eventSource) {
        // handlerType 0 uses the view state and the view counters. Every other value falls to
        // default and uses the listener state and counters.
        switch (this.handlerType) {
            case 0: {
                // This cast runs before any try block, so a state object of the wrong type escapes
                // to the caller.
                ViewBridgeState viewBridgeState = (ViewBridgeState) this.state;
                int step = viewCursor + 105;
                viewPhase = step % 128;
                Exception error;
                // Every caught exception breaks out to the end of this block, where it is logged
                // together with the command name and null is returned.
                failed: {
                    // The parity of the counter step selects the branch, and commands are
                    // dispatched only when step is odd.
                    if (step % 2 != 0) {
                        int hashCode;
                        try {
                            hashCode = command.hashCode();
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        // Breaking out of unsupported reaches the report that tells the dispatcher
                        // the command is unknown.
                        unsupported: {
                            // Breaking out of enabledCommand reaches the block that sets the
                            // enabled flag. A plain break out of the switch reaches the
                            // setTargetClass block instead.
                            enabledCommand: {
                                // Switching on hashCode first means each command needs only one
                                // decode and one equals check, instead of a comparison against
                                // every name.
                                switch (hashCode) {
                                    case -1347544616:
                                        try {
                                            // A match leads to the enabled block through the break
                                            // enabledCommand below.
                                            if (!command.equals(transformChars("", new int[]{}, false).intern())) {
                                                break unsupported;
                                            }
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                        viewPhase = (viewCursor + 33) % 128;
                                        break enabledCommand;
                                    case -923635536:
                                        try {
                                            // A match leaves the switch with a plain break and
                                            // lands in the setTargetClass block.
                                            if (!command.equals(transformChars("", new int[]{}, false).intern())) {
                                                break unsupported;
                                            }
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                        break;
                                    case -216533736: {
                                        try {
                                            // The decode length and offset come from platform
                                            // calls that are evaluated again on every invocation.
                                            int length = ImageFormat.getBitsPerPixel(0) + 11;
                                            if (!command.equals(decodeBase5("", (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 20), length).intern())) {
                                                break unsupported;
                                            }
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                        int next = viewPhase + 53;
                                        viewCursor = next % 128;
                                        if (next % 2 != 0) {
                                            break;
                                        }
                                        try {
                                            // Reads the first argument as an Integer and unboxes
                                            // it. Any exception from reading or unboxing it is
                                            // caught and logged, and null is returned.
                                            int targetId = ((Integer) ArgumentReader.getArgument(arguments, 0, Integer.class)).intValue();
                                            int cursor = viewCursor = (viewPhase + 95) % 128;
                                            // Replaces the stored target id. Returning this lets
                                            // the script chain the next command on the same
                                            // handler.
                                            viewBridgeState.targetId = targetId;
                                            viewPhase = (cursor + 107) % 128;
                                            return this;
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                    }
                                    case 94094958:
                                        try {
                                            // This command returns the state object itself instead
                                            // of the handler, handing the settings gathered so far
                                            // back to the caller.
                                            if (!command.equals(transformChars("", new int[]{}, false).intern())) {
                                                break unsupported;
                                            }
                                            viewPhase = ((viewCursor = (viewPhase + 87) % 128) + 103) % 128;
                                            return viewBridgeState;
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                    case 108404047: {
                                        try {
                                            // Reset command. Its name is checked against a decoded
                                            // string whose length and offset come from platform
                                            // calls.
                                            int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 5;
                                            if (!command.equals(decodeBase5("", (byte) (MotionEvent.axisFromString("") + 78), length).intern())) {
                                                break unsupported;
                                            }
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                        int next = viewPhase + 5;
                                        int phase;
                                        try {
                                            viewCursor = next % 128;
                                            // Puts every view field back to its starting value:
                                            // the numeric fields to 0, boolFlag to false,
                                            // targetClass to null, enabled to true, and classList
                                            // emptied. Later commands therefore start from a blank
                                            // state.
                                            viewBridgeState.mask = 0;
                                            viewBridgeState.flags = 0;
                                            viewBridgeState.boolFlag = false;
                                            viewBridgeState.index = 0;
                                            viewBridgeState.targetClass = null;
                                            viewBridgeState.targetId = 0;
                                            viewBridgeState.enabled = true;
                                            viewBridgeState.classList.clear();
                                            int resetStep = viewCursor + 103;
                                            phase = resetStep % 128;
                                            viewPhase = phase;
                                            if (resetStep % 2 == 0) {
                                                throw null;
                                            }
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                        phase += 39;
                                        viewCursor = phase % 128;
                                        if (phase % 2 != 0) {
                                            throw null;
                                        }
                                        return this;
                                    }
                                    case 387034026: {
                                        try {
                                            // A Boolean command that takes an optional second
                                            // Integer argument.
                                            if (!command.equals(transformChars("", new int[]{}, false).intern())) {
                                                break unsupported;
                                            }
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                        int next = viewPhase + 93;
                                        viewCursor = next % 128;
                                        if (next % 2 != 0) {
                                            break enabledCommand;
                                        }
                                        try {
                                            // The first argument is unboxed from Boolean, so if
                                            // the reader yields null, the unboxing throws and the
                                            // exception is logged.
                                            boolean value = (Boolean) ArgumentReader.getArgument(arguments, 0, Boolean.class);
                                            int index;
                                            // With only one argument, no index was given and -1 is
                                            // stored. With two or more arguments, the second is
                                            // read as an Integer.
                                            if (arguments.size() <= 1) {
                                                index = -1;
                                            } else {
                                                viewPhase = (viewCursor + 87) % 128;
                                                index = ((Integer) ArgumentReader.getArgument(arguments, 1, Integer.class)).intValue();
                                            }
                                            int cursor = viewCursor = (viewPhase + 69) % 128;
                                            // boolFlag and index are written together so that they
                                            // always describe the same call.
                                            viewBridgeState.boolFlag = value;
                                            viewBridgeState.index = index;
                                            viewPhase = (cursor + 1) % 128;
                                            return this;
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                    }
                                    case 391966482: {
                                        try {
                                            if (!command.equals(transformChars("", new int[]{}, true).intern())) {
                                                break unsupported;
                                            }
                                            // The mask bits are ORed in by addMask, so repeated
                                            // calls accumulate and never remove bits.
                                            addMask(((Integer) ArgumentReader.getArgument(arguments, 0, Integer.class)).intValue());
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                        int next = viewPhase + 31;
                                        viewCursor = next % 128;
                                        if (next % 2 != 0) {
                                            int unused = 78 / 0;
                                        }
                                        return this;
                                    }
                                    case 1067445448:
                                        try {
                                            if (!command.equals(transformChars("", new int[]{}, true).intern())) {
                                                break unsupported;
                                            }
                                            // Adds the class argument to classList. Only the reset
                                            // command clears that list.
                                            Class type = (Class) ArgumentReader.getArgument(arguments, 0, Class.class);
                                            viewCursor = (viewPhase + 75) % 128;
                                            viewBridgeState.classList.add(type);
                                            int next = viewPhase + 105;
                                            viewCursor = next % 128;
                                            if (next % 2 != 0) {
                                                throw null;
                                            }
                                            return this;
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                    case 1423210564: {
                                        try {
                                            float minVolume = AudioTrack.getMinVolume();
                                            // The length adds the sign of
                                            // AudioTrack.getMinVolume(), which is 1, 0 or -1, to
                                            // 21.
                                            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21;
                                            if (!command.equals(decodeBase5("", (byte) (View.combineMeasuredStates(0, 0) + 122), length).intern())) {
                                                break unsupported;
                                            }
                                            // Flags accumulate through addFlags, so earlier bits
                                            // stay set.
                                            addFlags(((Integer) ArgumentReader.getArgument(arguments, 0, Integer.class)).intValue());
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                        int next = viewPhase + 11;
                                        viewCursor = next % 128;
                                        if (next % 2 != 0) {
                                            throw null;
                                        }
                                        return this;
                                    }
                                    // Any hash code not listed here is treated as an unknown
                                    // command.
                                    default:
                                        break unsupported;
                                }
                                // Commands that leave the switch set the target class.
                                try {
                                    // The Class argument becomes the single target class and
                                    // replaces any earlier one.
                                    setTargetClass((Class) ArgumentReader.getArgument(arguments, 0, Class.class));
                                    return this;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            try {
                                // Sets the enabled flag from the Boolean argument. The reset
                                // command restores it to true.
                                boolean enabled = (Boolean) ArgumentReader.getArgument(arguments, 0, Boolean.class);
                                int next = viewPhase + 33;
                                viewCursor = next % 128;
                                if (next % 2 != 0) {
                                    viewBridgeState.enabled = enabled;
                                    int unused = 77 / 0;
                                } else {
                                    viewBridgeState.enabled = enabled;
                                }
                                return this;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            // An unknown command is reported to the dispatcher with the decoded
                            // label and the command text. It returns null instead of this, which
                            // callers can check for.
                            int length = 15 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            String decoded = decodeBase5("", (byte) (MotionEvent.axisFromString("") + 69), length).intern();
                            // The report is sent under the dispatcher's tag, the same tag that the
                            // error log below uses.
                            new UnsupportedCommandReport(eventDispatcher, eventSource, decoded, command).send(eventDispatcher.getTag());
                            return null;
                        } catch (Exception e) {
                            error = e;
                        }
                    } else {
                        try {
                            throw null;
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                }
                // Logs the caught exception with a message that wraps the command name. Callers
                // see only the null return.
                Logger2.logError(eventDispatcher.getTag(), new StringBuilder()
                        .append(transformChars("", new int[]{}, false).intern()).append(command)
                        .append(transformChars("", new int[]{}, false).intern()).toString(), error);
                return null;
            }
            // Listener commands use the same labeled-block scheme with more labels. Each setter
            // ends with break handled, which skips ahead to return this.
            default: {
                // As on the view path, this cast sits outside every try block.
                ListenerBridgeState listenerBridgeState = (ListenerBridgeState) this.state;
                Exception error;
                failed: {
                    unsupported: {
                        handled: {
                            flagsCommand: {
                                maskCommand: {
                                    int index;
                                    boolean value;
                                    selectionCommand: {
                                        indexArgument: {
                                            enabledCommand: {
                                                try {
                                                    int hashCode = command.hashCode();
                                                    // index starts at -1 before the switch. This lets
                                                    // the one-argument form of the Boolean command keep
                                                    // -1, and it makes the variable definitely assigned
                                                    // on every path to the end of selectionCommand.
                                                    index = -1;
                                                    switch (hashCode) {
                                                        case -2020212392: {
                                                            // Adds the Class argument to the listener state's
                                                            // classList.
                                                            if (command.equals(decodeWithKey(ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern())) {
                                                                Class type = (Class) ArgumentReader.getArgument(arguments, 0, Class.class);
                                                                listenerPhase = (listenerCursor + 71) % 128;
                                                                listenerBridgeState.classList.add(type);
                                                                int next = listenerPhase + 69;
                                                                listenerCursor = next % 128;
                                                                if (next % 2 != 0) {
                                                                    throw null;
                                                                }
                                                                break handled;
                                                            }
                                                            break unsupported;
                                                        }
                                                        case -600792781: {
                                                            long uptimeMillis = SystemClock.uptimeMillis();
                                                            // The length and offset each fold in the sign of a
                                                            // clock reading, uptime and CPU time, which is 1, 0
                                                            // or -1.
                                                            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10;
                                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                            if (command.equals(decodeBase6("", (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 34), length).intern())) {
                                                                // Stores count from the Integer argument, replacing
                                                                // any earlier value.
                                                                int count = ((Integer) ArgumentReader.getArgument(arguments, 0, Integer.class)).intValue();
                                                                int cursor = listenerCursor;
                                                                int next = cursor + 3;
                                                                listenerPhase = next % 128;
                                                                if (next % 2 == 0) {
                                                                    listenerBridgeState.count = count;
                                                                    throw null;
                                                                }
                                                                listenerBridgeState.count = count;
                                                                cursor += 11;
                                                                listenerPhase = cursor % 128;
                                                                break handled;
                                                            }
                                                            break unsupported;
                                                        }
                                                        case 94094958: {
                                                            // Returns the listener state itself, matching the
                                                            // view path's command with the same hash code.
                                                            int length = View.getDefaultSize(0, 0) + 5;
                                                            if (command.equals(decodeBase6("", (byte) (54 - KeyEvent.normalizeMetaState(0)), length).intern())) {
                                                                int next = listenerPhase + 27;
                                                                listenerCursor = next % 128;
                                                                if (next % 2 != 0) {
                                                                    int unused = 87 / 0;
                                                                }
                                                                return listenerBridgeState;
                                                            }
                                                            break unsupported;
                                                        }
                                                        case 108404047:
                                                            // A match breaks out of the switch to the reset
                                                            // block that follows it.
                                                            if (command.equals(decodeWithKey(-1 - TextUtils.lastIndexOf("", '0'), "").intern())) {
                                                                break;
                                                            }
                                                            break unsupported;
                                                        case 132643084: {
                                                            if (command.equals(decodeWithKey(ViewConfiguration.getScrollDefaultDelay() >> 16, "").intern())) {
                                                                // Stores limit from the Integer argument, replacing
                                                                // any earlier value.
                                                                int limit = ((Integer) ArgumentReader.getArgument(arguments, 0, Integer.class)).intValue();
                                                                int cursor = listenerCursor;
                                                                listenerPhase = (cursor + 17) % 128;
                                                                listenerBridgeState.limit = limit;
                                                                listenerPhase = (cursor + 77) % 128;
                                                                break handled;
                                                            }
                                                            break unsupported;
                                                        }
                                                        case 200590504:
                                                            // A match jumps to the block that sets the enabled
                                                            // flag.
                                                            if (command.equals(decodeWithKey(View.getDefaultSize(0, 0), "").intern())) {
                                                                break enabledCommand;
                                                            }
                                                            break unsupported;
                                                        case 387034026:
                                                            if (command.equals(decodeWithKey(ViewConfiguration.getTapTimeout() >> 16, "").intern())) {
                                                                // With a second argument, control goes to the end of
                                                                // indexArgument to read it. Otherwise it goes
                                                                // straight to the end of selectionCommand with index
                                                                // still at -1.
                                                                value = (Boolean) ArgumentReader.getArgument(arguments, 0, Boolean.class);
                                                                if (arguments.size() > 1) {
                                                                    break indexArgument;
                                                                }
                                                                break selectionCommand;
                                                            }
                                                            break unsupported;
                                                        case 391966482: {
                                                            int length = TextUtils.getTrimmedLength("") + 21;
                                                            if (command.equals(decodeBase6("", (byte) (11 - android.os.Process.getGidForName("")), length).intern())) {
                                                                // The mask bits are ORed in after the maskCommand
                                                                // block ends.
                                                                break maskCommand;
                                                            }
                                                            break unsupported;
                                                        }
                                                        case 393987200: {
                                                            int length = 19 - TextUtils.indexOf("", "", 0, 0);
                                                            if (command.equals(decodeBase6("", (byte) (ViewConfiguration.getPressedStateDuration() >> 16), length).intern())) {
                                                                // Sets the listener's target class, replacing any
                                                                // earlier one.
                                                                Class type = (Class) ArgumentReader.getArgument(arguments, 0, Class.class);
                                                                int cursor = listenerCursor;
                                                                listenerPhase = (cursor + 67) % 128;
                                                                listenerBridgeState.targetClass = type;
                                                                int next = cursor + 15;
                                                                listenerPhase = next % 128;
                                                                if (next % 2 == 0) {
                                                                    throw null;
                                                                }
                                                                break handled;
                                                            }
                                                            break unsupported;
                                                        }
                                                        case 1423210564: {
                                                            int length = 20 - TextUtils.indexOf("", '0', 0, 0);
                                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                            if (command.equals(decodeBase6("", (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17), length).intern())) {
                                                                // The flags are ORed in after the flagsCommand block
                                                                // ends.
                                                                break flagsCommand;
                                                            }
                                                            break unsupported;
                                                        }
                                                        case 1773646829: {
                                                            int length = 18 - View.resolveSize(0, 0);
                                                            if (command.equals(decodeBase6("", (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 53), length).intern())) {
                                                                // Stores whatever list the reader returns; no copy
                                                                // is made here.
                                                                List items = (List) ArgumentReader.getArgument(arguments, 0, List.class);
                                                                int cursor = listenerCursor = (listenerPhase + 93) % 128;
                                                                listenerBridgeState.itemList = items;
                                                                int next = cursor + 41;
                                                                listenerPhase = next % 128;
                                                                if (next % 2 == 0) {
                                                                    throw null;
                                                                }
                                                                break handled;
                                                            }
                                                            break unsupported;
                                                        }
                                                        default:
                                                            break unsupported;
                                                    }
                                                } catch (Exception e) {
                                                    error = e;
                                                    break failed;
                                                }
                                                // Reset command.
                                                int phase = listenerPhase;
                                                int next = phase + 101;
                                                listenerCursor = next % 128;
                                                int parity = next % 2;
                                                try {
                                                    if (parity != 0) {
                                                        break unsupported;
                                                    }
                                                    phase += 17;
                                                    listenerCursor = phase % 128;
                                                    if (phase % 2 != 0) {
                                                        listenerBridgeState.clearState();
                                                        int unused = 99 / 0;
                                                    } else {
                                                        listenerBridgeState.clearState();
                                                    }
                                                    int last = listenerPhase + 75;
                                                    listenerCursor = last % 128;
                                                    if (last % 2 != 0) {
                                                        throw null;
                                                    }
                                                    break handled;
                                                } catch (Exception e) {
                                                    error = e;
                                                    break failed;
                                                }
                                            }
                                            // Enabled command: reads the Boolean argument and
                                            // stores it as the enabled flag.
                                            listenerCursor = (listenerPhase + 11) % 128;
                                            int cursor;
                                            try {
                                                boolean enabled = (Boolean) ArgumentReader.getArgument(arguments, 0, Boolean.class);
                                                int next = listenerPhase + 115;
                                                cursor = next % 128;
                                                listenerCursor = cursor;
                                                if (next % 2 != 0) {
                                                    listenerBridgeState.enabled = enabled;
                                                    int unused = 22 / 0;
                                                } else {
                                                    listenerBridgeState.enabled = enabled;
                                                }
                                            } catch (Exception e) {
                                                error = e;
                                                break failed;
                                            }
                                            cursor += 109;
                                            listenerPhase = cursor % 128;
                                            break handled;
                                        }
                                        // Reads the optional index from the second argument,
                                        // replacing the -1 default.
                                        listenerPhase = (listenerCursor + 87) % 128;
                                        try {
                                            index = ((Integer) ArgumentReader.getArgument(arguments, 1, Integer.class)).intValue();
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                    }
                                    int cursor;
                                    try {
                                        // Writes the flag and the index together, as the view path
                                        // does.
                                        int phase = listenerPhase = (listenerCursor + 83) % 128;
                                        listenerBridgeState.boolFlag = value;
                                        listenerBridgeState.index = index;
                                        cursor = listenerCursor = (phase + 5) % 128;
                                    } catch (Exception e) {
                                        error = e;
                                        break failed;
                                    }
                                    int next = cursor + 59;
                                    listenerPhase = next % 128;
                                    if (next % 2 == 0) {
                                        int unused = 20 / 0;
                                    }
                                    break handled;
                                }
                                // Mask command: ORs the Integer argument into the mask gathered so
                                // far, so earlier bits stay set.
                                listenerPhase = (listenerCursor + 83) % 128;
                                try {
                                    int mask = ((Integer) ArgumentReader.getArgument(arguments, 0, Integer.class)).intValue();
                                    int cursor = listenerCursor = (listenerPhase + 33) % 128;
                                    listenerBridgeState.mask = mask | listenerBridgeState.mask;
                                    listenerPhase = (cursor + 87) % 128;
                                    break handled;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            // Flags command: ORs the Integer argument into the flags gathered so
                            // far.
                            int next = listenerPhase + 109;
                            listenerCursor = next % 128;
                            int parity = next % 2;
                            try {
                                if (parity != 0) {
                                    break unsupported;
                                }
                                int flags = ((Integer) ArgumentReader.getArgument(arguments, 0, Integer.class)).intValue();
                                int flagStep = listenerPhase + 47;
                                listenerCursor = flagStep % 128;
                                if (flagStep % 2 != 0) {
                                    listenerBridgeState.flags = flags | listenerBridgeState.flags;
                                } else {
                                    listenerBridgeState.flags = flags | listenerBridgeState.flags;
                                }
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        // Every successful listener setter ends here and returns the handler for
                        // chaining.
                        return this;
                    }
                    try {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // Unknown listener command: it is reported under the dispatcher tag, and
                        // then null is returned.
                        int length = 17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        String decoded = decodeBase6("", (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 83), length).intern();
                        new UnsupportedCommandReport(eventDispatcher, eventSource, decoded, command).send(eventDispatcher.getTag());
                        return null;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                // Failure path: logs the exception under the dispatcher's tag with the command
                // name inside the message, then returns null.
                String tag = eventDispatcher.getTag();
                StringBuilder builder = new StringBuilder()
                        .append(decodeWithKey(Color.argb(0, 0, 0, 0), "").intern()).append(command);
                int length = -ExpandableListView.getPackedPositionChild(0L);
                Logger2.logError(tag, builder.append(decodeBase6("", (byte) (66 - View.resolveSizeAndState(0, 0, 0)), length).intern())
                        .toString(), error);
                return null;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type erasure makes the cast to T a no-op at runtime, so the original throwable
        // propagates unchanged. Because T is inferred as an unchecked type at the call site,
        // callers need no throws clause.
        throw (T) thrown;
    }
}

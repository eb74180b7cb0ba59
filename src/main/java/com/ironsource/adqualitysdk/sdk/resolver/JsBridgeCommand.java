/*
 * Routes named commands from a JavaScript bridge to the fields of one command object. dispatch
 * first narrows the command by its hashCode, then confirms it with equals against a name built by
 * decodePairs or decodeXor. A matched command either reads argument 0 through getArgument into a
 * field, or returns a field, the JSON form from toJson, or the text from buildDescription. Any
 * other command is handed to a RequestTask, and any exception is logged and turned into null. Most
 * paths also advance the shared static counters flowState and flowStep.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridgeCommand extends ArgumentReader implements CommandHandler {

    // Counters stepped on many calls; their parity selects alternate paths.
    public static int flowState;
    /**
     * Each write to these counters in this class takes a sum modulo 128, so from these starting
     * values both stay within 0 to 127; being static, they are shared by every instance.
     */
    public static int flowStep = 1;

    // Substitution table used by decodePairs.
    public static final char[] PAIR_TABLE = {};

    /**
     * Set by one command, returned by another and written into toJson.
     */
    public String message;
    public boolean enabled;
    /**
     * A value of -1.0 marks progress as unset, because toJson only writes progress when it is
     * above -1.0.
     */
    public double progress = -1.0;
    /**
     * When true, toJson adds JsonKeys.ENABLED to a non-empty details object.
     */
    public boolean flag = false;
    public String sessionId;
    /**
     * Starts empty, so buildDescription shows nothing between its prefix and separator until a
     * command stores a value.
     */
    public String lastValue = "";

    // Decodes the string two characters at a time through a 6x6 table.
    public static String decodePairs(String encoded, byte shift, int length) {
        char[] input = encoded.toCharArray();
        String result;
        // StringDecoder.pairIndex is static and shared, so the whole loop runs under pairLock to
        // keep concurrent decodes from moving each other's index.
        synchronized (StringDecoder.pairLock) {
            char[] table = PAIR_TABLE;
            char[] output = new char[length];
            // An odd length leaves one unpaired character at the end: it only has the shift
            // removed, and the pair loop stops before it. For length 5, output[4] comes from
            // input[4], and the pairs are 0-1 and 2-3.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            // A length of 0 or 1 skips the pair loop.
            if (length > 1) {
                StringDecoder.pairIndex = 0;
                while (StringDecoder.pairIndex < length) {
                    int index = StringDecoder.pairIndex;
                    char first = input[index];
                    int next = index + 1;
                    char second = input[next];
                    // A pair of equal characters bypasses the table and only has the shift
                    // removed.
                    if (first == second) {
                        output[index] = (char) (first - shift);
                        output[next] = (char) (second - shift);
                    } else {
                        // Each character value is split into a row and column of the 6x6 grid. For
                        // example, 8 gives row 1, column 2, and a table lookup uses row * 6 +
                        // column.
                        int firstRow = first / 6;
                        int firstCol = first % 6;
                        int secondRow = second / 6;
                        int secondCol = second % 6;
                        // Adding 5 and taking the result modulo 6 moves one row up and wraps row 0
                        // to row 5. For example, 8 and 20 share column 2 with rows 1 and 3, so
                        // they become rows 0 and 2 and read table[2] and table[14].
                        if (firstCol == secondCol) {
                            firstRow += 5;
                            int shiftedFirstRow = firstRow % 6;
                            secondRow += 5;
                            int shiftedSecondRow = secondRow % 6;
                            output[index] = table[shiftedFirstRow * 6 + firstCol];
                            output[next] = table[shiftedSecondRow * 6 + secondCol];
                        } else if (firstRow == secondRow) {
                            firstCol += 5;
                            int shiftedFirstCol = firstCol % 6;
                            secondCol += 5;
                            int shiftedSecondCol = secondCol % 6;
                            output[index] = table[firstRow * 6 + shiftedFirstCol];
                            output[next] = table[secondRow * 6 + shiftedSecondCol];
                        } else {
                            output[index] = table[firstRow * 6 + secondCol];
                            output[next] = table[secondRow * 6 + firstCol];
                        }
                    }
                    index += 2;
                    StringDecoder.pairIndex = index;
                }
            }
            // The result has the requested length rather than the input's length, so the input
            // must hold at least length characters.
            result = new String(output);
        }
        return result;
    }

    // Decodes the string with a rolling XOR; the first four characters are the key.
    public static String decodeXor(int seed, String encoded) {
        char[] input = encoded.toCharArray();
        synchronized (ArgumentReader.xorLock) {
            // expandKey builds the working array from the constant, the input and the seed; the
            // loop below treats its first four entries as the key.
            char[] chars = ArgumentReader.expandKey(6350074750022238905L, input, seed);
            ArgumentReader.xorIndex = 4;
            while (ArgumentReader.xorIndex < chars.length) {
                int index = ArgumentReader.xorIndex;
                // Each character at index 4 or above is XORed with key character index % 4 and
                // with (index - 4) times the constant, and the char cast keeps only the low 16
                // bits. Index 4 has a multiplier of 0, so only key character 0 affects it.
                chars[index] = (char) (chars[index] ^ chars[index % 4] ^ (index - 4) * 6350074750022238905L);
                ArgumentReader.xorIndex = index + 1;
            }
            // The four key characters are dropped from the result.
            return new String(chars, 4, chars.length - 4);
        }
    }

    @Override
    public final Object dispatch(EventDispatcher dispatcher, String command, ArrayList args, SecureStorage session, EventSource source) {
        try {
            // A hashCode match only preselects a case. A colliding command that fails the equals
            // check breaks out to the RequestTask below, as does a matched case whose counter
            // parity skips its body.
            switch (command.hashCode()) {
                case -2010356102: {
                    // getPressedStateDuration() >> 16 is 0 for any duration under 65536 ms, which
                    // makes length 21. Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the
                    // shift works out to 32.
                    int length = 21 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    if (command.equals(decodePairs("", (byte) (-16777184 - Color.rgb(0, 0, 0)), length).intern())) {
                        flowState = (flowStep + 21) % 128;
                        return buildDescription();
                    }
                    break;
                }
                case -1679773410: {
                    int length = TextUtils.getOffsetBefore("", 0) + 14;
                    if (command.equals(decodePairs("", (byte) (66 - Color.green(0)), length).intern())) {
                        int step = flowState + 121;
                        flowStep = step % 128;
                        // sessionId is stored only when this sum is odd; otherwise control breaks
                        // out to the RequestTask path.
                        if (step % 2 != 0) {
                            String value = (String) getArgument(args, 0, String.class);
                            int state = flowState;
                            sessionId = value;
                            int next = state + 43;
                            flowStep = next % 128;
                            if (next % 2 == 0) {
                                throw null;
                            }
                            return null;
                        }
                    }
                    break;
                }
                case -1457409854:
                    if (command.equals(decodeXor(1 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern())) {
                        int state = flowState;
                        int step = state + 41;
                        flowStep = step % 128;
                        if (step % 2 == 0) {
                            String value = message;
                            int next = flowState + 7;
                            flowStep = next % 128;
                            if (next % 2 == 0) {
                                int unused = 15 / 0;
                            }
                            return value;
                        }
                        state += 61;
                        flowStep = state % 128;
                        if (state % 2 == 0) {
                            throw null;
                        }
                        return message;
                    }
                    break;
                case -1033133001: {
                    int length = TextUtils.indexOf("", '0', 0, 0) + 13;
                    if (command.equals(decodePairs("", (byte) (109 - View.combineMeasuredStates(0, 0)), length).intern())) {
                        // If the argument comes back null, unboxing it in setProgress throws, and
                        // the catch block logs the failure and returns null.
                        setProgress((Double) getArgument(args, 0, Double.class));
                        return null;
                    }
                    break;
                }
                case -869156349:
                    if (command.equals(decodeXor(1 - (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern())) {
                        return toJson();
                    }
                    break;
                case -303276684: {
                    long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                    // getPackedPositionForChild sets the sign bit of the packed value, so the
                    // signum is -1 and the seed is 1.
                    if (command.equals(decodeXor(-(packed < 0L ? -1 : packed == 0L ? 0 : 1), "").intern())) {
                        int state = (flowState + 103) % 128;
                        String value = lastValue;
                        int next = flowState = (state + 47) % 128;
                        flowStep = (next + 23) % 128;
                        return value;
                    }
                    break;
                }
                case 91962794:
                    if (command.equals(decodeXor(1 - Color.argb(0, 0, 0, 0), "").intern())) {
                        int step = flowStep = (flowState + 41) % 128;
                        String value = sessionId;
                        flowState = (step + 17) % 128;
                        return value;
                    }
                    break;
                case 701278346:
                    // A null Boolean argument throws when it is unboxed, and the catch block
                    // handles it like any other failure.
                    if (command.equals(decodeXor((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1, "").intern())) {
                        flowState = (flowStep + 45) % 128;
                        boolean value = (Boolean) getArgument(args, 0, Boolean.class);
                        int step = flowState + 37;
                        flowStep = step % 128;
                        if (step % 2 == 0) {
                            enabled = value;
                            throw null;
                        }
                        enabled = value;
                        return null;
                    }
                    break;
                case 1006114614:
                    if (command.equals(decodeXor(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, "").intern())) {
                        String value = (String) getArgument(args, 0, String.class);
                        int step = flowState + 7;
                        flowStep = step % 128;
                        if (step % 2 == 0) {
                            message = value;
                            int unused = 15 / 0;
                            return null;
                        }
                        message = value;
                        return null;
                    }
                    break;
                case 1009851624: {
                    long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                    int length = 21 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                    if (command.equals(decodePairs("", (byte) (115 - View.MeasureSpec.makeMeasureSpec(0, 0)), length).intern())) {
                        String value = (String) getArgument(args, 0, String.class);
                        int state = flowState = (flowStep + 117) % 128;
                        lastValue = value;
                        int step = state + 89;
                        flowStep = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        return null;
                    }
                    break;
                }
                case 1314266045:
                    // This command stores argument 0 in flag and returns the new value, but only
                    // when the sum is odd; an even sum breaks out to the RequestTask path.
                    if (command.equals(decodeXor(-android.os.Process.getGidForName(""), "").intern())) {
                        int step = flowState + 73;
                        flowStep = step % 128;
                        if (step % 2 != 0) {
                            boolean value = (Boolean) getArgument(args, 0, Boolean.class);
                            int state = flowState = (flowStep + 97) % 128;
                            flag = value;
                            flowStep = (state + 125) % 128;
                            int current = flowState;
                            boolean result = flag;
                            flowStep = (current + 93) % 128;
                            return result;
                        }
                    }
                    break;
                case 1402845873:
                    // Reads flag without changing it, unlike the command above, which sets it.
                    if (command.equals(decodeXor(-TextUtils.lastIndexOf("", '0', 0, 0), "").intern())) {
                        int state = flowState;
                        boolean value = flag;
                        flowStep = (state + 93) % 128;
                        return value;
                    }
                    break;
                case 1641431166: {
                    int length = (KeyEvent.getMaxKeyCode() >> 16) + 17;
                    if (command.equals(decodePairs("", (byte) (View.MeasureSpec.getSize(0) + 13), length).intern())) {
                        return isEnabled();
                    }
                    break;
                }
                case 1712841667: {
                    int length = 11 - TextUtils.lastIndexOf("", '0', 0);
                    if (command.equals(decodePairs("", (byte) (67 - TextUtils.indexOf("", '0', 0)), length).intern())) {
                        // The boxed progress returned here is -1.0 when no progress command has
                        // run.
                        int step = flowStep + 113;
                        int state = step % 128;
                        flowState = state;
                        if (step % 2 == 0) {
                            state += 119;
                            flowStep = state % 128;
                            Double value = progress;
                            int next = flowState + 9;
                            flowStep = next % 128;
                            if (next % 2 == 0) {
                                int unused = 27 / 0;
                            }
                            return value;
                        }
                        int current = (flowState + 103) % 128;
                        Double value = progress;
                        int next = flowState = (current + 47) % 128;
                        flowStep = (next + 23) % 128;
                        return value;
                    }
                    break;
                }
                default:
                    break;
            }

            // The RequestTask receives the dispatcher, the source, a decoded string and the
            // original command, and is executed with dispatcher.tag().
            new RequestTask(
                    dispatcher,
                    source,
                    decodeXor(1 - KeyEvent.keyCodeFromString(""), "").intern(),
                    command
            ).execute(dispatcher.tag());
            return null;
        } catch (Exception e) {
            String tag = dispatcher.tag();
            StringBuilder builder = new StringBuilder();
            int length = 50 - ImageFormat.getBitsPerPixel(0);
            ActionDispatcher.logException(tag, builder.append(decodePairs("",
                    (byte) (61 - (ViewConfiguration.getPressedStateDuration() >> 16)), length).intern()).append(command)
                    .append(decodeXor(-ImageFormat.getBitsPerPixel(0), "").intern()).toString(), e);
            return null;
        }
    }

    /**
     * Builds text in the order: decoded prefix, lastValue, decoded separator, then one of two
     * decoded state words chosen by isEnabled.
     */
    public final String buildDescription() {
        flowState = (flowStep + 57) % 128;
        String state;
        if (isEnabled()) {
            int step = flowState + 65;
            flowStep = step % 128;
            if (step % 2 == 0) {
                decodeXor(-android.os.Process.getGidForName(""), "").intern();
                throw null;
            }
            state = decodeXor(-android.os.Process.getGidForName(""), "").intern();
        } else {
            // With a positive uptime and a positive scroll friction, length is 6 and the shift is
            // 7.
            long uptime = SystemClock.uptimeMillis();
            int length = 7 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
            float friction = ViewConfiguration.getScrollFriction();
            state = decodePairs("", (byte) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 6), length).intern();
        }
        StringBuilder builder = new StringBuilder();
        int prefixLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 10;
        StringBuilder withValue = builder.append(decodePairs("",
                (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 109), prefixLength).intern()).append(lastValue);
        // For packed position 0 the child lookup gives -1, so the separator length is 1. The group
        // packed for position 0 is 0, so the shift is 1.
        int separatorLength = -ExpandableListView.getPackedPositionChild(0L);
        long group = ExpandableListView.getPackedPositionForGroup(0);
        return withValue.append(decodePairs("",
                (byte) (1 - (group < 0L ? -1 : group == 0L ? 0 : 1)), separatorLength).intern())
                .append(state).toString();
    }

    /**
     * A null argument throws on doubleValue before the field changes.
     */
    public final void setProgress(Double progress) {
        int step = flowStep + 45;
        flowState = step % 128;
        if (step % 2 != 0) {
            this.progress = progress.doubleValue();
            throw null;
        }
        this.progress = progress.doubleValue();
    }

    /**
     * Calling this also advances both counters, so buildDescription and the isEnabled command
     * change them as a side effect.
     */
    public final boolean isEnabled() {
        int state = flowState = (flowStep + 45) % 128;
        boolean value = enabled;
        int step = state + 71;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Nests message, progress and sessionId under JsonKeys.COMMAND. Android's JSONObject.put
     * removes the key when given null, so a null message or sessionId leaves that key out.
     */
    public final JSONObject toJson() {
        JSONObject obj = new JSONObject();
        JSONObject details = new JSONObject();

        try {
            details.put(JsonKeys.MESSAGE, message);

            double value = progress;
            // The unset value -1.0 and NaN both fail this test and are left out. For example, 0.5
            // is written, but positive infinity passes the test and makes put throw, which skips
            // sessionId through the catch below.
            if (value > -1.0) {
                flowState = (flowStep + 69) % 128;
                details.put(JsonKeys.PROGRESS, value);
            }

            details.put(JsonKeys.SESSION_ID, sessionId);
        } catch (JSONException ignored) {
        }

        // The COMMAND key is added only when details holds at least one entry; otherwise an empty
        // object is returned, and ENABLED is never added on its own.
        if (details.length() > 0) {
            int step = flowState + 77;
            flowStep = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            try {
                if (flag) {
                    details.put(JsonKeys.ENABLED, true);
                    flowState = (flowStep + 35) % 128;
                }

                obj.put(JsonKeys.COMMAND, details);
            } catch (JSONException ignored) {
                // If put fails, the partly built object is returned without the COMMAND entry.
                return obj;
            }
        }

        flowState = (flowStep + 107) % 128;
        return obj;
    }
}

/*
 * Keeps a mutable record made of five string lists, two status values and a JSON object of
 * single-value fields, and exposes it through a string-command interface. handleCommand picks a
 * target by the command's hash code and confirms the match against a name produced by one of two
 * static string decoders. A matched command either changes state and returns null, or returns a
 * piece of state. Commands that match no case go to a RequestTask, and any exception raised while
 * handling is logged and turns into a null result. buildPayload gathers everything set so far into
 * a fresh JSONObject and leaves out empty parts.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * No instance method synchronizes. Getters hand out the live list and payload objects, so whoever
 * holds them shares this handler's state.
 */
public final class JsonCommandHandler extends ArgumentReader implements CommandHandler {

    /**
     * Both statuses start null. The methods here only ever replace them with non-null values, so
     * once set they can change but are not cleared through this class.
     */
    public ConnectionStatus2 primaryStatus;
    public ConnectionStatus2 secondaryStatus;
    /**
     * When filled through addUniqueItem, each list holds distinct, non-empty strings in insertion
     * order. The fields are final, so each list object stays the same for the handler's lifetime
     * while its contents change.
     */
    public final ArrayList primaryList = new ArrayList();
    public final ArrayList actionList = new ArrayList();
    public final ArrayList groupList = new ArrayList();
    public final ArrayList triggerList = new ArrayList();
    public final ArrayList tagList = new ArrayList();
    /**
     * Holds single-value fields (action, tag, keyword, group, trigger, primary) as keys, separate
     * from the lists of the same names. setPayload replaces the whole object, and buildPayload
     * embeds it as text.
     */
    public JSONObject payload = new JSONObject();

    // Shifts every char by the offset, then optionally rotates and reverses the result.
    public static String unscrambleString(int length, int offset, String encoded, int rotation, boolean reverse) {
        char[] source = encoded.toCharArray();
        // The loop counter and rotation amount live in static CipherBuffer fields, so the lock is
        // needed: two threads writing those shared fields at once would corrupt each other's
        // index.
        synchronized (CipherBuffer.unscrambleLock) {
            char[] result = new char[length];
            CipherBuffer.unscrambleIndex = 0;
            while (CipherBuffer.unscrambleIndex < length) {
                int index = CipherBuffer.unscrambleIndex;
                // Each output char is the input char plus offset minus 189, truncated to 16 bits.
                // For example, 'A' (65) with offset 190 gives 66, 'B'. Only the first length chars
                // of encoded are read, so encoded must be at least that long.
                result[index] = (char) ((char) (source[index] + offset) - 189);
                CipherBuffer.unscrambleIndex = index + 1;
            }
            // This is a left rotation. copy[shift..length) moves to the front and copy[0..shift)
            // to the end, so with length 5 and rotation 2, abcde becomes cdeab. rotation must not
            // exceed length, or arraycopy throws.
            if (rotation > 0) {
                CipherBuffer.unscrambleShift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int shift = CipherBuffer.unscrambleShift;
                System.arraycopy(copy, 0, result, length - shift, shift);
                shift = CipherBuffer.unscrambleShift;
                System.arraycopy(copy, shift, result, 0, length - shift);
            }
            // Reversal runs after rotation. With both applied, abcde first becomes cdeab and then
            // baedc.
            if (reverse) {
                char[] reversed = new char[length];
                CipherBuffer.unscrambleIndex = 0;
                while (CipherBuffer.unscrambleIndex < length) {
                    int index = CipherBuffer.unscrambleIndex;
                    reversed[index] = result[length - index - 1];
                    CipherBuffer.unscrambleIndex = index + 1;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    // Deciphers the input in blocks of two chars, 16 rounds per block.
    public static String decodeChars(int length, String encoded) {
        char[] source = encoded.toCharArray();
        // Like unscrambleString, this keeps its position in a static CipherBuffer field, so every
        // call on any thread goes through this one lock.
        synchronized (CipherBuffer.decodeLock) {
            char[] result = new char[source.length];
            CipherBuffer.decodeIndex = 0;
            char[] block = new char[2];
            // Two chars are consumed per step, so encoded must have even length; an odd length
            // makes source[index + 1] throw.
            while (CipherBuffer.decodeIndex < source.length) {
                int index = CipherBuffer.decodeIndex;
                block[0] = source[index];
                block[1] = source[index + 1];
                // sum starts at 58224 and drops by 40503 after each round. Every result is cast to
                // char, so only the low 16 bits of sum affect the output, even once the int goes
                // negative.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // By Java precedence this is (low + sum) ^ ((low << 4) + 44709) ^ ((low >>> 5)
                    // + 35941), subtracted from block[1] and truncated to a char. block[0] is then
                    // updated from the new block[1], so these two assignments must keep this
                    // order.
                    char updated = (char) (high - (low + sum ^ (low << 4) + 44709 ^ (low >>> 5) + 35941));
                    block[1] = updated;
                    block[0] = (char) (low - ((updated >>> 5) + 19727 ^ (updated + sum ^ (updated << 4) + 5723)));
                    sum -= 40503;
                }
                index = CipherBuffer.decodeIndex;
                result[index] = block[0];
                result[index + 1] = block[1];
                CipherBuffer.decodeIndex = index + 2;
            }
            // The decoded array is as long as the input and is then cut to its first length chars,
            // so length must not exceed source.length.
            return new String(result, 0, length);
        }
    }

    /**
     * Dispatches one string command. Any argument is read through getArg at position 0 with the
     * expected type. The result is the requested state for getter commands, and null for setters,
     * unmatched commands and failures.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object handleCommand(EventDispatcher dispatcher, String command, ArrayList args,
            SecureStorage secureStorage, EventSource source) {

        try {

            // The hash code only narrows the choice to one candidate. Each case still checks
            // equals, because different strings can share a hash; on a mismatch it breaks out to
            // the RequestTask path instead of returning.
            switch (command.hashCode()) {
                case -1836320845:
                    if (command.equals(unscrambleString((ViewConfiguration.getScrollBarSize() >> 8) + 12, 291 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", 7 - View.MeasureSpec.getSize(0), true).intern())) {
                        // Single-item adds go through addUniqueItem, so a null or empty string, or
                        // one already in the list, leaves the list unchanged.
                        addPrimaryItem((String) getArg(args, 0, String.class));
                        return null;
                    }
                    break;
                case -1833890347:
                    if (command.equals(decodeChars(Color.rgb(0, 0, 0) + 16777227, "").intern())) {
                        addActionItem((String) getArg(args, 0, String.class));
                        return null;
                    }
                    break;
                case -1803337567:
                    if (command.equals(decodeChars(19 - Color.alpha(0), "").intern())) {
                        setGroupName((String) getArg(args, 0, String.class));
                        return null;
                    }
                    break;
                case -1712168770:
                    if (command.equals(decodeChars(TextUtils.getTrimmedLength("") + 11, "").intern())) {
                        // List arguments go through addUniqueItems: a null list is ignored, and
                        // empty entries and duplicates are dropped.
                        addTriggerItems((List<String>) getArg(args, 0, List.class));
                        return null;
                    }
                    break;
                case -1409157227:
                    if (command.equals(decodeChars((android.os.Process.myTid() >> 22) + 13, "").intern())) {
                        // Getter cases return the field object itself, not a copy, so a caller
                        // that modifies it changes this handler.
                        return getPrimaryList();
                    }
                    break;
                case -1362450249:
                    if (command.equals(unscrambleString(Color.rgb(0, 0, 0) + 16777231, 291 - View.getDefaultSize(0, 0), "", (byte) KeyEvent.getModifierMetaStateMask() + 9, true).intern())) {
                        // True when the primary, action or tag list has entries; the group and
                        // trigger lists are not consulted.
                        return hasItems();
                    }
                    break;
                case -1273813711:
                    if (command.equals(unscrambleString(17 - Drawable.resolveOpacity(0, 0), 292 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", 10 - KeyEvent.keyCodeFromString(""), false).intern())) {
                        // Sets the single tag value in payload, which is distinct from the tag
                        // list filled by the list commands below.
                        setTag((String) getArg(args, 0, String.class));
                        return null;
                    }
                    break;
                case -1249364341:
                    if (command.equals(decodeChars(6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern())) {
                        return getKeyword();
                    }
                    break;
                case -1245993915: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (command.equals(unscrambleString(Color.green(0) + 17, 291 - (ViewConfiguration.getPressedStateDuration() >> 16), "", 17 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), false).intern())) {
                        return getActionName();
                    }
                    break;
                }
                case -1190960472:
                    if (command.equals(unscrambleString(View.MeasureSpec.getSize(0) + 21, 291 - ImageFormat.getBitsPerPixel(0), "", AndroidCharacter.getMirror('0') - 27, false).intern())) {
                        return getPayload();
                    }
                    break;
                case -1099149698:
                    if (command.equals(decodeChars(android.os.Process.getGidForName("") + 23, "").intern())) {
                        // If no secondary status has been set, value() is called on null. The
                        // outer catch then logs that exception and the method returns null.
                        return getSecondaryStatus().value();
                    }
                    break;
                case -1091371232:
                    if (command.equals(unscrambleString((ViewConfiguration.getPressedStateDuration() >> 16) + 13, 292 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", TextUtils.indexOf("", "", 0) + 1, false).intern())) {
                        addPrimaryItems((List<String>) getArg(args, 0, List.class));
                        return null;
                    }
                    break;
                case -1016025794: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (command.equals(unscrambleString(12 - (ViewConfiguration.getWindowTouchSlop() >> 8), 289 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), "", TextUtils.indexOf("", '0') + 6, true).intern())) {
                        addActionItems((List<String>) getArg(args, 0, List.class));
                        return null;
                    }
                    break;
                }
                case -924327250: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (command.equals(decodeChars((packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 14, "").intern())) {
                        addGroupItems((List<String>) getArg(args, 0, List.class));
                        return null;
                    }
                    break;
                }
                case -905814529: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (command.equals(unscrambleString(View.combineMeasuredStates(0, 0) + 6, Gravity.getAbsoluteGravity(0, 0) + 293, "", (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 4, true).intern())) {
                        setKeyword((String) getArg(args, 0, String.class));
                        return null;
                    }
                    break;
                }
                case -890333697: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (command.equals(unscrambleString((currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 14, 293 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), "", 3 - TextUtils.indexOf("", '0', 0, 0), true).intern())) {
                        // Same as the secondary case: an unset primary status ends in the catch
                        // block and a null result.
                        return getPrimaryStatus().value();
                    }
                    break;
                }
                case -887729623: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (command.equals(decodeChars(13 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), "").intern())) {
                        return getActionList();
                    }
                    break;
                }
                case -869156349:
                    if (command.equals(unscrambleString(5 - TextUtils.lastIndexOf("", '0', 0, 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 295, "", 3 - View.MeasureSpec.getMode(0), true).intern())) {
                        // Returns a newly built object each time. Changing it does not affect this
                        // handler's lists or payload.
                        return buildPayload();
                    }
                    break;
                case -747967915:
                    if (command.equals(decodeChars((android.os.Process.getThreadPriority(0) + 20 >> 6) + 10, "").intern())) {
                        addTriggerItem((String) getArg(args, 0, String.class));
                        return null;
                    }
                    break;
                case -333660891:
                    if (command.equals(decodeChars(-16777199 - Color.rgb(0, 0, 0), "").intern())) {
                        return getTag();
                    }
                    break;
                case -259609707: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (command.equals(unscrambleString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 19, 288 - TextUtils.lastIndexOf("", '0', 0, 0), "", 13 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), false).intern())) {
                        return getGroupName();
                    }
                    break;
                }
                case -140869031: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (command.equals(unscrambleString((android.os.Process.myTid() >> 22) + 18, 293 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)), "", TextUtils.indexOf("", '0', 0) + 13, true).intern())) {
                        // optString yields an empty string when the key is absent, so a missing
                        // value and an empty one look the same to the caller.
                        return payload.optString(JsonKeys.PRIMARY);
                    }
                    break;
                }
                case 20418827:
                    if (command.equals(decodeChars(15 - (ViewConfiguration.getFadingEdgeLength() >> 16), "").intern())) {
                        // setPrimaryStatus ignores null, so if fromCode returns null for this
                        // code, the previous status stays.
                        setPrimaryStatus(ConnectionStatus2.fromCode((Integer) getArg(args, 0, Integer.class)));
                        return null;
                    }
                    break;
                case 108267695:
                    if (command.equals(decodeChars((ViewConfiguration.getPressedStateDuration() >> 16) + 16, "").intern())) {
                        String trigger = (String) getArg(args, 0, String.class);
                        try {
                            // On Android, JSONObject.put with a null value removes the key, so a
                            // null argument clears the trigger field rather than storing null.
                            payload.put(JsonKeys.TRIGGER, trigger);
                        } catch (JSONException ignored) {}
                        return null;
                    }
                    break;
                case 177098421: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (command.equals(decodeChars((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 11, "").intern())) {
                        String tag = (String) getArg(args, 0, String.class);
                        // Unlike the tag setter above, this appends to tagList, skipping empty
                        // strings and duplicates.
                        addUniqueItem(tag, tagList);
                        return null;
                    }
                    break;
                }
                case 213978610: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (command.equals(decodeChars((globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 21, "").intern())) {
                        ConnectionStatus2 status = ConnectionStatus2.fromCode((Integer) getArg(args, 0, Integer.class));
                        // Mirrors setPrimaryStatus for the secondary status: a null result from
                        // fromCode keeps the old value.
                        if (status != null) {
                            secondaryStatus = status;
                        }
                        return null;
                    }
                    break;
                }
                case 779164621: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (command.equals(unscrambleString(18 - (ViewConfiguration.getEdgeSlop() >> 16), (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 292, "", 14 - KeyEvent.getDeadChar(0, 0), false).intern())) {
                        String primary = (String) getArg(args, 0, String.class);
                        try {
                            // Writes the single primary value into payload. The primary list is
                            // separate and is not changed here.
                            payload.put(JsonKeys.PRIMARY, primary);
                        } catch (JSONException ignored) {}
                        return null;
                    }
                    break;
                }
                case 801466981: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (command.equals(unscrambleString(14 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), Color.rgb(0, 0, 0) + 16777502, "", 9 - (KeyEvent.getMaxKeyCode() >> 16), true).intern())) {
                        String group = (String) getArg(args, 0, String.class);
                        addUniqueItem(group, groupList);
                        return null;
                    }
                    break;
                }
                case 1195083870: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (command.equals(unscrambleString((ViewConfiguration.getTouchSlop() >> 8) + 12, 289 - ImageFormat.getBitsPerPixel(0), "", (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 4, true).intern())) {
                        List<String> tags = (List<String>) getArg(args, 0, List.class);
                        addUniqueItems(tagList, tags);
                        return null;
                    }
                    break;
                }
                case 1323380041: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (command.equals(unscrambleString(12 - Color.red(0), 292 - View.MeasureSpec.makeMeasureSpec(0, 0), "", 10 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), false).intern())) {
                        // Returns the live tag list; the trigger and group getters below behave
                        // the same way.
                        return tagList;
                    }
                    break;
                }
                case 1340011123:
                    if (command.equals(unscrambleString(11 - KeyEvent.keyCodeFromString(""), 292 - TextUtils.getTrimmedLength(""), "", 3 - (ViewConfiguration.getPressedStateDuration() >> 16), false).intern())) {
                        return triggerList;
                    }
                    break;
                case 1345250484:
                    if (command.equals(unscrambleString(21 - (android.os.Process.getThreadPriority(0) + 20 >> 6), TextUtils.getTrimmedLength("") + 293, "", TextUtils.getCapsMode("", 0, 0) + 15, false).intern())) {
                        // Replaces every single-value field at once with the object that
                        // setPayload builds from the argument.
                        setPayload((JSONObject) getArg(args, 0, JSONObject.class));
                        return null;
                    }
                    break;
                case 1939710523:
                    if (command.equals(unscrambleString(16 - Color.red(0), (ViewConfiguration.getScrollBarSize() >> 8) + 291, "", Color.alpha(0) + 15, true).intern())) {
                        return payload.optString(JsonKeys.TRIGGER);
                    }
                    break;
                case 2108820561:
                    if (command.equals(unscrambleString(16 - TextUtils.lastIndexOf("", '0'), 291 - View.resolveSizeAndState(0, 0, 0), "", 7 - TextUtils.indexOf("", "", 0), true).intern())) {
                        String action = (String) getArg(args, 0, String.class);
                        try {
                            payload.put(JsonKeys.ACTION, action);
                        } catch (JSONException ignored) {}
                        return null;
                    }
                    break;
                case 2109208793:
                    if (command.equals(unscrambleString(MotionEvent.axisFromString("") + 15, 287 - TextUtils.indexOf("", '0', 0, 0), "", 10 - android.os.Process.getGidForName(""), true).intern())) {
                        return groupList;
                    }
                    break;
                default:
                    break;
            }

            // command not handled here is passed on to a request task
            new RequestTask(dispatcher,
                    source,
                    decodeChars(12 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "").intern(),
                    command).execute(dispatcher.getContext());
            // An unmatched command yields null here, whatever the task later does.
            return null;

        } catch (Exception e) {
            // The log message wraps the command name between two decoded fragments and passes the
            // exception along. This also catches failed casts of getArg results; control then
            // falls through to the final null.
            Logger2.log(dispatcher.getContext(),
                    decodeChars(View.MeasureSpec.getMode(0) + 50, "").intern() + command
                            + decodeChars((ViewConfiguration.getJumpTapTimeout() >> 16) + 1, "").intern(), e);
        }

        return null;
    }

    public final ConnectionStatus2 getSecondaryStatus() {
        return secondaryStatus;
    }

    public final ArrayList getActionList() {
        return actionList;
    }

    /**
     * The result is boxed so handleCommand can return it as an Object.
     */
    public final Boolean hasItems() {
        return primaryList.size() > 0
                || actionList.size() > 0
                || tagList.size() > 0;
    }

    public final JSONObject getPayload() {
        return payload;
    }

    /**
     * Discards all single-value fields set before and keeps whatever CipherBuffer.copyOf returns
     * for the argument.
     */
    private void setPayload(JSONObject payload) {
        this.payload = CipherBuffer.copyOf(payload);
    }

    public final ConnectionStatus2 getPrimaryStatus() {
        return primaryStatus;
    }

    /**
     * A null argument is ignored, so this setter can never clear the status.
     */
    public final void setPrimaryStatus(ConnectionStatus2 primaryStatus) {
        if (primaryStatus != null) {
            this.primaryStatus = primaryStatus;
        }
    }

    /**
     * Builds a fresh object on every call. Statuses go in only when set, each list only when
     * non-empty, and the stored payload only when it has keys. For example, with primaryList
     * ["a"], all other lists empty and both statuses null, the result holds just the PRIMARY key
     * mapped to ["a"].
     */
    public final JSONObject buildPayload() {
        ArrayList tags = tagList;
        ArrayList triggers = triggerList;
        ArrayList groups = groupList;
        ArrayList actions = actionList;
        ArrayList primaries = primaryList;

        // This local shadows the field; in this method, this.payload always means the stored
        // single-value object.
        JSONObject payload = new JSONObject();

        try {
            // primary status code
            if (primaryStatus != null) {
                // Stores the status's value() rather than the status object, so the built object
                // holds only JSON-compatible data.
                payload.put(JsonKeys.PRIMARY_STATUS, primaryStatus.value());
            }

            // secondary status code
            if (secondaryStatus != null) {
                payload.put(JsonKeys.SECONDARY_STATUS, secondaryStatus.value());
            }

            if (primaries.size() > 0) {
                // JSONArray copies the collection's current elements, so later changes to the list
                // do not alter an object already built.
                payload.put(JsonKeys.PRIMARY, new JSONArray(primaries));
            }

            if (actions.size() > 0) {
                payload.put(JsonKeys.ACTION, new JSONArray(actions));
            }

            if (groups.size() > 0) {
                payload.put(JsonKeys.GROUP, new JSONArray(groups));
            }

            if (triggers.size() > 0) {
                payload.put(JsonKeys.TRIGGER, new JSONArray(triggers));
            }

            if (tags.size() > 0) {
                payload.put(JsonKeys.TAG, new JSONArray(tags));
            }

            // The stored payload is embedded as its toString() text under PAYLOAD, not as a nested
            // object, so readers must parse that string again.
            if (this.payload.length() > 0) {
                payload.putOpt(JsonKeys.PAYLOAD, this.payload.toString());
            }
        } catch (JSONException ignored) {}

        // If a put throws JSONException, filling stops there, so the returned object holds only
        // the keys added before the failure.
        return payload;
    }

    public final String getActionName() {
        // optString gives an empty string when no action has been set.
        return payload.optString(JsonKeys.ACTION);
    }

    public final String getTag() {
        return payload.optString(JsonKeys.TAG);
    }

    /**
     * Passing null removes the tag key, because put with a null value deletes the mapping.
     */
    public final void setTag(String tag) {
        try {
            payload.put(JsonKeys.TAG, tag);
        } catch (JSONException ignored) {}
    }

    public final String getKeyword() {
        return payload.optString(JsonKeys.KEYWORD);
    }

    /**
     * As with setTag, a null keyword removes the key instead of storing a null.
     */
    public final void setKeyword(String keyword) {
        try {
            payload.put(JsonKeys.KEYWORD, keyword);
        } catch (JSONException ignored) {}
    }

    public final String getGroupName() {
        return payload.optString(JsonKeys.GROUP);
    }

    /**
     * Sets the single group value in payload; groupList is not touched.
     */
    public final void setGroupName(String groupName) {
        try {
            payload.put(JsonKeys.GROUP, groupName);
        } catch (JSONException ignored) {}
    }

    /**
     * Delegates to addUniqueItems, so a null list is a no-op and duplicates within the argument
     * collapse to their first occurrence.
     */
    public final void addPrimaryItems(List<String> primary) {
        addUniqueItems(primaryList, primary);
    }

    public final void addPrimaryItem(String primary) {
        addUniqueItem(primary, primaryList);
    }

    public final void addActionItems(List<String> action) {
        addUniqueItems(actionList, action);
    }

    public final void addActionItem(String action) {
        addUniqueItem(action, actionList);
    }

    public final void addTriggerItems(List<String> trigger) {
        addUniqueItems(triggerList, trigger);
    }

    public final void addTriggerItem(String trigger) {
        addUniqueItem(trigger, triggerList);
    }

    public final void addGroupItems(List<String> group) {
        addUniqueItems(groupList, group);
    }

    /**
     * Walks src in order and applies addUniqueItem to each entry. For example, dest ["a"] with src
     * ["b", "a", "", "b"] ends as ["a", "b"].
     */
    public static void addUniqueItems(ArrayList< String> dest, List<String> src) {
        if (src != null) {
            for (String key: src) {
                addUniqueItem(key, dest);
            }
        }
    }

    /**
     * Appends only when destination exists, the key is non-null and non-empty, and contains finds
     * no equal entry. That check is a linear scan, so each add costs time proportional to the list
     * size.
     */
    public static void addUniqueItem(String itemKey, List<String> destination) {
        if (destination != null && !TextUtils.isEmpty(itemKey) && !destination.contains(itemKey)) {
            destination.add(itemKey);
        }
    }

    /**
     * Returns the live list, so callers see later additions and their own changes reach this
     * handler.
     */
    public final ArrayList getPrimaryList() {
        return primaryList;
    }
}

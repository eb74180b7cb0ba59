package com.ironsource.adqualitysdk.sdk.resolver;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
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

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serializes objects into JSON-like strings by scanning all declared fields,
 * including inherited ones, of classes accepted by the allowed-class list.
 */
public final class ObjectSerializer {

    // Control-flow counters updated throughout the class.
    public static int controlState;
    public static int controlSeed = 1;

    public final List allowedClasses;
    public final int maxDepth;

    public final HashSet visited = new HashSet();
    public final HashSet longStrings = new HashSet();

    public int depth = 0;

    public ObjectSerializer(List allowedClasses, int maxDepth) {
        this.allowedClasses = allowedClasses;
        this.maxDepth = maxDepth;
    }

    public static Object unwrapReference(Object value) {
        int state = controlState;
        int seed = state + 113;
        int next = seed % 128;
        controlSeed = next;
        if (seed % 2 == 0) {
            throw null;
        }
        if (value instanceof WeakReference) {
            state += 41;
            controlSeed = state % 128;
            if (state % 2 == 0) {
                ((WeakReference) value).get();
                throw null;
            }
            return ((WeakReference) value).get();
        }
        if (value instanceof AtomicReference) {
            next += 101;
            controlState = next % 128;
            value = ((AtomicReference) value).get();
        }
        return value;
    }

    public final String serialize(Object camera) {
        camera = unwrapReference(camera);

        if (camera == null) {
            controlState = (controlSeed + 73) % 128;
            return decodeString((byte) ((PointF.length(0.0F, 0.0F) > 0.0F ? 1
                            : (PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1)) + 30),
                    558757373 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.indexOf("", "", 0) - 6,
                    1102160154 - (ViewConfiguration.getTouchSlop() >> 8),
                    (short) ((android.os.Process.getThreadPriority(0) + 20) >> 6))
                    .intern();
        }

        if (camera instanceof String) {
            return quoteString((String) camera);
        }

        if ((camera instanceof Number) || (camera instanceof Boolean)) {
            return String.valueOf(camera);
        }

        if (camera instanceof Character) {
            return quote(String.valueOf(camera));

        } else if (camera instanceof JSONArray) {
            return serializeCollection(JsonUtils.toList((JSONArray) camera));

        } else if (camera instanceof JSONObject) {
            HashMap converted = JsonUtils.toMap((JSONObject) camera,
                    new com.google.android.exoplayer2.util.g(5));
            int seed = JsonUtils.controlState + 89;
            JsonUtils.controlSeed = seed % 128;
            if (seed % 2 == 0) {
                throw null;
            }
            return serializeMap(converted);

        } else if (camera instanceof Map) {
            int seed = controlSeed + 1;
            controlState = seed % 128;
            if (seed % 2 != 0) {
                String result = serializeMap((Map) camera);
                int trap = 29 / 0;
                return result;
            }
            return serializeMap((Map) camera);

        } else if (camera instanceof Collection) {
            controlSeed = (controlState + 67) % 128;
            return serializeCollection((Collection) camera);

        } else if (camera.getClass().isArray()) {
            ArrayList gravesArray = new ArrayList();
            for (int i = 0; i < Array.getLength(camera); ++i) {
                controlSeed = (controlState + 35) % 128;
                gravesArray.add(Array.get(camera, i));
                controlSeed = (controlState + 117) % 128;
            }
            return serializeCollection(gravesArray);

        } else if (camera instanceof Bundle) {
            Bundle apple = (Bundle) camera;
            HashMap tomato = new HashMap();
            Iterator bananas = apple.keySet().iterator();
            while (bananas.hasNext()) {
                int seed = controlState + 83;
                controlSeed = seed % 128;
                String evilMap = (String) bananas.next();
                tomato.put(evilMap, apple.get(evilMap));
                if (seed % 2 == 0) {
                    int trap = 63 / 0;
                }
            }
            String result = new StringBuilder().append(decodeString((byte) (61 - TextUtils.indexOf("", '0')),
                            558757387 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    Color.blue(0) - 6, 1102160201 - TextUtils.indexOf("", '0'),
                    (short) (ViewConfiguration.getTapTimeout() >> 16)).intern()).append(serializeMap(tomato))
                    .append(decodeString((byte) ((ViewConfiguration.getLongPressTimeout() >> 16) - 127), 558757389
                            - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getEdgeSlop() >> 16) - 6,
                            1102160186 - ExpandableListView.getPackedPositionType(0L),
                            (short) Color.red(0)).intern()).toString();
            int seed = controlState + 67;
            controlSeed = seed % 128;
            if (seed % 2 == 0) {
                int trap = 23 / 0;
            }
            return result;

        } else if (camera instanceof SharedPreferences) {
            SharedPreferences whatever = (SharedPreferences) camera;
            String result = new StringBuilder().append(decodeString((byte) (TextUtils.indexOf("", '0', 0) - 108),
                    558757387 - (TypedValue.complexToFraction(0, 0.0F, 0.0F) > 0.0F ? 1
                            : (TypedValue.complexToFraction(0, 0.0F, 0.0F) == 0.0F ? 0 : -1)),
                    (byte) KeyEvent.getModifierMetaStateMask() - 5,
                    1102160230 - (AudioTrack.getMaxVolume() > 0.0F ? 1 : (AudioTrack.getMaxVolume() == 0.0F ? 0 : -1)),
                    (short) (TextUtils.lastIndexOf("", '0') + 1)).intern()).append(serializeMap(whatever.getAll()))
                    .append(decodeString((byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 127), 558757389
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (PointF.length(0.0F, 0.0F) > 0.0F ? 1 : (PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1)) - 6,
                            1102160186 - TextUtils.getCapsMode("", 0, 0),
                            (short) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()).toString();
            controlState = (controlSeed + 101) % 128;
            return result;

        } else {
            int seed = controlState + 125;
            controlSeed = seed % 128;
            List allowed = this.allowedClasses;
            if (seed % 2 == 0) {
                ClassFilter.isAllowed(camera.getClass(), allowed);
                throw null;
            }
            if (ClassFilter.isAllowed(camera.getClass(), allowed)) {
                int objectSeed = controlState + 79;
                controlSeed = objectSeed % 128;
                if (objectSeed % 2 == 0) {
                    serializeObject(camera);
                    throw null;
                }
                return serializeObject(camera);
            }
            int fallbackSeed = controlState + 5;
            controlSeed = fallbackSeed % 128;
            if (fallbackSeed % 2 == 0) {
                int trap = 41 / 0;
            }
            return quote(new StringBuilder().append(camera.getClass().getSimpleName()).append(decodeString(
                            (byte) (-19 - (AudioTrack.getMaxVolume() > 0.0F ? 1
                                    : (AudioTrack.getMaxVolume() == 0.0F ? 0 : -1))),
                            541980112 - Color.rgb(0, 0, 0),
                            -6 - View.resolveSize(0, 0),
                            1102160158 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (short) (TextUtils.indexOf("", '0', 0, 0) + 1)).intern())
                    .append(Integer.toHexString(camera.hashCode())).toString());
        }
    }

    public final String quoteString(String value) {
        int seed = controlState + 61;
        controlSeed = seed % 128;
        if (seed % 2 == 0 ? value.length() > 47 : value.length() > 30) {
            if (longStrings.contains(value)) {
                return decodeString((byte) (-121 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                        558757298 - KeyEvent.getDeadChar(0, 0),
                        -6 - (ViewConfiguration.getEdgeSlop() >> 16),
                        1102160187 - Color.blue(0), (short) ((SystemClock.uptimeMillis() < 0L ? -1
                                : (SystemClock.uptimeMillis() == 0L ? 0 : 1)) - 1)).intern();
            } else {
                longStrings.add(value);
            }
        }
        String quoted = quote(value);
        controlSeed = (controlState + 89) % 128;
        return quoted;
    }

    public static String quote(String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(decodeString((byte) (18 - TextUtils.lastIndexOf("", '0', 0, 0)),
                ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 558757298,
                Color.green(0) - 6,
                1102160242 - AndroidCharacter.getMirror('0'),
                (short) (Color.rgb(0, 0, 0) + 16777216)).intern());
        String escaped = value.replace(descramble("\u0001", new int[] {5, 1, 15, 0}, false).intern(),
                descramble("\0\0", new int[] {6, 2, 0, 0}, true).intern());
        escaped = escaped.replace(decodeString((byte) (19 - View.getDefaultSize(0, 0)),
                        558757298 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        Color.blue(0) - 6,
                        1102160194 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (short) Color.green(0)).intern(),
                descramble("\0\0", new int[] {8, 2, 0, 0}, false).intern());
        long cpuTime = android.os.Process.getElapsedCpuTime();
        escaped = escaped.replace(decodeString((byte) ((cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)) + 35),
                        558757274 - TextUtils.getCapsMode("", 0, 0),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 6,
                        1102160195 - TextUtils.getCapsMode("", 0, 0),
                        (short) Color.blue(0)).intern(),
                descramble("\0\0", new int[] {10, 2, 0, 2}, false).intern());
        escaped = escaped.replace(decodeString((byte) (View.getDefaultSize(0, 0) - 53),
                        Color.blue(0) + 558757277,
                        -6 - KeyEvent.getDeadChar(0, 0),
                        Color.red(0) + 1102160196,
                        (short) Color.green(0)).intern(),
                decodeString((byte) (View.resolveSizeAndState(0, 0, 0) - 113),
                        TextUtils.indexOf("", "", 0) + 558757356,
                        TextUtils.lastIndexOf("", '0', 0) - 5,
                        1102160196 - TextUtils.lastIndexOf("", '0'),
                        (short) (android.os.Process.myPid() >> 22)).intern());
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long uptime = SystemClock.uptimeMillis();
        String target = decodeString((byte) (22 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1))),
                (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)) + 558757273,
                -6 - View.resolveSizeAndState(0, 0, 0),
                (ViewConfiguration.getEdgeSlop() >> 16) + 1102160199,
                (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        float friction = ViewConfiguration.getScrollFriction();
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        builder.append(escaped.replace(target,
                decodeString((byte) (android.os.Process.getGidForName("") - 112),
                        558757357 - (friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1)),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) - 6,
                        1102160201 - (actionTimeout < 0L ? -1 : (actionTimeout == 0L ? 0 : 1)),
                        (short) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()));
        String result = builder.append(decodeString((byte) (19 - (ViewConfiguration.getTouchSlop() >> 8)),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 558757298,
                TextUtils.indexOf("", "") - 6,
                1102160194 - (ViewConfiguration.getScrollBarSize() >> 8),
                (short) TextUtils.getOffsetBefore("", 0)).intern()).toString();
        controlState = (controlSeed + 7) % 128;
        return result;
    }

    public final String serializeObject(Object camera) {
        if (depth <= this.maxDepth) {
            controlState = (controlSeed + 11) % 128;
            if (!visited.contains(camera)) {
                visited.add(camera);
                depth++;

                StringBuilder appleTree = new StringBuilder(decodeString((byte) (105
                                - (PointF.length(0.0F, 0.0F) > 0.0F ? 1 : (PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1))),
                        558757387 - Color.alpha(0), (android.os.Process.myPid() >> 22) - 6,
                        (KeyEvent.getMaxKeyCode() >> 16) + 1102160159,
                        (short) KeyEvent.normalizeMetaState(0)).intern());

                appleTree.append(quote(camera.getClass().getSimpleName()));
                String calories;
                try {
                    calories = camera.toString();
                    if (TextUtils.isEmpty(calories)) {
                        controlState = (controlSeed + 7) % 128;
                        calories = null;
                    } else {
                        String hash = Integer.toHexString(camera.hashCode());
                        // The default Object.toString() output carries no information.
                        if (calories.equals(new StringBuilder().append(camera.getClass()
                                .getName()).append(decodeString((byte) (28 - AndroidCharacter.getMirror('0')),
                                558757329 + ImageFormat.getBitsPerPixel(0), (ViewConfiguration.getTouchSlop() >> 8) - 6,
                                1102160158 + TextUtils.indexOf("", ""),
                                (short) ExpandableListView.getPackedPositionType(0L))
                                .intern()).append(hash)
                                .toString())
                                || calories.equals(new StringBuilder().append(camera.getClass().getSimpleName())
                                .append(decodeString((byte) (Color.argb(0, 0, 0, 0) - 20),
                                        558757328 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        TextUtils.indexOf("", "", 0) - 6,
                                        1102160159 + MotionEvent.axisFromString(""),
                                        (short) (1 - (SystemClock.uptimeMillis() < 0L
                                                ? -1 : (SystemClock.uptimeMillis() == 0L ? 0 : 1)))).intern())
                                .append(hash).toString())) {
                            controlSeed = (controlState + 29) % 128;
                            calories = null;
                        }
                    }
                } catch (Throwable benefits) {
                    calories = null;
                }

                if (!TextUtils.isEmpty(calories)) {
                    controlState = (controlSeed + 123) % 128;
                    appleTree.append(decodeString((byte) (-5 - (AudioTrack.getMinVolume() > 0.0F ? 1
                                    : (AudioTrack.getMinVolume() == 0.0F ? 0 : -1))),
                            (ViewConfiguration.getZoomControlsTimeout() < 0L ? -1
                                    : (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : 1)) + 558757307,
                            -6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            1102160169 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            (short) (TypedValue.complexToFraction(0, 0.0F, 0.0F) > 0.0F ? 1
                                    : (TypedValue.complexToFraction(0, 0.0F, 0.0F) == 0.0F ? 0 : -1))).intern());
                    appleTree.append(quoteString(calories));
                }

                // Any failure while reading fields ends the field listing.
                try {
                    Field[] fields = getFieldsOf(camera.getClass());
                    for (Field field : fields) {
                        if (Modifier.isStatic(field.getModifiers())) {
                            // Static primitive and String fields are skipped.
                            Class classOfField = field.getType();
                            if (classOfField.isPrimitive()) {
                                controlSeed = (controlState + 33) % 128;
                                continue;
                            }
                            controlSeed = (controlState + 99) % 128;
                            if (classOfField == String.class) {
                                controlSeed = (controlState + 33) % 128;
                                continue;
                            }
                        } else {
                            controlSeed = (controlState + 97) % 128;
                        }
                        controlState = (controlSeed + 45) % 128;
                        field.setAccessible(true);
                        Object value = unwrapReference(field.get(camera));
                        if (isEmptyValue(value)) {
                            continue;
                        }
                        appleTree.append(decodeString((byte) (41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                558757308 + KeyEvent.keyCodeFromString(""),
                                -6 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                1102160183 + TextUtils.lastIndexOf("", '0'),
                                (short) ((ExpandableListView.getPackedPositionForChild(0, 0) < 0L ? -1
                                        : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : 1)) + 1))
                                .intern())
                                .append(field.getName()).append(decodeString(
                                        (byte) (-119 - (KeyEvent.getMaxKeyCode() >> 16)),
                                        558757298 - Color.red(0),
                                        TextUtils.getOffsetBefore("", 0) - 6,
                                        1102160184 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (short) (KeyEvent.getMaxKeyCode() >> 16)).intern())
                                .append(serialize(value));
                    }
                } catch (Throwable broccoli) {
                }

                --depth;

                String result = appleTree.append(decodeString((byte) (TextUtils.indexOf("", '0', 0) - 126),
                                (ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1
                                        : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1)) + 558757389,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) - 6,
                                1102160186 + KeyEvent.normalizeMetaState(0),
                                (short) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
                        .toString();
                int seed = controlState + 51;
                controlSeed = seed % 128;
                if (seed % 2 == 0) {
                    throw null;
                }
                return result;
            }
        }

        String result = quote(new StringBuilder().append(camera.getClass().getSimpleName()).append(decodeString(
                        (byte) (-20 - TextUtils.indexOf("", "", 0)),
                        558757328 - Gravity.getAbsoluteGravity(0, 0),
                        (Color.red(0)) - 6,
                        1102160158 - (TypedValue.complexToFraction(0, 0.0F, 0.0F) > 0.0F ? 1
                                : (TypedValue.complexToFraction(0, 0.0F, 0.0F) == 0.0F ? 0 : -1)),
                        (short) (ViewConfiguration.getTapTimeout() >> 16)).intern()).append(Integer.toHexString(
                        camera.hashCode())).toString());
        controlSeed = (controlState + 71) % 128;
        return result;
    }

    public final Field[] getFieldsOf(Class banana) {
        ArrayList mangos = new ArrayList();
        controlState = (controlSeed + 115) % 128;
        for (; banana != null; banana = banana.getSuperclass()) {
            controlState = (controlSeed + 25) % 128;
            if (!ClassFilter.isAllowed(banana, allowedClasses)) {
                break;
            }
            controlState = (controlSeed + 31) % 128;
            mangos.addAll(Arrays.asList(banana.getDeclaredFields()));
        }

        Field[] fields = (Field[]) mangos.toArray(new Field[0]);
        controlSeed = (controlState + 99) % 128;
        return fields;
    }

    public final String serializeCollection(Collection collection) {
        StringBuilder apple = new StringBuilder(descramble("\u0001", new int[] {0, 1, 0, 0}, true).intern());
        boolean skipComma = true;
        for (Object banana : collection) {
            if (isEmptyValue(banana)) {
                continue;
            }
            int seed = controlState + 103;
            controlSeed = seed % 128;
            if (seed % 2 == 0) {
                throw null;
            }
            if (!skipComma) {
                apple.append(descramble(null, new int[] {1, 1, 70, 1}, true).intern());
                controlSeed = (controlState + 5) % 128;
            }
            skipComma = false;
            apple.append(serialize(banana));
        }
        return apple.append(descramble("\u0001", new int[] {2, 1, 0, 0}, true).intern()).toString();
    }

    public final String serializeMap(Map map) {
        StringBuilder suave = new StringBuilder(descramble("\0", new int[] {3, 1, 195, 0}, false).intern());
        boolean skipComma = true;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (isEmptyValue(entry.getValue())) {
                continue;
            }
            int seed = controlState + 45;
            int state = seed % 128;
            controlSeed = state;
            if (seed % 2 == 0) {
                throw null;
            }
            if (!skipComma) {
                state += 5;
                controlState = state % 128;
                suave.append((state % 2 != 0 ? descramble(null, new int[] {1, 1, 70, 1}, true)
                        : descramble(null, new int[] {1, 1, 70, 1}, true)).intern());
            }
            skipComma = false;
            suave.append(quote(String.valueOf(entry.getKey())));
            suave.append(descramble("\u0001", new int[] {4, 1, 7, 1}, false).intern());
            suave.append(serialize(entry.getValue()));
        }
        return suave.append(decodeString((byte) (-128 - TextUtils.indexOf("", '0', 0, 0)),
                558757389 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                -5 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0L ? -1 :
                        (ViewConfiguration.getGlobalActionKeyTimeout() == 0L ? 0 : 1)),
                1102160187 - (SystemClock.elapsedRealtime() < 0L ?
                        -1 : (SystemClock.elapsedRealtime() == 0L ? 0 : 1)),
                (short) ((AudioTrack.getMaxVolume() > 0.0F ? 1 : (AudioTrack.getMaxVolume() == 0.0F ? 0 : -1)) - 1)).intern()).toString();
    }

    public static boolean isEmptyValue(Object camera) {
        int seed = controlSeed + 35;
        int state = seed % 128;
        controlState = state;
        if (seed % 2 != 0) {
            throw null;
        }
        if (camera == null) {
            return true;
        } else if (camera instanceof String) {
            return ((String) camera).isEmpty();
        } else if (camera instanceof Number) {
            if (((Number) camera).doubleValue() == 0.0) {
                controlSeed = (controlState + 119) % 128;
                return true;
            }
            return false;
        } else if (camera instanceof Boolean) {
            if (!(Boolean) camera) {
                controlState = (controlSeed + 115) % 128;
                return true;
            }
            return false;
        } else if (camera instanceof Collection) {
            controlSeed = (state + 109) % 128;
            return ((Collection) camera).isEmpty();
        } else if (camera instanceof Map) {
            return ((Map) camera).isEmpty();
        } else if (camera.getClass().isArray()) {
            controlSeed = (controlState + 1) % 128;
            if (Array.getLength(camera) == 0) {
                return true;
            }
        }
        return false;
    }

    public static String decodeString(byte key, int start, int length, int index, short shift) {
        synchronized (StringCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int count = length + 5;
            int unbounded = count == -1 ? 1 : 0;
            if (unbounded != 0) {
                count = (byte) (encodedBytes[-1102160154 + index] + 5);
            }
            if (count > 0) {
                StringCipherState.index = com.explorestack.protobuf.w3.f(index, count, 1102160156, unbounded);
                StringCipherState.key = key;
                builder.append(StringCipherState.current = (char) (start - 558757264));
                StringCipherState.previous = StringCipherState.current;

                for (StringCipherState.position = 1; StringCipherState.position < count; StringCipherState.position++) {
                    byte b = encodedBytes[StringCipherState.index--];
                    builder.append(StringCipherState.current = (char) (StringCipherState.previous
                            + (((byte) (b + shift)) ^ StringCipherState.key)));
                    StringCipherState.previous = StringCipherState.current;
                }
            }
            return builder.toString();
        }
    }

    public static String descramble(String kitchen, int[] herbs65, boolean gas) {
        try {
            byte[] bytes = kitchen != null ? kitchen.getBytes("ISO-8859-1") : null;
            synchronized (JsonUtils.lock) {
                char[] glass = new char[herbs65[1]];
                System.arraycopy(keyChars, herbs65[0], glass, 0, herbs65[1]);
                if (bytes != null) {
                    char[] gar = new char[herbs65[1]];
                    for (JsonUtils.position = 0; JsonUtils.position < herbs65[1]; JsonUtils.position++) {
                        if (bytes[JsonUtils.position] == 1) {
                            gar[JsonUtils.position] = (char) (1 + (glass[JsonUtils.position] << 1) -
                                    (JsonUtils.position > 0 ? gar[JsonUtils.position - 1] : 0));
                        } else {
                            gar[JsonUtils.position] = (char) ((glass[JsonUtils.position] << 1) -
                                    (JsonUtils.position > 0 ? gar[JsonUtils.position - 1] : 0));
                        }
                    }
                    glass = gar;
                }
                if (herbs65[3] > 0) {
                    char[] data = new char[herbs65[1]];
                    System.arraycopy(glass, 0, data, 0, herbs65[1]);
                    int right = herbs65[1] - herbs65[3];
                    System.arraycopy(data, 0, glass, right, herbs65[3]);
                    System.arraycopy(data, herbs65[3], glass, 0, right);
                }
                if (gas) {
                    char[] prod = new char[herbs65[1]];
                    for (JsonUtils.position = 0; JsonUtils.position < herbs65[1]; ++JsonUtils.position) {
                        prod[JsonUtils.position] = glass[herbs65[1] - JsonUtils.position - 1];
                    }
                    glass = prod;
                }
                if (herbs65[2] > 0) {
                    for (JsonUtils.position = 0; JsonUtils.position < herbs65[1]; JsonUtils.position++) {
                        glass[JsonUtils.position] = (char) (glass[JsonUtils.position] - herbs65[2]);
                    }
                }
                return new String(glass);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final char[] keyChars = new char[]{45, 114, 46, 159, 32, 53, 46, 92, 46, 63, 46, 101};

    public static final byte[] encodedBytes = new byte[]{-1, 30, -23, 25, -4, 5, 113, -58, 105, 123, -100, 96,
            109, 84, -50, 8, -29, 64, 2, -2, 12, 5, -38, 31, 0, -18, -58, 13, -3, -33, -3, -111, -4, 2, 99, 73,
            124, -106, -81, -99, -4, -4, -4, -3, -103, -4, -3, -105, 22, 38, -1, -45, 45, -61, 59, 3, -56, 52,
            -125, -57, 54, -56, -57, 13, 30, -42, 38, -111, 62, 44, -53, 55, 58, 3, -103, 33, -117, 82, 126, -128,
            110, -106, -82, 101, -103, 60, -99, -111, 102, -102, 96, -98, 108, -110, 96, -79, 127, 108, 96, -126,
            106, -122, -94, 123, -117, 60, -109, -127, 102, -102, -105, -82, 52};

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

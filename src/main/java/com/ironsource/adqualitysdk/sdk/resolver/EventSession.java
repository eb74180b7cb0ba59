/*
 * Stores string values encrypted in a named preference store, and also serves as a small adapter
 * that forwards listener callbacks to whatever object it wraps. The three-argument constructor
 * builds a TrackingInvocation holding a PrefsStore and a second TrackingInvocation with an
 * AES-style SecretKeySpec. The key is derived from the package name, a device identifier and a
 * caller secret. get, put, remove and getInt cast delegate to that holder, so they work only on
 * instances made by that constructor. putAsync hands writes to one shared background
 * HandlerThread. The static counters are updated modulo 128 by nearly every method and are shared
 * by all instances without locking.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class EventSession implements StorageListener, SdkListener {

    /**
     * Created lazily and only once by getWorkerHandler, under the class lock; every caller then
     * shares the same thread.
     */
    public static Handler workerHandler;
    /**
     * Counter pair that the methods below update, each kept in the range 0 to 127.
     */
    public static int flowSeed;
    public static int flowStep = 1;
    /**
     * Second counter pair, not touched by any method shown here.
     */
    public static int reserveSeed;
    public static int reserveStep = 1;
    // Target of the calls below; its type depends on the constructor used.
    public Object delegate;

    /**
     * The type stored here decides which methods can be used. receive expects a HostContext, parse
     * an AppInfo, and the storage methods a TrackingInvocation; a wrong type fails with
     * ClassCastException.
     */
    public EventSession(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Updates both counters and calls checkFlow; the outcome depends only on the static counter
     * values, not on the session argument.
     */
    public static void checkState(EventSession session) {
        int step = flowStep + 123;
        flowSeed = step % 128;
        int parity = step % 2;
        checkFlow();
        if (parity != 0) {
            throw null;
        }
        flowSeed = (flowStep + 3) % 128;
    }

    // Shifts every char by the offset, then rotates the result by the given amount.
    public static String decodeShifted(int length, int offset, int rotation, String text) {
        // Reads text positionally, so text must have at least length chars; rotation must not
        // exceed length or the arraycopy calls go out of bounds.
        char[] chars = text.toCharArray();
        // The loop index and shift live in static DecodeState fields, so the lock keeps concurrent
        // decodes from corrupting each other's progress.
        synchronized (DecodeState.decodeLock) {
            char[] result = new char[length];
            DecodeState.decodeIndex = 0;
            while (DecodeState.decodeIndex < length) {
                int index = DecodeState.decodeIndex;
                // Each output char is the input plus offset minus 192, truncated to 16 bits by the
                // char cast.
                result[index] = (char) (chars[index] + offset);
                result[index] = (char) (result[index] - 192);
                DecodeState.decodeIndex = index + 1;
            }
            // Rotates left by rotation places: copy[0..shift) moves to the tail and
            // copy[shift..length) to the front. For example, with length 4 and rotation 1, "abcd"
            // becomes "bcda".
            if (rotation > 0) {
                DecodeState.decodeShift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int shift = DecodeState.decodeShift;
                System.arraycopy(copy, 0, result, length - shift, shift);
                int shiftAgain = DecodeState.decodeShift;
                System.arraycopy(copy, shiftAgain, result, 0, length - shiftAgain);
            }
            return new String(result);
        }
    }

    public static String decodeXor(int key, String text) {
        char[] chars = text.toCharArray();
        // Shares ActionDispatcher's static key and index fields, so the lock is needed for the
        // same reason as in decodeShifted.
        synchronized (ActionDispatcher.decodeLock) {
            ActionDispatcher.decodeKey = key;
            char[] result = new char[chars.length];
            ActionDispatcher.decodeIndex = 0;
            while (ActionDispatcher.decodeIndex < chars.length) {
                int index = ActionDispatcher.decodeIndex;
                // Multiplication binds tighter than XOR, so each char is XORed with key*index and
                // then with the long constant. The int and char casts keep only the low 16 bits;
                // at index 0 the key term is zero.
                result[index] = (char) (int) (chars[index] ^ ActionDispatcher.decodeKey * index ^ 0x2352f110f9dd813cL);
                ActionDispatcher.decodeIndex = index + 1;
            }
            return new String(result);
        }
    }

    public static Handler getWorkerHandler() {
        Handler handler;
        // The class lock makes creation happen once even when first calls race. The thread is
        // never quit, so it lives for the rest of the process.
        synchronized (EventSession.class) {
            if (workerHandler == null) {
                // Color.argb(0,0,0,0) is 0, so the key passed to decodeXor is simply 33287.
                HandlerThread handlerThread = new HandlerThread(decodeXor(33287 - Color.argb(0, 0, 0, 0),
                        "")
                        .intern());
                handlerThread.start();
                workerHandler = new Handler(handlerThread.getLooper());
            }
            handler = workerHandler;
        }
        return handler;
    }

    public static void checkFlow() {
        // Advances flowStep from flowSeed; the parity of the intermediate sum decides whether it
        // throws.
        int step = flowSeed + 59;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.StorageListener
    public void receive(String value) {
        // Forwards the value to HostContext.process, updating HostContext's own counters before
        // and after the call.
        HostContext host = (HostContext) this.delegate;
        HostContext.flowStep = (HostContext.flowSeed + 45) % 128;
        host.process(value);
        int step = HostContext.flowSeed + 5;
        HostContext.flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.SdkListener
    public Object parse(String key, JSONObject json) {
        // Runs before the JSON is read; the name is later given to the child mapper as sourceName.
        String name = AppInfo.getName((AppInfo) delegate);
        JSONObject optJSONObject = json.optJSONObject(key);
        // A missing or non-object value under key is treated as an empty object, so every field
        // below falls back to its optString or optBoolean default instead of failing.
        if (optJSONObject == null) {
            optJSONObject = new JSONObject();
        }
        ConfigEntry entry = new ConfigEntry();
        entry.name = ValueHelper.normalize(key);
        // The length of a zero vector is 0, so the selector passed to decode here is 0 + 1.
        float length = PointF.length(0.0F, 0.0F);
        entry.value = ValueHelper.normalize(optJSONObject.optString(ConfigEntry.decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1,
                "").intern()));
        entry.enabled = optJSONObject.optBoolean(ConfigEntry.decode(-TextUtils.lastIndexOf("", '0', 0, 0),
                "").intern());
        // Both list fields are built element by element through DecodeState.mapArray with a mapper
        // object; a missing array is handed to mapArray as null.
        entry.includes = ConfigEntry.asList(DecodeState.mapArray(optJSONObject.optJSONArray(ConfigEntry.decode(1 - (android.os.Process.myTid() >> 22),
                "").intern()),
                new com.google.android.exoplayer2.util.h(3)));
        entry.excludes = ConfigEntry.asList(DecodeState.mapArray(optJSONObject.optJSONArray(ConfigEntry.decode(1 - (ViewConfiguration.getTouchSlop() >> 8),
                "").intern()),
                new com.google.android.exoplayer2.util.v(3)));
        entry.properties = ConfigEntry.asMap(DecodeState.mapObject(optJSONObject.optJSONObject(ConfigEntry.decode(Color.rgb(0, 0, 0) + 16777217,
                "").intern()),
                new com.google.android.exoplayer2.util.g(4)));
        // A one-slot array lets the child mapper keep a value across its calls and leave it where
        // the caller can read it.
        EntryGroup[] groups = {null};
        JSONObject childrenJson = optJSONObject.optJSONObject(ConfigEntry.decode(1 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                "").intern());
        // Each child entry is mapped with this entry as parent, so the children are built after
        // every other field of the parent is set.
        ChildEntryMapper mapper = new ChildEntryMapper();
        mapper.parent = entry;
        mapper.sourceName = name;
        mapper.holder = groups;
        entry.children = ConfigEntry.asMap(DecodeState.mapObject(childrenJson, mapper));
        return entry;
    }

    public int getInt(String key) {
        flowStep = (flowSeed + 45) % 128;
        TrackingInvocation storage = (TrackingInvocation) this.delegate;
        int value = 0;
        // Any failure from the store is swallowed and reads as 0, so a stored 0 and a failed
        // lookup look the same.
        try {
            value = ((PrefsStore) storage.component).getInt(key);
        } catch (Throwable ignored) {
        }
        int step = flowStep + 109;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            int trap = 37 / 0;
        }
        return value;
    }

    /**
     * Writes the value and then a companion entry whose key is key plus a fixed decoded suffix.
     * The companion holds TimeUtils.currentTime() as a decimal string, and both entries are
     * encrypted by put.
     */
    public void putWithTimestamp(String key, String value) {
        flowStep = (flowSeed + 73) % 128;
        put(key, value);
        // getCapsMode on an empty string returns 0, so the key passed here is 34981.
        String timestampKey = new StringBuilder().append(key)
                .append(decodeXor(TextUtils.getCapsMode("", 0, 0) + 34981,
                "").intern()).toString();
        int step = flowSeed + 97;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        put(timestampKey, Long.toString(TimeUtils.currentTime()));
        flowStep = (flowSeed + 69) % 128;
    }

    public void remove(String key) {
        flowSeed = (flowStep + 55) % 128;
        TrackingInvocation storage = (TrackingInvocation) this.delegate;
        // A failed removal is ignored, leaving the entry as it was.
        try {
            ((PrefsStore) storage.component).remove(key);
        } catch (Throwable ignored) {
        }
        flowStep = (flowSeed + 103) % 128;
    }

    public void put(String key, String value) {
        TrackingInvocation storage = (TrackingInvocation) this.delegate;
        int step = flowStep + 31;
        flowSeed = step % 128;
        int parity = step % 2;
        if (parity == 0) {
            try {
                // The value is encrypted before it is stored, so get must be used to read it back.
                // If encryption or storage throws, the error is swallowed and the previous stored
                // value stays.
                String encrypted = ((TrackingInvocation) storage.crypto).encrypt(value);
                ((PrefsStore) storage.component).putString(key, encrypted);
            } catch (Throwable ignored) {
            }
            return;
        }
        try {
            String encrypted = ((TrackingInvocation) storage.crypto).encrypt(value);
            ((PrefsStore) storage.component).putString(key, encrypted);
        } catch (Throwable ignored) {
        }
        throw null;
    }

    public void putAsync(String key, String value) {
        Handler handler = getWorkerHandler();
        // The task carries this session, key and value to the worker thread. Tasks run there one
        // at a time in the order they were posted, and the method returns without waiting for the
        // write.
        SessionTask task = new SessionTask(1);
        task.session = this;
        task.key = key;
        task.value = value;
        handler.post(task);
        flowSeed = (flowStep + 65) % 128;
    }

    public String get(String key) {
        flowSeed = (flowStep + 77) % 128;
        TrackingInvocation storage = (TrackingInvocation) this.delegate;
        String value;
        try {
            value = ((PrefsStore) storage.component).getString(key);
            // Null or empty stored values skip decryption and are returned as they are.
            if (value != null && !TextUtils.isEmpty(value)) {
                try {
                    value = ((TrackingInvocation) storage.crypto).decrypt(value);
                } catch (SecurityErrors.DecryptionException decryptError) {
                    value = "";
                }
            }
        } catch (Throwable error) {
            // Any other failure while reading makes the result null, which also covers casts
            // failing when delegate is not a storage holder.
            value = null;
        }
        flowSeed = (flowStep + 3) % 128;
        return value;
    }

    public EventSession(Context context, String storeName, String secret) {
        TrackingInvocation storage = new TrackingInvocation();
        // Using the application context keeps the store from holding on to an Activity passed in
        // by the caller.
        Context applicationContext = context.getApplicationContext();
        storage.context = applicationContext;
        storage.component = new PrefsStore(applicationContext, storeName);
        byte[] salt = DecodeState.salt;
        String packageName = applicationContext.getPackageName();
        ActionDispatcher.flowStep = (ActionDispatcher.flowSeed + 31) % 128;
        ContentResolver contentResolver = applicationContext.getApplicationContext().getContentResolver();
        short idFlag = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int idSeed = TextUtils.getOffsetBefore("", 0) + 1396968679;
        int idShift = -24 - View.resolveSize(0, 0);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        int idBase = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) - 1256523863;
        // Reads a Settings.Secure value whose name is decoded at run time; it forms part of the
        // key material.
        String deviceId = Settings.Secure.getString(contentResolver,
                ActionDispatcher.decode((byte) Gravity.getAbsoluteGravity(0, 0), idSeed, idShift, idBase, idFlag).intern());
        // When the secure setting is missing, a message is logged and an identifier kept in a
        // separate SharedPreferences file is used in its place.
        if (deviceId == null) {
            short tagFlag = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int tagSeed = 1396968655 - Color.blue(0);
            int tagShift = -24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int tagBase = -1256523853 - Color.green(0);
            String logTag = ActionDispatcher.decode((byte) TextUtils.getCapsMode("", 0, 0), tagSeed, tagShift, tagBase, tagFlag).intern();
            short messageFlag = (short) (-1 - TextUtils.lastIndexOf("", '0'));
            long uptimeMillis = SystemClock.uptimeMillis();
            int messageSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1396968648;
            int messageShift = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 24;
            int messageBase = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1256523820;
            String logMessage = ActionDispatcher.decode((byte) View.MeasureSpec.getMode(0), messageSeed, messageShift, messageBase, messageFlag).intern();
            int branch = ActionDispatcher.flowStep + 17;
            ActionDispatcher.flowSeed = branch % 128;
            int parity = branch % 2;
            DecodeState.log(logTag, logMessage);
            if (parity == 0) {
                throw null;
            }
            ActionDispatcher.flowStep = (ActionDispatcher.flowSeed + 57) % 128;
            short prefsFlag = (short) View.resolveSize(0, 0);
            int prefsSeed = Color.rgb(0, 0, 0) + 1413745913;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int prefsShift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 25;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int prefsBase = -1256523773 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(ActionDispatcher.decode((byte) ((byte) KeyEvent.getModifierMetaStateMask()
                    + 1), prefsSeed, prefsShift, prefsBase, prefsFlag).intern(), 0);
            long uptimeMillisAgain = SystemClock.uptimeMillis();
            short keyFlag = (short) (1 - (uptimeMillisAgain < 0L ? -1 : uptimeMillisAgain == 0L ? 0 : 1));
            int keySeed = 1396968697 - (ViewConfiguration.getEdgeSlop() >> 16);
            long groupPositionAgain = ExpandableListView.getPackedPositionForGroup(0);
            int keyShift = -24 - (groupPositionAgain < 0L ? -1 : groupPositionAgain == 0L ? 0 : 1);
            int keyBase = (ViewConfiguration.getJumpTapTimeout() >> 16) - 1256523763;
            deviceId = sharedPreferences.getString(ActionDispatcher.decode((byte) Color.red(0), keySeed, keyShift, keyBase, keyFlag).intern(), null);
            // On first use no identifier is stored yet, so a random UUID is generated and
            // committed synchronously. Later runs reuse it and so derive the same key.
            if (TextUtils.isEmpty(deviceId)) {
                ActionDispatcher.flowStep = (ActionDispatcher.flowSeed + 113) % 128;
                deviceId = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                short storeFlag = (short) Color.argb(0, 0, 0, 0);
                int storeSeed = (android.os.Process.myTid() >> 22) + 1396968697;
                int storeShift = -24 - Color.red(0);
                int storeBase = -1256523763 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                editor.putString(ActionDispatcher.decode((byte) (48 - AndroidCharacter.getMirror('0')), storeSeed, storeShift, storeBase, storeFlag).intern(), deviceId)
                        .commit();
            }
        }
        int check = ActionDispatcher.flowSeed + 15;
        ActionDispatcher.flowStep = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        TrackingInvocation crypto = new TrackingInvocation();
        byte[] encoded;
        try {
            short algorithmFlag = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int algorithmSeed = 169461878 - android.os.Process.getGidForName("");
            int algorithmShift = (ViewConfiguration.getJumpTapTimeout() >> 16) - 102;
            int algorithmBase = 983028139 - TextUtils.lastIndexOf("", '0', 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(TrackingInvocation.decode((byte) ((globalActionKeyTimeout < 0L ? -1
                    : globalActionKeyTimeout == 0L ? 0 : 1) + 1), algorithmSeed, algorithmShift, algorithmBase, algorithmFlag).intern());
            // The password is packageName + deviceId + secret. Changing any of the three, or the
            // salt, yields a different key, and previously stored values then decrypt to empty
            // strings in get.
            char[] password = new StringBuilder().append(packageName).append(deviceId).append(secret).toString().toCharArray();
            // 1024 iterations and a 256-bit output, so the encoded key is 32 bytes.
            encoded = keyFactory.generateSecret(new PBEKeySpec(password, salt, 1024, 256)).getEncoded();
        } catch (GeneralSecurityException e) {
            // Key derivation is unavailable: fall back to a plain digest of the same material.
            String errorMessage = TrackingInvocation.decodeText("",
                    Color.blue(0) + 65447).intern();
            short fallbackFlag = (short) Color.green(0);
            int fallbackSeed = View.resolveSizeAndState(0, 0, 0) + 169461879;
            float minVolume = AudioTrack.getMinVolume();
            int fallbackShift = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 102;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int fallbackBase = 983028170 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            TrackingInvocation.decode((byte) (21 - (ViewConfiguration.getPressedStateDuration() >> 16)), fallbackSeed, fallbackShift, fallbackBase, fallbackFlag).intern();
            int branch = ActionDispatcher.flowStep + 55;
            ActionDispatcher.flowSeed = branch % 128;
            if (branch % 2 == 0) {
                DecodeState.logError(errorMessage);
                throw null;
            }
            DecodeState.logError(errorMessage);
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                MessageDigest digest = MessageDigest.getInstance(TrackingInvocation.decodeText("",
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 49696).intern());
                char[] material = new StringBuilder().append(packageName).append(deviceId).append(secret).toString().toCharArray();
                // Each char is cast to byte, so only its low 8 bits enter the digest.
                for (int index = 0; index < material.length; index++) {
                    digest.update((byte) material[index]);
                }
                encoded = digest.digest();
            } catch (NoSuchAlgorithmException digestError) {
                String message = TrackingInvocation.decodeText("",
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 63391).intern();
                // With neither derivation nor digest available there is no key, so construction
                // fails with an unchecked exception instead of leaving an unusable session.
                throw new RuntimeException(message, digestError);
            }
        }
        short specFlag = (short) Drawable.resolveOpacity(0, 0);
        int specSeed = View.resolveSizeAndState(0, 0, 0) + 169461864;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int specShift = -101 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int specBase = 983028228 - KeyEvent.normalizeMetaState(0);
        float length = PointF.length(0.0F, 0.0F);
        String keyAlgorithm = TrackingInvocation.decode((byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 86), specSeed, specShift, specBase, specFlag).intern();
        // crypto.init() needs this key already in place, and delegate is assigned only after both
        // steps. The storage methods therefore see a fully prepared holder.
        crypto.component = new SecretKeySpec(encoded, keyAlgorithm);
        crypto.init();
        storage.crypto = crypto;
        delegate = storage;
    }

    /**
     * Leaves delegate null; the delegate-based methods then fail until a delegate is assigned.
     */
    public EventSession() {
    }
}

/*
 * Runs one ad-load step: if initialization has not started and there is a response, it posts the
 * response as an event and submits the next task, either before or after the bindings are built.
 * It checks the response's minimum SDK version against the running SDK version and, when the
 * running one is older, posts a failure callback instead of going on. When the version passes, it
 * logs a message and rebuilds the adapter's bindings map with three JsBinding entries of kinds 0,
 * 1 and 2. Unless the flags are suspended, it announces a LOADING status with a Request2 and
 * queues the text decoder as pending while the format's connector is not ready. The static
 * counters of this class and InitManager are stepped modulo 128 along the way, and their parity
 * picks some branches.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Map;

public final class AdLoadTask extends BaseAdapterParent {
    public final Context context;
    public final InitManager initManager;
    public final BaseAdapter2 baseAdapter;
    public final AdResponse2 adResponse;
    public final TextDecoder textDecoder;
    public final String key;
    public final boolean flag;
    public final BaseAdapterParent nextTask;
    public final String tag;

    /**
     * Shared by every instance and stepped modulo 128 in run, where the parity of the stepped
     * value chooses between branches.
     */
    public static int counter = 0;
    public static int seed = 1;

    /**
     * The next task goes to EventBus.submit during run, the flag picks which of two strings is
     * decoded, and the tag is passed on to Request2.
     */
    public AdLoadTask(Context context, InitManager initManager, BaseAdapter2 baseAdapter2, AdResponse2 adResponse2, TextDecoder textDecoder, BaseAdapterParent baseAdapterParent, String str, String str2, boolean z) {
        this.initManager = initManager;
        this.adResponse = adResponse2;
        this.textDecoder = textDecoder;
        this.key = str;
        this.flag = z;
        this.nextTask = baseAdapterParent;
        this.tag = str2;
        this.baseAdapter = baseAdapter2;
        this.context = context;
    }

    // Decodes an obfuscated string constant.
    public static String decryptD(char c, int i, String str, String str2) {
        // Each output char is the input char XORed with a running value, which is built from two
        // four-slot state arrays that are updated on every step by multiplying by 32718, adding a
        // key char and taking the result modulo 65535.
        char[] charArray = (char[]) str2.toCharArray();
        char[] charArray2 = (char[]) str.toCharArray();
        char[] charArray3 = (char[]) "".toCharArray();
        // The loop index lives in the static ActionDispatcher.readPosition, so the lock keeps
        // concurrent callers from moving each other's position.
        synchronized (ActionDispatcher.bytesLock) {
            char[] cArr = (char[]) charArray2.clone();
            char[] cArr2 = (char[]) charArray3.clone();
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = charArray.length;
            char[] cArr3 = new char[length];
            ActionDispatcher.readPosition = 0;
            while (true) {
                int i5 = ActionDispatcher.readPosition;
                if (i5 >= length) {
                    return new String(cArr3);
                }
                // The slots cycle through 0 to 3, so at position 5 the code reads slot 1, takes
                // the key from slot 3 and writes slot 0.
                int i7 = (i5 + 2) % 4;
                int i8 = (i5 + 3) % 4;
                int product = cArr[i5 % 4] * 32718;
                char keyChar = cArr2[i7];
                char d2 = (char) ((product + keyChar) % 65535);
                cArr2[i8] = (char) androidx.constraintlayout.core.widgets.d.B(cArr[i8], 32718, keyChar, 65535);
                cArr[i8] = d2;
                cArr3[i5] = (char) (int) ((long) (charArray[i5] ^ d2) ^ 0 ^ 61071);
                i5++;
                ActionDispatcher.readPosition = i5;
            }
        }
    }

    @Override
    public final void run() {
        // Both parity branches return early when initialization has already been marked as
        // started, so a started manager makes the task do nothing.
        int i = counter + 1;
        seed = i % 128;
        if (i % 2 == 0) {
            boolean started = InitManager.getInitStartedOf(this.initManager).get();
            int i1 = 28 / 0;
            if (started) {
                return;
            }
        } else if (InitManager.getInitStartedOf(this.initManager).get()) {
            return;
        }
        // With a null response the whole body is skipped and nothing is posted or submitted.
        if (this.adResponse != null) {
            InitManager baseAdQualityConfigOf = this.initManager;
            int i2 = InitManager.stateSeed + 97;
            InitManager.stateIndex = i2 % 128;
            if (i2 % 2 != 0) {
                baseAdQualityConfigOf.getPendingRequests();
                throw null;
            }
            // Duplicate guard: a text decoder that an earlier run queued as pending is not
            // processed again.
            if (baseAdQualityConfigOf.getPendingRequests().contains(this.textDecoder)) {
                return;
            }
            ConfigReader configOfIronSource = InitManager.getSessionOf(this.initManager);
            // Without a session nothing is posted, and neither the next task nor the bindings are
            // touched.
            if (configOfIronSource != null) {
                // Kind 7 message carries the session, the key and the response.
                EventMessage eventMessage = new EventMessage(7);
                eventMessage.session = configOfIronSource;
                eventMessage.key = this.key;
                eventMessage.response = this.adResponse;
                EventBus.post(eventMessage);
                // For a non-blocking response, the next task is submitted here, before the version
                // check, so it runs even if the version check later fails.
                if (!this.adResponse.isBlocking()) {
                    int i3 = counter = (seed + 21) % 128;
                    int i4 = i3 + 39;
                    seed = i4 % 128;
                    if (i4 % 2 == 0) {
                        EventBus.submit(this.nextTask);
                        throw null;
                    }
                    EventBus.submit(this.nextTask);
                }
                AdResponse2 getViostachedCodesOf = this.adResponse;
                InitManager.stateIndex = ((InitManager.stateSeed = (InitManager.stateIndex + 85) % 128) + 9) % 128;
                String getSdkVersionTo = getViostachedCodesOf.getMinSdkVersion();
                // 1 means the version is accepted, and a null minimum version counts as accepted.
                // If compareVersions returns a negative value, meaning the running SDK is older
                // than the minimum, the result becomes 0.
                int compareResult = 1;
                if (getSdkVersionTo != null) {
                    InitManager.stateSeed = (InitManager.stateIndex + 27) % 128;
                    if (ArgumentReader.compareVersions(IronSourceAdQuality.getSDKVersion(), getSdkVersionTo) < 0) {
                        compareResult = 0;
                    }
                }
                InitManager.stateIndex = (InitManager.stateSeed + 51) % 128;
                // On rejection, a kind-0 ResultCallback2 holding this task is posted, and the
                // bindings and status steps are skipped.
                if (compareResult == 0) {
                    ResultCallback2 resultCallback = new ResultCallback2(0);
                    resultCallback.task = this;
                    EventBus.post(resultCallback);
                    return;
                }
                String message = decryptD(
                        (char) (36745 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                        -1 - TextUtils.lastIndexOf("", '0', 0),
                        "",
                        "").intern();
                decryptD((char) (Color.alpha(0) + 5982),
                        (KeyEvent.getMaxKeyCode() >> 16) + 1554150461, "",
                        "").intern();
                long uptimeMillis = SystemClock.uptimeMillis();
                decryptD(
                        (char) (12647 - (uptimeMillis < 0 ? -1 : (uptimeMillis == (long) 0 ? 0 : 1))),
                        48 - AndroidCharacter.getMirror('0'),
                        "",
                        "").intern();
                if (this.flag) {
                    decryptD((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), View.resolveSizeAndState(0, 0, 0), "", "").intern();
                    counter = (seed + 27) % 128;
                } else {
                    decryptD((char) (-1 - TextUtils.indexOf("", '0', 0)),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 848038419, "", "").intern();
                }
                // Logs the first decoded string.
                ActionDispatcher.logDebug(message);
                BaseAdapter2 webBinderOf = this.baseAdapter;
                // A fresh map from createBindings replaces the old one, so the three puts below
                // rebuild it from scratch. Because Map.put is used, a key decoded twice would keep
                // only the later binding.
                webBinderOf.bindings = webBinderOf.createBindings();
                Map webBinderMapOf = this.baseAdapter.bindings;
                BaseAdapter2 firstAdapter = this.baseAdapter;
                String intern = BaseAdapter2.decode((char) (52997 + KeyEvent.normalizeMetaState(0)), View.resolveSizeAndState(0, 0, 0) + 531912803, "",
                        "").intern();
                // Each binding has its own kind (0, 1, 2) but all point to the same adapter.
                JsBinding webBinderTo = new JsBinding(0);
                webBinderTo.adapter = firstAdapter;
                webBinderMapOf.put(intern, webBinderTo);
                Map convertWebInfoToJsonOf = this.baseAdapter.bindings;
                BaseAdapter2 secondAdapter = this.baseAdapter;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                String intern2 = BaseAdapter2.decode((char) (48489 + (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1))),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) - 998073217, "",
                        "").intern();
                JsBinding secondBinding = new JsBinding(1);
                secondBinding.adapter = secondAdapter;
                convertWebInfoToJsonOf.put(intern2, secondBinding);
                Map thirdBindings = this.baseAdapter.bindings;
                BaseAdapter2 thirdAdapter = this.baseAdapter;
                Object intent = Integer.valueOf(16968 + (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                float volume = AudioTrack.getMinVolume();
                String intern3 = BaseAdapter2.decodeChars(volume > 0.0f ? 1 : (volume == 0.0f ? 0 : -1), 8 -
                        (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) ((Integer) intent).intValue()).intern();
                JsBinding thirdBinding = new JsBinding(2);
                thirdBinding.adapter = thirdAdapter;
                thirdBindings.put(intern3, thirdBinding);
                int i5 = BaseAdapter2.seed + 21;
                BaseAdapter2.counter = i5 % 128;
                if (i5 % 2 != 0) {
                    int i6 = 54 / 0;
                }
                // For a blocking response, the next task is submitted only now, after the bindings
                // exist.
                if (this.adResponse.isBlocking()) {
                    EventBus.submit(this.nextTask);
                    seed = (counter + 75) % 128;
                }
                // While the flags are suspended, neither the status announcement nor the pending
                // registration happens.
                if (!Flags.getInstance().isSuspended()) {
                    InitManager manager = this.initManager;
                    AdResponse2 forFormatOf = this.adResponse;
                    String str = this.tag;
                    InitManager.stateIndex = (InitManager.stateSeed + 79) % 128;
                    // The LOADING status is posted only when the manager has not started and has a
                    // session.
                    if (manager.initStarted.get()) {
                        InitManager.stateIndex = (InitManager.stateSeed + 89) % 128;
                    } else {
                        String format = forFormatOf.getFormat();
                        ConfigReader configOfIronSource2 = manager.session;
                        if (configOfIronSource2 != null) {
                            // Kind 8 message with LOADING status for the response's format,
                            // followed by a Request2 carrying the manager, the response, the
                            // format and the tag.
                            EventMessage statusMessage = new EventMessage(configOfIronSource2, format, AdFormatStatus.LOADING, 8);
                            EventBus.post(statusMessage);
                            String forFormatOf2 = format;
                            AdResponse2 getStatusForFormatOf = forFormatOf;
                            InitManager clientInfoOfIronSource = manager;
                            Request2 request = new Request2(clientInfoOfIronSource, getStatusForFormatOf, forFormatOf2, str);
                            EventBus.post(request);
                            InitManager.stateIndex = (InitManager.stateSeed + 63) % 128;
                        }
                    }
                    int i7 = InitManager.stateIndex + 45;
                    InitManager.stateSeed = i7 % 128;
                    if (i7 % 2 == 0) {
                        throw null;
                    }
                    InitManager clientInfoOfIronSource2 = this.initManager;
                    String format2 = this.adResponse.getFormat();
                    int i8 = InitManager.stateIndex + 89;
                    InitManager.stateSeed = i8 % 128;
                    if (i8 % 2 == 0) {
                        clientInfoOfIronSource2.isConnectorReady(format2);
                        throw null;
                    }
                    // When the connector for this format is not ready, the text decoder is added
                    // to the pending requests, so a later run with the same decoder stops at the
                    // duplicate guard.
                    if (!clientInfoOfIronSource2.isConnectorReady(format2)) {
                        InitManager forFormatOf4 = this.initManager;
                        int i9 = InitManager.stateSeed + 97;
                        InitManager.stateIndex = i9 % 128;
                        if (i9 % 2 != 0) {
                            forFormatOf4.getPendingRequests();
                            throw null;
                        }
                        forFormatOf4.getPendingRequests().add(this.textDecoder);
                        return;
                    }
                }
            }
        }
    }
}

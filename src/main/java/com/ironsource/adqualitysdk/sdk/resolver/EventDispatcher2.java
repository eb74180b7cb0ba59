/*
 * Runs one deferred request send for InitManager, taking its inputs from public fields that must
 * be set before run. run marks a start under a decoded tag through CipherBuffer, then passes
 * context, key, dispatch, items and callback to owner.sendRequests. If the send throws, it posts a
 * DispatchTask for the owner's session when one exists and stores the error text in the owner's
 * cache map under key. It then reports the failure through CipherBuffer.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;

public final class EventDispatcher2 extends FallbackLoader {
    /**
     * Request name, also used in the failure path to tag the DispatchTask and the report message.
     */
    public String dispatch;
    public Context context;
    /**
     * Key under which a description of any failure is stored in the owner's cache map.
     */
    public String key;
    public List items;
    public CallbackTask callback;
    /**
     * InitManager that performs the send and supplies the session and cache map used on failure.
     */
    public InitManager owner;

    // Decodes a string by xor-ing each char with its position times the key and a fixed mask
    public static String decryptString(int keyIndex, String input) {
        char[] cArr = (char[]) input.toCharArray();
        // The shared statics ActionDispatcher.keyIndex and charIndex hold the loop state, so the
        // lock on ActionDispatcher.hashLock keeps concurrent decodes apart.
        synchronized (ActionDispatcher.hashLock) {
            ActionDispatcher.keyIndex = keyIndex;
            char[] cArr2 = new char[cArr.length];
            ActionDispatcher.charIndex = 0;
            while (ActionDispatcher.charIndex < cArr.length) {
                // The mask is the key times the index, xored with a fixed 64-bit constant; the
                // cast keeps only its low 16 bits.
                cArr2[ActionDispatcher.charIndex] = (char) (cArr[ActionDispatcher.charIndex] ^ ((ActionDispatcher.keyIndex * ActionDispatcher.charIndex) ^ 0x6e6b9ffc1113ebb1L));
                ActionDispatcher.charIndex++;
            }
            return new String(cArr2);
        }
    }

    @Override
    public final void run() {
        InitManager initManager = this.owner;
        String tag = decryptString(53299 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern();
        decryptString(3670 - TextUtils.lastIndexOf("", '0', 0), "").intern();
        // dispatch is copied to a local before the try so that the catch block can use it.
        String str = this.dispatch;
        CipherBuffer.markStart(tag);
        try {
            Context context = this.context;
            String str2 = this.key;
            String str3 = this.dispatch;
            List list = this.items;
            CallbackTask callbackTask = this.callback;
            int i = InitManager.stateIndex + 73;
            InitManager.stateSeed = i % 128;
            if (i % 2 == 0) {
                initManager.sendRequests(context, str2, str3, list, callbackTask);
                throw null;
            }
            initManager.sendRequests(context, str2, str3, list, callbackTask);
            InitManager.stateIndex = (InitManager.stateSeed + 51) % 128;
        } catch (Throwable th) {
            FieldResolver sessionOf = InitManager.getSessionOf(initManager);
            // The DispatchTask, with NORMAL priority and the constant 6, is posted only when the
            // owner has a session.
            if (sessionOf != null) {
                TaskQueue.post(new DispatchTask(sessionOf, str, Priority.NORMAL, 6));
            }
            // The description of the throwable is stored as text under this request's key.
            InitManager.getCacheMapOf(initManager).put(this.key, CipherBuffer.describe(th).toString());
            CipherBuffer.reportFailure(decryptString(53299 - KeyEvent.keyCodeFromString(""), "").intern(),
                    new StringBuilder().append(decryptString(14592 - TextUtils.indexOf("", '0', 0, 0), "").intern()).append(str).toString(),
                    th, true, true, false);
        }
    }
}

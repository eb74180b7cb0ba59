package com.ironsource.adqualitysdk.sdk.resolver;

import android.content.IntentFilter;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.ArrayList;

/**
 * Handler taking an {@code AppLovinBroadcastManager}, a receiver and an
 * {@code IntentFilter}. After checking the argument types it always fails
 * with {@link IncompatibleClassChangeError}.
 */
public final class BroadcastRegistrar implements ApiCallHandler {

    /**
     * @param args actual arguments
     * @param ctx  unused
     * @return never returns normally
     */
    @Override
    public final Object invoke(ArrayList args, SecureStorage ctx) {
        AppLovinBroadcastManager manager = (AppLovinBroadcastManager) args.get(0);
        AppLovinBroadcastManager.Receiver broadcastReceiver = (AppLovinBroadcastManager.Receiver) args.get(1);
        IntentFilter broadcastFilter = (IntentFilter) args.get(2);
        int i = AppLovinClassMapper.prevCursor + 101;
        AppLovinClassMapper.cursor = i % 128;
        if (i % 2 != 0) {
            throw new IncompatibleClassChangeError();
        }
        throw new IncompatibleClassChangeError();
    }
}

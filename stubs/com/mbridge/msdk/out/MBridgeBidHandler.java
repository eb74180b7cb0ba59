// Stand-in for what the Mintegral (MBridge) SDK's bidding handlers share (not served
// here): a load keeps the bid token (blank: no fill) until the ad is shown in MBridge's common
// activity, the stand-in ad screen.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.activity.MBCommonActivity;

import io.cloudx.standin.StandInAdScreen;

public abstract class MBridgeBidHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int serial;

    private final Context context;
    protected final MBridgeIds ids;
    private String token;
    private String creativeId;

    protected MBridgeBidHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public boolean isBidReady() {
        return token != null;
    }

    public String getCreativeIdWithUnitId() {
        return creativeId == null ? null : ids.getUnitId() + "_" + creativeId;
    }

    public void loadFromBid(String bidToken) {
        MAIN.post(() -> {
            if (bidToken == null || bidToken.trim().isEmpty()) {
                loadFailed("no ads available");
            } else {
                token = bidToken;
                creativeId = "standin-" + (++serial);
                loaded();
            }
        });
    }

    public void showFromBid(Context showContext) {
        String shown = token;
        if (shown == null) {
            showFailed("no ads available can show");
            return;
        }
        token = null;
        StandInAdScreen.Companion.open(showContext != null ? showContext : context, MBCommonActivity.class,
                new StandInAdScreen.Shown(shown, () -> {
                    shown();
                    return kotlin.Unit.INSTANCE;
                }, () -> {
                    closed(new RewardInfo(true, "", ""));
                    return kotlin.Unit.INSTANCE;
                }));
    }

    protected abstract void loaded();

    protected abstract void loadFailed(String message);

    protected abstract void shown();

    protected abstract void showFailed(String message);

    protected abstract void closed(RewardInfo rewardInfo);
}

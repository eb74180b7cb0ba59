package com.ironsource.adqualitysdk.sdk.resolver;
import com.bytedance.sdk.openadsdk.R$id;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;

public final class ActivityClassResolver extends BaseAdapter2 {
    public static int InsertAdImgId;
    public static int ScarEvent = 1;
    public static final char[] encodedChars;
    public static final long decodeKey;

    static {
        char[] chars = new char[5671];
        com.google.android.gms.internal.consent_sdk.a.j("",
                "ISO-8859-1", chars, 0, 5671);
        encodedChars = chars;
        decodeKey = -7446498602172675072L;
    }

    public static String getAppId(TTAdConfig config) {
        int counter = InsertAdImgId + 93;
        ScarEvent = counter % 128;
        int parity = counter % 2;
        String appId = config.getAppId();
        if (parity == 0) {
            int unused = 46 / 0;
        }
        return appId;
    }

    public static int getInsertAdImgId() {
        ScarEvent = (InsertAdImgId + 111) % 128;
        int insertAdImgId = R$id.tt_insert_ad_img;
        InsertAdImgId = (ScarEvent + 83) % 128;
        return insertAdImgId;
    }

    public static String getData(TTAdConfig config) {
        InsertAdImgId = (ScarEvent + 11) % 128;
        String data = config.getData();
        InsertAdImgId = (ScarEvent + 17) % 128;
        return data;
    }

    public static void setExpressInteractionListener(BannerExpressView view, PAGBannerAdWrapperListener listener) {
        ScarEvent = (InsertAdImgId + 109) % 128;
        view.setExpressInteractionListener(listener);
        int counter = InsertAdImgId + 105;
        ScarEvent = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    // Decodes a string of the given length from the shared encoded table, starting at the given offset
    public static String decodeString(int offset, int length, char mask) {
        synchronized (DecodeState2.lock) {
            char[] chars = new char[length];
            DecodeState2.index = 0;
            while (true) {
                int index = DecodeState2.index;
                if (index >= length) {
                    return new String(chars);
                }
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                index++;
                DecodeState2.index = index;
            }
        }
    }
}

package com.ironsource.adqualitysdk.sdk.resolver;

import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.ArrayList;

/**
 * <p>
 *     {@link ApiCallHandler} returning the
 *     {@link PlacementsHandler} of a {@link MediationManager}.
 * </p>
 */
public final class PlacementsHandlerExtractor implements ApiCallHandler {

    /**
     * <p>
     *     Object holding given Placements.
     * </p>
     *
     * @param args actual arguments
     * @param ctx  unused
     * @return - {@link PlacementsHandler}
     */
    @Override
    public final Object invoke(ArrayList args, SecureStorage ctx) {
        MediationManager manager = (MediationManager) args.get(0);
        int i = ImpressionDataMapper.prevIndex + 35;
        ImpressionDataMapper.index = i % 128;
        if (i % 2 == 0) {
            ImpressionDataMapper.toHandler(manager);
            throw null;
        }
        PlacementsHandler handler = ImpressionDataMapper.toHandler(manager);
        int i2 = ImpressionDataMapper.index + 49;
        ImpressionDataMapper.prevIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return handler;
    }
}

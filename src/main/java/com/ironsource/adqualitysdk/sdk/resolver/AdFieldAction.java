/*
 * Reads one value out of an ad object from another ad SDK, choosing the value by the integer given
 * at construction, and returns it through the ApiCallHandler interface. The invoke method casts
 * the first list element to the SDK type the chosen case expects, reads a getter, a field or a
 * helper result, and returns it as Object; one case registers a listener instead. Several cases
 * return the type another case takes, so VAST data can be walked one call at a time, for example
 * parsing result to scenario to companion to resource data to static resource to URI. Around each
 * read the code advances static counters held in HyBidClassLoader, PresageAdapter or
 * SdkClassRegistry, each stored as a remainder modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAdBase;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface;
import com.smaato.sdk.video.ad.VastParsingResult;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VastCompanionScenario;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;
import com.smaato.sdk.video.vast.model.VastScenarioResourceData;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;
import java.util.List;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.AdData;
import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class AdFieldAction implements ApiCallHandler {

    /**
     * Selector for the switch in invoke: 0 to 28 each pick a specific read, and any other value,
     * negatives included, falls to the companion click-through read.
     */
    public final int action;

    public AdFieldAction(int action) {
        this.action = action;
    }

    /**
     * Expects arrayList to hold the source object at index 0, plus a String at index 1 for
     * selector 0 and an EventListener at index 1 for selector 24; a wrong element type raises
     * ClassCastException, and an empty list raises IndexOutOfBoundsException except for selectors
     * 4 and 13, which never read the list.
     */
    @Override
    public final Object invoke(ArrayList arrayList, SecureStorage eventSession) {
        switch (action) {
            case 0:
                // Selector 0 resolves an asset URL from a HyBid Ad and the String key in the
                // second slot, leaving the lookup to HyBidClassLoader.assetUrlOf.
                Ad ad = (Ad) arrayList.get(0);
                String adArgument = (String) arrayList.get(1);
                // Counter step: with nextState at 10, i is 79, state becomes 79 and the odd sum
                // lets the lookup below run; the following step then stores 88 in nextState.
                int i = HyBidClassLoader.nextState + 69;
                HyBidClassLoader.state = i % 128;
                if (i % 2 == 0) {
                    HyBidClassLoader.assetUrlOf(ad, adArgument);
                    throw null;
                }
                String assetUrl = HyBidClassLoader.assetUrlOf(ad, adArgument);
                int i1 = HyBidClassLoader.state + 9;
                HyBidClassLoader.nextState = i1 % 128;
                if (i1 % 2 != 0) {
                    throw null;
                }
                return assetUrl;
            case 1:
                // Selector 1 returns the URL string held by a HyBid AdData.
                AdData adData = (AdData) arrayList.get(0);
                // Both sums start from the same nextState, so i2 and i3 differ by 102 and always
                // share parity.
                int i2 = HyBidClassLoader.nextState + 15;
                HyBidClassLoader.state = i2 % 128;
                int i3 = HyBidClassLoader.nextState + 117;
                HyBidClassLoader.state = i3 % 128;
                if (i3 % 2 == 0) {
                    adData.getURL();
                    throw null;
                }
                String url = adData.getURL();
                if (i2 % 2 == 0) {
                    int i4 = 89 / 0;
                }
                HyBidClassLoader.state = (HyBidClassLoader.nextState + 105) % 128;
                return url;
            case 2:
                // Selector 2 returns the string HyBidClassLoader.adParamsOf derives from the VPAID
                // AdParams; i6 takes its parity from the counter step before that call.
                AdParams adParams = (AdParams) arrayList.get(0);
                int i5 = HyBidClassLoader.nextState + 125;
                HyBidClassLoader.state = i5 % 128;
                int i6 = i5 % 2;
                String paramsValue = HyBidClassLoader.adParamsOf(adParams);
                if (i6 == 0) {
                    int i7 = 63 / 0;
                }
                HyBidClassLoader.nextState = (HyBidClassLoader.state + 75) % 128;
                return paramsValue;
            case 3:
                // Selector 3 returns the id of the VPAID AdParams.
                AdParams adParams2 = (AdParams) arrayList.get(0);
                // Both sums start from nextState, so i8 and i9 differ by 28 and share parity.
                int i8 = HyBidClassLoader.nextState + 75;
                HyBidClassLoader.state = i8 % 128;
                int i9 = HyBidClassLoader.nextState + 47;
                HyBidClassLoader.state = i9 % 128;
                if (i9 % 2 == 0) {
                    adParams2.getId();
                    throw null;
                }
                String id = adParams2.getId();
                if (i8 % 2 == 0) {
                    int i10 = 8 / 0;
                }
                HyBidClassLoader.state = (HyBidClassLoader.nextState + 85) % 128;
                return id;
            case 4:
                // Selector 4 ignores the argument list and returns what
                // PresageAdapter.getPresageInstance supplies; only the PresageAdapter counters
                // move here.
                int i11 = PresageAdapter.rotationCounter + 9;
                PresageAdapter.rotationIndex = i11 % 128;
                if (i11 % 2 != 0) {
                    PresageAdapter.getPresageInstance();
                    throw null;
                }
                return PresageAdapter.getPresageInstance();
            case 5:
                // Selector 5 returns the click-tracking URL list of a Smaato AdResponse; from here
                // on every case advances the SdkClassRegistry counters instead.
                AdResponse clickResponse = (AdResponse) arrayList.get(0);
                int i12 = SdkClassRegistry.rotationSeed + 3;
                SdkClassRegistry.rotationIndex = i12 % 128;
                if (i12 % 2 != 0) {
                    clickResponse.getClickTrackingUrls();
                    throw null;
                }
                List<String> clickTrackingUrls = clickResponse.getClickTrackingUrls();
                int i13 = SdkClassRegistry.rotationIndex + 59;
                SdkClassRegistry.rotationSeed = i13 % 128;
                if ((i13 % 2 == 0 ? '3' : 17) != 17) {
                    throw null;
                }
                return clickTrackingUrls;
            case 6:
                // Selector 6 returns the rich-media content string of the AdResponse.
                AdResponse adResponse = (AdResponse) arrayList.get(0);
                // With rotationSeed 1, rotationIndex becomes 116 and rotationSeed 11; after the
                // read the seed becomes 31, then (116 + 13) % 128 = 1.
                int i14 = (SdkClassRegistry.rotationSeed + 115) % 128;
                SdkClassRegistry.rotationIndex = i14;
                int i15 = i14 + 23;
                SdkClassRegistry.rotationSeed = i15 % 128;
                if ((i15 % 2 == 0 ? 'Z' : 11) != 11) {
                    adResponse.getRichMediaContent();
                    throw null;
                }
                String richMediaContent = adResponse.getRichMediaContent();
                int i16 = SdkClassRegistry.rotationIndex;
                int i17 = i16 + 43;
                SdkClassRegistry.rotationSeed = i17 % 128;
                if (i17 % 2 == 0) {
                    int i18 = 64 / 0;
                }
                i16 += 13;
                SdkClassRegistry.rotationSeed = i16 % 128;
                return richMediaContent;
            case 7:
                // Selector 7 returns the impression-tracking URL list of the AdResponse.
                AdResponse adResponse2 = (AdResponse) arrayList.get(0);
                // With rotationIndex 10, the seed becomes 99 and the index 44, then the index is
                // reset to (99 + 97) % 128 = 68 after the read.
                int i19 = SdkClassRegistry.rotationIndex + 89;
                int i20 = i19 % 128;
                SdkClassRegistry.rotationSeed = i20;
                i20 += 73;
                SdkClassRegistry.rotationIndex = i20 % 128;
                List<String> impressionTrackingUrls = adResponse2.getImpressionTrackingUrls();
                SdkClassRegistry.rotationIndex = (SdkClassRegistry.rotationSeed + 97) % 128;
                if (i19 % 2 == 0) {
                    int i21 = 1 / 0;
                }
                return impressionTrackingUrls;
            case 8:
                // Selector 8 returns the VAST object the AdResponse carries, passed back as a
                // plain Object.
                AdResponse adResponse3 = (AdResponse) arrayList.get(0);
                int i22 = SdkClassRegistry.rotationIndex + 97;
                SdkClassRegistry.rotationSeed = i22 % 128;
                int i23 = SdkClassRegistry.rotationIndex + 27;
                SdkClassRegistry.rotationSeed = i23 % 128;
                // Both sums start from rotationIndex and differ by 70, so i22 and i23 share
                // parity.
                if (i22 % 2 == 0 || i23 % 2 == 0) {
                    adResponse3.getVastObject();
                    throw null;
                }
                return adResponse3.getVastObject();
            case 9:
                // Selector 9 reads the vastCompanionScenario field of a VastScenario, the input
                // type of selector 10 and of the default case.
                VastScenario vastScenario = (VastScenario) arrayList.get(0);
                int i24 = (SdkClassRegistry.rotationSeed + 107) % 128;
                SdkClassRegistry.rotationIndex = i24;
                int i25 = i24 + 107;
                SdkClassRegistry.rotationSeed = i25 % 128;
                VastCompanionScenario companionScenario = vastScenario.vastCompanionScenario;
                if (i25 % 2 == 0) {
                    throw null;
                }
                i24 += 71;
                SdkClassRegistry.rotationSeed = i24 % 128;
                return companionScenario;
            case 10:
                // Selector 10 reads the companion's resourceData, which selector 11 takes.
                VastCompanionScenario vastCompanionScenario = (VastCompanionScenario) arrayList.get(0);
                int i26 = (SdkClassRegistry.rotationSeed + 19) % 128;
                SdkClassRegistry.rotationIndex = i26;
                VastScenarioResourceData vastScenarioResourceData = vastCompanionScenario.resourceData;
                int i27 = i26 + 21;
                int i28 = i27 % 128;
                SdkClassRegistry.rotationSeed = i28;
                if (i27 % 2 == 0) {
                    int i29 = 40 / 0;
                }
                i28 += 13;
                SdkClassRegistry.rotationIndex = i28 % 128;
                if (i28 % 2 != 0) {
                    throw null;
                }
                return vastScenarioResourceData;
            case 11:
                // Selector 11 reads staticResources from the resource data; selector 14 turns the
                // resulting StaticResource into its URI string.
                VastScenarioResourceData resourceData = (VastScenarioResourceData) arrayList.get(0);
                int i30 = SdkClassRegistry.rotationIndex + 43;
                SdkClassRegistry.rotationSeed = i30 % 128;
                // rotationIndex is read once into i31, so all three seed writes start from it:
                // with index 0 the seed goes 43, 83, then 17.
                int i31 = SdkClassRegistry.rotationIndex;
                SdkClassRegistry.rotationSeed = (i31 + 83) % 128;
                StaticResource staticResources = resourceData.staticResources;
                SdkClassRegistry.rotationSeed = (i31 + 17) % 128;
                if (i30 % 2 == 0) {
                    throw null;
                }
                return staticResources;
            case 12:
                // Selector 12 returns the vastScenario of a VastParsingResult, the input type of
                // selectors 9 and 17.
                VastParsingResult vastParsingResult = (VastParsingResult) arrayList.get(0);
                int i32 = SdkClassRegistry.rotationSeed + 37;
                SdkClassRegistry.rotationIndex = i32 % 128;
                int i33 = SdkClassRegistry.rotationSeed + 15;
                SdkClassRegistry.rotationIndex = i33 % 128;
                VastScenario parsedScenario = vastParsingResult.vastScenario;
                if (i33 % 2 != 0) {
                    int i34 = 75 / 0;
                }
                if (i32 % 2 != 0) {
                    throw null;
                }
                return parsedScenario;
            case 13:
                // Selector 13 ignores the list and returns SmaatoSdk's publisher id; starting from
                // rotationSeed 0 the counters end at index 5, seed 40, then index 31.
                SdkClassRegistry.rotationIndex = (SdkClassRegistry.rotationSeed + 5) % 128;
                SdkClassRegistry.rotationSeed = (SdkClassRegistry.rotationIndex + 35) % 128;
                String publisherId = SmaatoSdk.getPublisherId();
                SdkClassRegistry.rotationIndex = (SdkClassRegistry.rotationSeed + 119) % 128;
                return publisherId;
            case 14:
                // Selector 14 returns the URI string SdkClassRegistry.resourceUriOf gives for a
                // StaticResource.
                StaticResource staticResource = (StaticResource) arrayList.get(0);
                int i35 = SdkClassRegistry.rotationSeed + 73;
                SdkClassRegistry.rotationIndex = i35 % 128;
                if (i35 % 2 != 0) {
                    SdkClassRegistry.resourceUriOf(staticResource);
                    throw null;
                }
                String resourceUri = SdkClassRegistry.resourceUriOf(staticResource);
                int i36 = SdkClassRegistry.rotationSeed + 83;
                SdkClassRegistry.rotationIndex = i36 % 128;
                if (i36 % 2 != 0) {
                    throw null;
                }
                return resourceUri;
            case 15:
                // Selector 15 returns the id SdkClassRegistry.creativeDataIdOf reads from creative
                // data, the type selector 16 produces.
                VastScenarioCreativeData vastScenarioCreativeData = (VastScenarioCreativeData) arrayList.get(0);
                int i37 = SdkClassRegistry.rotationSeed + 5;
                SdkClassRegistry.rotationIndex = i37 % 128;
                int i38 = i37 % 2;
                String creativeDataId = SdkClassRegistry.creativeDataIdOf(vastScenarioCreativeData);
                if (i38 != 0) {
                    int i39 = 35 / 0;
                }
                int i40 = SdkClassRegistry.rotationSeed + 47;
                SdkClassRegistry.rotationIndex = i40 % 128;
                if (i40 % 2 != 0) {
                    throw null;
                }
                return creativeDataId;
            case 16:
                // Selector 16 maps a VastMediaFileScenario to its VastScenarioCreativeData through
                // SdkClassRegistry.vastCreativeDataOf.
                VastMediaFileScenario mediaFileScenario = (VastMediaFileScenario) arrayList.get(0);
                int i41 = SdkClassRegistry.rotationIndex + 63;
                SdkClassRegistry.rotationSeed = i41 % 128;
                int i42 = i41 % 2;
                VastScenarioCreativeData creativeData = SdkClassRegistry.vastCreativeDataOf(mediaFileScenario);
                if (i42 == 0) {
                    int i43 = 38 / 0;
                }
                return creativeData;
            case 17:
                // Selector 17 reads the media-file scenario of a VastScenario, which selectors 16
                // and 21 take.
                VastScenario vastScenario2 = (VastScenario) arrayList.get(0);
                int i44 = SdkClassRegistry.rotationSeed + 91;
                SdkClassRegistry.rotationIndex = i44 % 128;
                int i45 = SdkClassRegistry.rotationSeed + 19;
                SdkClassRegistry.rotationIndex = i45 % 128;
                VastMediaFileScenario scenarioMediaFile = vastScenario2.vastMediaFileScenario;
                if (i45 % 2 != 0) {
                    int i46 = 51 / 0;
                }
                if (i44 % 2 != 0) {
                    throw null;
                }
                int i47 = SdkClassRegistry.rotationSeed + 107;
                SdkClassRegistry.rotationIndex = i47 % 128;
                if (i47 % 2 != 0) {
                    int i48 = 18 / 0;
                }
                return scenarioMediaFile;
            case 18:
                // Selector 18 reads the adId field of creative data directly, where selector 15
                // goes through a helper; from rotationSeed 0 the counters pass through index 67,
                // seed 122, seed 72 and index 85.
                VastScenarioCreativeData vastScenarioCreativeData3 = (VastScenarioCreativeData) arrayList.get(0);
                int i49 = (SdkClassRegistry.rotationSeed + 67) % 128;
                SdkClassRegistry.rotationIndex = i49;
                SdkClassRegistry.rotationSeed = (i49 + 55) % 128;
                String adId = vastScenarioCreativeData3.adId;
                SdkClassRegistry.rotationSeed = (i49 + 5) % 128;
                SdkClassRegistry.rotationIndex = (SdkClassRegistry.rotationSeed + 13) % 128;
                return adId;
            case 19:
                // Selector 19 returns the click-tracking beacons of a VideoClicks; each VastBeacon
                // can be handed to selector 20 for its URI.
                VideoClicks videoClicks = (VideoClicks) arrayList.get(0);
                int i50 = SdkClassRegistry.rotationSeed + 107;
                SdkClassRegistry.rotationIndex = i50 % 128;
                int i51 = SdkClassRegistry.rotationSeed + 17;
                SdkClassRegistry.rotationIndex = i51 % 128;
                List<VastBeacon> clickTrackings = videoClicks.clickTrackings;
                if (i51 % 2 != 0) {
                    throw null;
                }
                if (i50 % 2 != 0) {
                    int i52 = 12 / 0;
                }
                return clickTrackings;
            case 20:
                // Selector 20 returns the uri field of a single VastBeacon.
                VastBeacon vastBeacon = (VastBeacon) arrayList.get(0);
                int i53 = SdkClassRegistry.rotationSeed + 35;
                SdkClassRegistry.rotationIndex = i53 % 128;
                String beaconUri = vastBeacon.uri;
                if ((i53 % 2 != 0 ? '%' : 11) != 11) {
                    throw null;
                }
                SdkClassRegistry.rotationSeed = (SdkClassRegistry.rotationIndex + 123) % 128;
                return beaconUri;
            case 21:
                // Selector 21 reads videoClicks from a media-file scenario, the input type of
                // selectors 19 and 23.
                VastMediaFileScenario vastMediaFileScenario = (VastMediaFileScenario) arrayList.get(0);
                int i54 = SdkClassRegistry.rotationIndex + 47;
                SdkClassRegistry.rotationSeed = i54 % 128;
                int i55 = SdkClassRegistry.rotationIndex + 7;
                SdkClassRegistry.rotationSeed = i55 % 128;
                VideoClicks scenarioClicks = vastMediaFileScenario.videoClicks;
                // Both sums start from rotationIndex and differ by 40, so i54 and i55 share
                // parity.
                if (i54 % 2 == 0 || i55 % 2 == 0) {
                    throw null;
                }
                SdkClassRegistry.rotationSeed = (SdkClassRegistry.rotationIndex + 75) % 128;
                return scenarioClicks;
            case 22:
                // Selector 22 returns the ad space id of a Smaato BannerView.
                BannerView bannerView = (BannerView) arrayList.get(0);
                SdkClassRegistry.rotationSeed = (SdkClassRegistry.rotationIndex + 15) % 128;
                SdkClassRegistry.rotationIndex = (SdkClassRegistry.rotationSeed + 55) % 128;
                String adSpaceId = bannerView.getAdSpaceId();
                // i56 keeps rotationIndex as set before the read, so with index 0 the seed is
                // written as 109 and then 13.
                int i56 = SdkClassRegistry.rotationIndex;
                int i57 = i56 + 109;
                SdkClassRegistry.rotationSeed = i57 % 128;
                if (i57 % 2 == 0) {
                    throw null;
                }
                i56 += 13;
                SdkClassRegistry.rotationSeed = i56 % 128;
                if (i56 % 2 == 0) {
                    throw null;
                }
                return adSpaceId;
            case 23:
                // Selector 23 returns the clickThrough beacon of a VideoClicks, one VastBeacon
                // rather than a list.
                VideoClicks videoClicks3 = (VideoClicks) arrayList.get(0);
                int i58 = (SdkClassRegistry.rotationIndex + 115) % 128;
                SdkClassRegistry.rotationSeed = i58;
                VastBeacon clickThrough = videoClicks3.clickThrough;
                int i59 = i58 + 95;
                int i60 = i59 % 128;
                SdkClassRegistry.rotationIndex = i60;
                if (i59 % 2 != 0) {
                    throw null;
                }
                i60 += 69;
                SdkClassRegistry.rotationSeed = i60 % 128;
                return clickThrough;
            case 24:
                // Selector 24 returns no field: it hands the interstitial notifications object and
                // the EventListener from the second slot to
                // SdkClassRegistry.setInterstitialEventListener and returns null.
                EventListenerNotificationsInterface notifications = (EventListenerNotificationsInterface) arrayList.get(0);
                EventListener eventListener = (EventListener) arrayList.get(1);
                int i61 = SdkClassRegistry.rotationSeed + 123;
                SdkClassRegistry.rotationIndex = i61 % 128;
                int i62 = i61 % 2;
                SdkClassRegistry.setInterstitialEventListener(notifications, eventListener);
                if (i62 != 0) {
                    int i63 = 86 / 0;
                }
                return null;
            case 25:
                // Selector 25 returns the creative id of a BannerView.
                BannerView bannerView2 = (BannerView) arrayList.get(0);
                SdkClassRegistry.rotationIndex = (SdkClassRegistry.rotationSeed + 1) % 128;
                SdkClassRegistry.rotationSeed = (SdkClassRegistry.rotationIndex + 37) % 128;
                String creativeId = bannerView2.getCreativeId();
                int i64 = SdkClassRegistry.rotationIndex + 71;
                SdkClassRegistry.rotationSeed = i64 % 128;
                if (i64 % 2 == 0) {
                    throw null;
                }
                return creativeId;
            case 26:
                // Selector 26 returns the session id of an InterstitialAdBase.
                InterstitialAdBase sessionAdBase = (InterstitialAdBase) arrayList.get(0);
                SdkClassRegistry.rotationSeed = (SdkClassRegistry.rotationIndex + 3) % 128;
                String sessionId = sessionAdBase.getSessionId();
                int i65 = SdkClassRegistry.rotationIndex + 17;
                SdkClassRegistry.rotationSeed = i65 % 128;
                if (i65 % 2 == 0) {
                    throw null;
                }
                SdkClassRegistry.rotationIndex = (SdkClassRegistry.rotationSeed + 29) % 128;
                return sessionId;
            case 27:
                // Selector 27 returns the ad space id of an InterstitialAdBase; both branches
                // below repeat the same seed update and read.
                InterstitialAdBase interstitialAdBase = (InterstitialAdBase) arrayList.get(0);
                int i70 = SdkClassRegistry.rotationIndex + 25;
                SdkClassRegistry.rotationSeed = i70 % 128;
                if ((i70 % 2 == 0 ? '\\' : 6) != 6) {
                    SdkClassRegistry.rotationSeed = (SdkClassRegistry.rotationIndex + 7) % 128;
                    if ((SdkClassRegistry.rotationIndex + 7) % 128 % 2 == 0) {
                        interstitialAdBase.getAdSpaceId();
                        throw null;
                    }
                    String adSpaceId2 = interstitialAdBase.getAdSpaceId();
                    int i71 = 32 / 0;
                    return adSpaceId2;
                }
                SdkClassRegistry.rotationSeed = (SdkClassRegistry.rotationIndex + 7) % 128;
                if ((SdkClassRegistry.rotationIndex + 7) % 128 % 2 == 0) {
                    interstitialAdBase.getAdSpaceId();
                    throw null;
                }
                return interstitialAdBase.getAdSpaceId();
            case 28:
                // Selector 28 returns the creative id of an InterstitialAdBase without branching:
                // from rotationSeed 0 the counters go to index 43, seed 18, index 125, seed 112.
                InterstitialAdBase interstitialAdBase2 = (InterstitialAdBase) arrayList.get(0);
                SdkClassRegistry.rotationIndex = (SdkClassRegistry.rotationSeed + 43) % 128;
                SdkClassRegistry.rotationSeed = (SdkClassRegistry.rotationIndex + 103) % 128;
                String creativeId2 = interstitialAdBase2.getCreativeId();
                SdkClassRegistry.rotationIndex = (SdkClassRegistry.rotationSeed + 107) % 128;
                SdkClassRegistry.rotationSeed = (SdkClassRegistry.rotationIndex + 115) % 128;
                return creativeId2;
            default:
                // Any selector outside 0 to 28 lands here and returns the companion scenario's
                // click-through string, so a VastCompanionScenario must sit in the first slot.
                VastCompanionScenario vastCompanionScenario2 = (VastCompanionScenario) arrayList.get(0);
                SdkClassRegistry.rotationSeed = (SdkClassRegistry.rotationIndex + 37) % 128;
                int i75 = SdkClassRegistry.rotationSeed + 45;
                int i76 = i75 % 128;
                SdkClassRegistry.rotationIndex = i76;
                String companionClickThrough = vastCompanionScenario2.companionClickThrough;
                if (i75 % 2 != 0) {
                    throw null;
                }
                i76 += 21;
                SdkClassRegistry.rotationSeed = i76 % 128;
                if (i76 % 2 == 0) {
                    throw null;
                }
                return companionClickThrough;
        }
    }
}

/*
 * Acts as a zero-argument supplier whose invoke dispatches on the kind fixed at construction.
 * Kinds 0 to 5 and 19 to 28 defer to static calls in the consent, ping and ad adapter code, so
 * their results depend on that code. Kinds 6 to 18 yield fixed message strings about web view
 * callbacks and about MRAID or JavaScript command failures. Any value outside 0 to 28, negatives
 * included, falls to the default branch.
 */
package com.ixdatra.partners.extensions;

import com.ixdatra.ConsentDialog;
import com.ixdatra.ConsentLoader;
import com.ixdatra.ConsentRequirementsKt;
import com.ixdatra.ping.PingManager;

import io.bidmachine.iab.mraid.l;
import io.cloudx.adapter.googlewaterfall.prefetch.GooglePrefetchWorker;
import io.cloudx.adapter.googlewaterfall.prefetch.PlacementController;
import io.cloudx.adapter.inmobi.InMobiCloudXNativeAd;
import io.cloudx.adapter.meta.MetaCloudXNativeAd;
import io.cloudx.adapter.renlarix.RenlaRixCloudXNativeAd;
import io.cloudx.sdk.internal.AdNetwork;
import io.cloudx.sdk.internal.CXSdk;
import io.cloudx.sdk.internal.ads.AuctionCoordinator;
import io.cloudx.sdk.internal.ads.banner.NativeBannerBridge;
import io.cloudx.sdk.internal.arbiter.CXArbiterCoordinator;
import io.cloudx.sdk.internal.bid.BidSignalsProvider;

import com.garlano.ituner.preference.MultiWebViewClient;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class PartnerSupplier implements Function0 {
   /**
    * Set once in the constructor and final, so one instance always supplies the same kind of
    * value.
    */
   public final int kind;

   public PartnerSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Each branch assigns result and breaks, so exactly one supplier runs per call. For example,
      // kind 12 makes no static call and returns the url message.
      switch(this.kind) {
      case 0:
         result = PartnerAdapterKt.b();
         break;
      case 1:
         result = PingManager.getDefaultScope();
         break;
      case 2:
         result = ConsentDialog.getMainScope();
         break;
      case 3:
         result = ConsentLoader.getMainScope();
         break;
      case 4:
         result = ConsentRequirementsKt.getDataCollectionMessage();
         break;
      case 5:
         result = ConsentRequirementsKt.getConsentRequiredMessage();
         break;
      case 6:
         // The value read here is not used.
         CopyOnWriteArrayList bridgeList = io.bidmachine.iab.bridge.a.a;
         // This is the same text as kind 10, so callers cannot tell these two kinds apart by the
         // returned string.
         result = "handleJsCommand not found";
         break;
      case 7:
         // The value read here is not used.
         int mraidValue = l.t;
         result = "Callback - can't parse privacy sheet";
         break;
      // Kinds 8 to 15 return string literals and read no other state.
      case 8:
         result = "Callback - onClose";
         break;
      case 9:
         result = "Callback - onLoaded";
         break;
      case 10:
         result = "handleJsCommand not found";
         break;
      case 11:
         result = "Can't open url because webView wasn't clicked";
         break;
      case 12:
         result = "url is null or empty";
         break;
      case 13:
         result = "mraid.resize is not supported";
         break;
      case 14:
         result = "data is null or empty";
         break;
      case 15:
         result = "data must be base64 encoded json";
         break;
      case 16:
         // The value read here is not used.
         int finishedKind = MultiWebViewClient.KIND_DEFAULT;
         result = "onPageFinished";
         break;
      case 17:
         // The value read here is not used.
         int goneKind = MultiWebViewClient.KIND_DEFAULT;
         result = "onRenderProcessGone";
         break;
      case 18:
         // The value read here is not used.
         int startedKind = MultiWebViewClient.KIND_DEFAULT;
         result = "onPageStarted";
         break;
      // From here on each kind returns whatever the named adapter or SDK class produces, with no
      // null check or cast applied.
      case 19:
         result = GooglePrefetchWorker.a();
         break;
      case 20:
         result = PlacementController.a();
         break;
      case 21:
         result = InMobiCloudXNativeAd.a();
         break;
      case 22:
         result = MetaCloudXNativeAd.a();
         break;
      case 23:
         result = RenlaRixCloudXNativeAd.a();
         break;
      case 24:
         result = AdNetwork.a();
         break;
      case 25:
         result = CXSdk.b();
         break;
      case 26:
         result = AuctionCoordinator.a();
         break;
      case 27:
         result = NativeBannerBridge.b();
         break;
      case 28:
         result = CXArbiterCoordinator.a();
         break;
      // Reached for kind 29 and for any unexpected value, so an out-of-range kind yields the bid
      // signals result instead of failing.
      default:
         result = BidSignalsProvider.a();
      }

      return result;
   }
}

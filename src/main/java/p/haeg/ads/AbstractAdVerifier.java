/*
 * Verifies a mediated ad by joining three collaborators: an ad bridge that exposes the ad's data,
 * a session that acts on the ad and its web view, and a verification engine that reports back
 * through the callback listener. The constructor builds the engine and, for full-screen formats
 * only, the event listeners. onVerificationReady then binds the ad and creates the session. After
 * that, onAdLoaded or onAdReady passes the ad's VAST XML to applyVastResults, which checks the
 * content and each VAST against the checker, records block and report reasons, and informs the
 * session and the reporter. What it finds stays in blockingItem, reportingItem and the URL fields
 * until release clears them.
 */
package p.haeg.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.adapter.VerificationStatus;
import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.engine.AdResult;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.AdStateResult;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

@SuppressWarnings("unchecked")
public abstract class AbstractAdVerifier extends ClassHandler28 {

  public final boolean useWebViewSession;
  public AdSession2 session;
  public final AdContainer2 verificationEngine;
  public AdFormat adFormat;

  public AdChecker adContext;
  public AdResult adResult;
  public EventBusListener<Long> durationLimitEvent;
  public EventBusListener<ClickThresholdData.ClickThresholdItem> clickThresholdEvent;
  public AdHolder adBridge;

  /**
   * These hold the last check results whose action was block or report. The callback's
   * hasBlockingResult and hasReportingResult only test them for null, and a non-null blockingItem
   * makes applyVastResults return at once.
   */
  public AdCheckResult blockingItem = null;
  public AdCheckResult reportingItem = null;

  /**
   * evaluateBlockingItem fills these only while they are empty, so the first non-empty URL found
   * wins and is kept until release.
   */
  @Nullable
  public String primaryUrl = null;
  @Nullable
  public String secondaryUrl = null;

  public abstract void bindAd(Object ad, MediatorExtraData mediatorExtraData);

  public AbstractAdVerifier(@NonNull AdNetworkParams adNetworkParams, @NonNull AdFeatureManager adFeatureManager, boolean useWebViewSession) {
    super(adNetworkParams, adFeatureManager);
    this.useWebViewSession = useWebViewSession;
    adFormat = adFeatureManager.getAdData().getAdFormat();
    initFullScreenEvents();
    adContext = new AdChecker();
    // callback is an instance field initializer, and these run after super() but before this body,
    // so the engine gets a non-null listener even though the field is declared further down.
    verificationEngine = new AdContainer2(callback, adFormat, adNetworkParams.getMediationInfo().getMediationSdk(), adNetworkParams.getAdContentSource() != null ? adNetworkParams.getAdContentSource().getContent() : null, adContext, false);
    adResult = new AdResult(AdStateResult.UNKNOWN);
  }

  @Override
  public void onActivityAttached(@Nullable Activity activity) {
    // Like every bridge call in this class, this dereferences adBridge, which this class never
    // assigns, so it must be set before this runs.
    adBridge.setActivity(activity);
    super.onActivityAttached(activity);
  }

  @Override
  public AdSdk getAdSdk() {
    return adBridge.getAdSdk();
  }

  @Override
  public void startTracking() {
    adBridge.startTracking();
  }

  @Override
  public VerificationStatus getVerificationStatus() {
    // This status is fixed; nothing in this class changes it.
    return VerificationStatus.WAIT_FOR_DIAGNOSING;
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onAdClosed() {
    super.onAdClosed();
  }

  @Override
  public void onAdLoaded(@Nullable Object ad) {
    super.onAdLoaded(ad);
    // session is dereferenced here, so onVerificationReady has to run before the ad loads.
    if (useWebViewSession)
      session.startWebViewSession();
    verificationEngine.startVerification();
    adBridge.onAdLoaded(ad);
    // A non-null reason means a missing VAST is reported as not verified instead of being parsed.
    processVastContent(ad, adBridge.getVastXml(), DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY);
  }

  @Override
  public void onAdClicked() {
    session.onAdClicked();
  }

  public final void initFullScreenEvents() {
    registerDurationLimit();
    registerClickThreshold();
  }

  public final void registerClickThreshold() {
    // Only full-screen formats register a listener; for other formats both listener fields stay
    // null.
    if (adFormat.isFullScreenFormat()) {
      clickThresholdEvent = new EventBusListener<>(EventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD, new AdEventCallback(this, 0));
      getEventBus().register(clickThresholdEvent);
    }
  }

  public final void registerDurationLimit() {
    if (adFormat.isFullScreenFormat()) {
      durationLimitEvent = new EventBusListener<>(EventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION, new AdEventCallback(this, 1));
      getEventBus().register(durationLimitEvent);
    }
  }

  public final AdBlockListener callback = new AdBlockListener() {

    @Override
    public void onAdBlocked(@NonNull WeakReference<WebView> webViewWeakReference, @NonNull Set<AdBlockReason> blockReasons, @Nullable String primaryUrl, @Nullable String secondaryUrl) {
      // Reads the field once into a local, so the null check and the call see the same session.
      AdViewController2 adSession = session;
      if (adSession != null) {
        adSession.onBlocked();
      }
      AbstractAdVerifier.this.notifyAdBlocked();
      // Posts the reasons as an array, then reports them with an empty report set. The WebView
      // goes in the ad position, and reportBlockReasons passes it to getCreativeId.
      getEventBus().post(EventType.ON_AD_BLOCKED, blockReasons.toArray(new AdBlockReason[blockReasons.size()]));
      reportBlockReasons(webViewWeakReference.get(), blockReasons, new HashSet<>(), primaryUrl, secondaryUrl);
    }

    @Override
    public void onAdReasonsFound(@NonNull WeakReference<WebView> webViewWeakReference, @NonNull Set<AdBlockReason> blockReasons, @NonNull Set<AdBlockReason> reportReasons, @Nullable String primaryUrl, @Nullable String secondaryUrl) {
      reportBlockReasons(webViewWeakReference.get(), blockReasons, reportReasons, primaryUrl, secondaryUrl);
    }

    @Override
    public boolean hasBlockingResult() {
      return blockingItem != null;
    }

    @Override
    public boolean hasReportingResult() {
      return reportingItem != null;
    }

    @Override
    public void onBlockRequested() {
      AbstractAdVerifier.this.markAdBlocked();
    }

    @Override
    public void onVideoAdDetected() {
      // The flag lets the first detection post ON_AD_TYPE_EXTRACTED with VIDEO; later detections
      // return once it is set.
      if (AbstractAdVerifier.this.getAdTypeExtracted().get()) {
        return;
      }
      AbstractAdVerifier.this.getAdTypeExtracted().set(true);
      getEventBus().post(EventType.ON_AD_TYPE_EXTRACTED, AdState.VIDEO);
    }
  };

  public void onVerificationReady(Object ad, @NonNull MediatorExtraData mediatorExtras, AdParamsEnricher adConfig3) {
    // bindAd runs first, because initSession and createVerificationContext both read adBridge.
    bindAd(ad, mediatorExtras);
    initSession(mediatorExtras.getAdUnitId(), adConfig3);
  }

  @Override
  public AdResult getAdResult() {
    // Merges the local result, which applyVastResults updates, with the engine's result.
    return adResult.merge(verificationEngine.getAdResult());
  }

  public final void initSession(@NonNull String usedSdkVersion, AdParamsEnricher adDescriptionData) {
    this.session = new AdSession2(this.createVerificationContext(usedSdkVersion), this.adBridge, adDescriptionData, adFormat, getNetworkParams().getMediationInfo().getMediationSdk(), getEventBus(), getNetworkParams().getVerificationConfig(), getFeatureManager().getConfiguration(), getNetworkParams().getMediationInfo().getSdkVersion());
    // The session is built and started before the engine is attached to it, so attach receives a
    // session that has already started.
    session.start(usedSdkVersion, adBridge, adBridge.getAdObject(), adDescriptionData);
    verificationEngine.attach(adBridge, session);
  }

  @NonNull
  public final AdRequestParams createVerificationContext(@NonNull String sdkVersion) {
    AdRequestParams contextData = new AdRequestParams(sdkVersion, adBridge.getAdSdk());
    contextData.setAdFormat(adFormat);
    // The display format is always NATIVE, whatever adFormat holds.
    contextData.setDisplayFormat(AdFormat.NATIVE);
    contextData.setAdNetworkInfo(adBridge.getAdNetworkInfo());
    contextData.setExtraInfo(adBridge.getExtraInfo());
    return contextData;
  }

  public void processVastContent(@Nullable Object ad, @Nullable String vastXml, DirectMediationAdNotVerifyReason vastBlockReason) {
    try {
      // Only a null VAST with a reason is reported as not verified. With a null reason, as
      // onAdReady passes, a null VAST goes to the parsing branch instead.
      if (vastXml == null && vastBlockReason != null) {
        if (getNetworkParams().getReporter() != null) {
          getNetworkParams().getReporter().reportNotVerified(getNetworkParams().getMediationInfo().getMediationSdk(), adFormat, adBridge.getAdSdk(), getNetworkParams().getMediationInfo().getPlacementId(), vastBlockReason, getNetworkParams().getSessionId());
        }
      } else {
        String xml = VastUtils.prepareVast(vastXml);
        JSONObject vastResults = new JSONObject();
        vastResults.put("ge_vast_content", xml);
        // The session gets the prepared XML under ge_vast_content before the checks run, and the
        // same JSONObject is later passed to sendResult.
        session.onVastContent(ad, vastResults);
        applyVastResults(ad, vastResults, VastUtils.extractVastItems(xml));
      }
    } catch (XmlPullParserException | IOException | JSONException e) {
      Logger.log(e);
    }
  }

  public final void applyVastResults(Object ad, @NonNull JSONObject result, @NonNull Set<String> vasts) {
    // Only evaluated while nothing has been blocked yet
    if (blockingItem == null) {
      boolean wasBlocked = blockingItem != null;
      // Taken before the checks, so the report result goes to the session only on the pass where
      // reportingItem first becomes non-null.
      boolean wereNotificationsSent = reportingItem != null;
      if (adBridge.isVerificationEnabled()) {
        try {
          Set<AdBlockReason> blockReasons = new HashSet<>();
          Set<AdBlockReason> reportReasons = new HashSet<>();
          Set<String> processedItems = new HashSet<>();

          // The ad content source is checked first, with a null key so it is never skipped as a
          // duplicate. Then each VAST string is checked.
          if (getNetworkParams().getAdContentSource() != null && getNetworkParams().getAdContentSource().getContent() != null)
            evaluateBlockingItem(null, processedItems, adContext.checkContent(getNetworkParams().getAdContentSource().getContent()), blockReasons, reportReasons);
          for (String vastXml : vasts) {
            // release sets adContext to null, so a loop that reaches this point afterwards returns
            // without touching adResult or the session.
            if (adContext == null)
              return;
            // Example: take VAST strings A and B, where A's check returns REPORT_AND_SEND and B's
            // returns BLOCK_AND_SEND. blockReasons then holds B's reason and reportReasons holds
            // A's, and if A is checked first, primaryUrl comes from A. Both the block branch and
            // the report branch below then run.
            evaluateBlockingItem(vastXml, processedItems, adContext.checkVast(vastXml), blockReasons, reportReasons);
          }
          adResult.blockReasons.addAll(blockReasons);
          adResult.reportReasons.addAll(reportReasons);

          // With no block reasons the ad counts as verified, even if report reasons were found.
          if (blockReasons.isEmpty()) {
            adResult.changeAdStateIfNeeded(AdStateResult.VERIFIED);
            if (getNetworkParams().getReporter() != null) {
              getNetworkParams().getReporter().reportVerified(getNetworkParams().getMediationInfo().getMediationSdk(), adFormat, adBridge.getAdSdk(), getNetworkParams().getMediationInfo().getPlacementId(), getNetworkParams().getSessionId());
            }
          } else {
            if (!wasBlocked) {
              // Sends blockingItem, which holds the last BLOCK_AND_SEND result of this pass.
              session.sendResult(ad, result, blockingItem, true, false);
            }

            markAdBlocked();
            adResult.changeAdStateIfNeeded(AdStateResult.BLOCKED);
            // Full-screen ads are also closed through the bridge; other formats are only blocked
            // in their web view.
            if (adFormat != null && adFormat.isFullScreenFormat()) {
              adBridge.closeAd();
            }
            // useWebViewSession decides which web view is blocked: the session's own, or the
            // engine's web view wrapped in a weak reference.
            if (useWebViewSession) {
              session.blockWebViewSession();
            } else {
              session.blockWebView(new WeakReference<>(verificationEngine.getWebView()));
            }
            verificationEngine.stopVerification();
            notifyAdBlocked();
            getEventBus().post(EventType.ON_AD_BLOCKED, blockReasons.toArray(new AdBlockReason[blockReasons.size()]));
          }

          if (!reportReasons.isEmpty()) {
            if (!wereNotificationsSent && reportingItem != null) {
              session.sendResult(ad, result, reportingItem, false, false);
            }
            adResult.changeAdStateIfNeeded(AdStateResult.REPORTED);
          }

          // Reports both sets together; nothing is sent when both are empty.
          reportBlockReasons(ad, blockReasons, reportReasons, primaryUrl, secondaryUrl);

        } catch (JSONException e) {
          Logger.log(e);
        }
      }
    }
  }

  /**
   * The blockingItem parameter shadows the field, so the field is written, through this, only in
   * the BLOCK_AND_SEND case.
   */
  public final void evaluateBlockingItem(@Nullable String vastContent, Set<String> alreadyBlockedUrls, AdCheckResult blockingItem, Set<AdBlockReason> blockReasons, Set<AdBlockReason> reportReasons) {
    // A VAST string already seen in this pass is skipped; null content is always evaluated.
    if (vastContent == null || !alreadyBlockedUrls.contains(vastContent)) {
      switch (blockingItem.getAction(false)) {
        case BLOCK_AND_SEND:
          this.blockingItem = blockingItem;
          blockReasons.add(blockingItem.getBlockReason());
          if (TextUtils.isEmpty(primaryUrl))
            primaryUrl = blockingItem.getPrimaryUrl();
          if (TextUtils.isEmpty(secondaryUrl))
            secondaryUrl = blockingItem.getSecondaryUrl();
          break;
        case REPORT_AND_SEND:
          reportingItem = blockingItem;
          reportReasons.add(blockingItem.getBlockReason());
          if (TextUtils.isEmpty(primaryUrl))
            primaryUrl = blockingItem.getPrimaryUrl();
          if (TextUtils.isEmpty(secondaryUrl))
            secondaryUrl = blockingItem.getSecondaryUrl();
          break;
      }
      // The key is recorded whatever the action was, so the same string is not checked twice in
      // one pass.
      alreadyBlockedUrls.add(vastContent);
    }
  }

  public final void reportBlockReasons(@NonNull Object ad, @NonNull Set<AdBlockReason> blockReasons, @NonNull Set<AdBlockReason> reportReasons, @Nullable String primaryUrl, @Nullable String secondaryUrl) {
    if (!blockReasons.isEmpty() || !reportReasons.isEmpty()) {
      if (getNetworkParams().getReporter() != null) {
        getNetworkParams().getReporter().reportBlocked(getNetworkParams().getMediationInfo().getMediationSdk(), adFormat, adBridge.getAdSdk(), adBridge.getCreativeId(ad), adBridge.getAdUnitId(), getNetworkParams().getSessionId(), blockReasons, reportReasons, primaryUrl, secondaryUrl);
      }
    }
  }

  @Override
  public void onAdReady(@Nullable Object object) {
    super.onAdReady(object);
    // Unlike onAdLoaded, this neither starts verification nor the web view session, and it passes
    // no reason to processVastContent.
    adBridge.onAdLoaded(object);
    processVastContent(object, adBridge.getVastXml(), null);
  }

  @Override
  public void release() {
    // The collaborators are released before the references are cleared; session and adBridge must
    // both be set, since both are dereferenced here.
    session.release();
    adBridge.release();
    verificationEngine.release();
    adContext = null;
    adResult.releaseResources();
    // Each listener is unregistered and then dropped; for formats that are not full-screen these
    // fields were never set.
    getEventBus().unregister(durationLimitEvent);
    durationLimitEvent = null;
    getEventBus().unregister(clickThresholdEvent);
    clickThresholdEvent = null;
    blockingItem = null;
    reportingItem = null;
    primaryUrl = null;
    secondaryUrl = null;
    super.release();
  }

  public Unit onDurationLimitExceeded(Long l) {
    verificationEngine.stopVerification();
    session.onDurationLimitExceeded(l.longValue());
    getEventBus().post(EventType.ON_AD_BLOCKED, new AdBlockReason[] {AdBlockReason.APP_EXPERIENCE_FORCE_CLOSE_AD});

    Set<AdBlockReason> blockReasons = new HashSet<>();
    blockReasons.add(AdBlockReason.APP_EXPERIENCE_FORCE_CLOSE_AD);
    reportAppExperienceBlock(blockReasons);
    return Unit.INSTANCE;
  }

  public Unit onClickThresholdExceeded(ClickThresholdData.ClickThresholdItem clickThresholdItem) {
    verificationEngine.stopVerification();
    session.onClickThresholdExceeded(clickThresholdItem);
    getEventBus().post(EventType.ON_AD_BLOCKED, new AdBlockReason[] {AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD});
    Set<AdBlockReason> blockReasons = new HashSet<>();
    blockReasons.add(AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD);
    reportAppExperienceBlock(blockReasons);
    return Unit.INSTANCE;
  }

  public final void reportAppExperienceBlock(Set<AdBlockReason> reasons) {
    if (getNetworkParams().getReporter() != null) {
      // No ad object is at hand, so the creative id is looked up with null, and the report carries
      // no report reasons and no URLs.
      getNetworkParams().getReporter().reportBlocked(getNetworkParams().getMediationInfo().getMediationSdk(), adFormat, adBridge.getAdSdk(), adBridge.getCreativeId((Object) null), adBridge.getAdUnitId(), getNetworkParams().getSessionId(), reasons, new HashSet<>(), null, null);
    }
  }
}

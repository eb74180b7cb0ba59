/*
 * Watches one Android ad view through its life cycle and turns what its WebView holds into
 * analytics reports. Callbacks from the watched view fill one shared AdRequestParams with url,
 * tag, html and creative id. When the ad controller has no cached copy, these are read from the
 * WebView by JavaScript on the main thread. Follow-up AdTasks are then posted to AdTaskDispatcher,
 * so each step runs only after the value it needs is in place. While a tag or html read is in
 * progress, later requests wait in tagQueue or htmlQueue and are all released when the result
 * arrives. Impression and ad-response reports can be held in pendingActions until consent and
 * message conditions allow sending; init must run before the fetch paths do anything, and release
 * drops references and subscriptions.
 */
package p.haeg.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData;
import com.mibefen.sdk.engine.features.samplead.SampleAdDataHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class AdViewController2 implements AdViewMonitor {

    public final long timeoutMs = 150L;
    public final AdFormat adFormat;
    public Object adView;
    public EventBus eventBus;
    public AdStopListener stopListener;
    public AdviewCallback2 adViewCallback;
    public EventBusListener<Object> userConsumedSubscription;
    public AdmobController adData;
    public AdRequestParams requestParams;
    public JSONObject extraData;
    /**
     * When true, a loaded ad first reads html and tag, and fetchParamsIfReady runs only after the
     * tag is in place; when false, fetchParamsIfReady runs at once.
     */
    public final boolean skipTagLoad;
    /**
     * Checked after a loaded ad; only a viewable ad triggers the sample check in
     * sendSampleIfNeeded.
     */
    public final AtomicBoolean viewable;

    /**
     * Set by onMessageReceived and never cleared in this class; until it is set, incomplete ad
     * responses are queued, and onUserConsumed does not flush.
     */
    public AtomicBoolean messageReceived;
    /**
     * Makes the first-load branch of onWebViewLoaded run once; only release clears it, onAdReset
     * does not.
     */
    public final AtomicBoolean impressionStarted = new AtomicBoolean(false);
    public final Boolean autoStart;
    /**
     * Holds the "duc" feature flag; together with consumed it decides whether reports are
     * deferred. initDucFlag replaces the AtomicBoolean object rather than setting its value.
     */
    public AtomicBoolean ducEnabled;

    public final AtomicBoolean renderCompleted = new AtomicBoolean(false);
    /**
     * Set by onFullContentReady; while set, onAdViewRemoved does not stop the ad, leaving stopping
     * to the full-content path.
     */
    public final AtomicBoolean fullContentReported = new AtomicBoolean(false);

    /**
     * Makes the stop work in stopAd run once; later calls only post their task until onAdReset
     * clears it.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    /**
     * True from the start of a window.getHtml() call until onHtmlResult drains htmlQueue; the
     * check happens under the htmlQueue monitor.
     */
    public final AtomicBoolean htmlFetchPending = new AtomicBoolean(false);
    /**
     * Same role as htmlFetchPending for window.getTag(), guarded by tagQueue's monitor and cleared
     * in onTagResult.
     */
    public final AtomicBoolean tagFetchPending = new AtomicBoolean(false);

    /**
     * Set only after onParamsReady has published and reported the impression; until then invoke
     * stores revenue data without touching requestParams.
     */
    public final AtomicBoolean paramsReady = new AtomicBoolean(false);

    /**
     * Tasks waiting for an in-flight tag read; they are posted in insertion order, then the queue
     * is cleared.
     */
    public TaskQueue<AdTask> tagQueue = new TaskQueue<>();
    public TaskQueue<AdTask> htmlQueue = new TaskQueue<>();
    /**
     * Reports held back by reportAdResponse and reportImpression; flushPendingActions sends them
     * in insertion order.
     */
    public TaskQueue<PendingAction> pendingActions = new TaskQueue<>();

    /**
     * Set by the APP_ON_USER_CONSUMED event and never cleared in this class.
     */
    public AtomicBoolean consumed = new AtomicBoolean(false);

    /**
     * Optional enricher; when present, params pass through its process callback before tag
     * handling, sending, duration and click reports.
     */
    public AdParamsEnricher taskRunner;

    public EventBusListener<JSONObject> revenueSubscription = null;
    public EventBusListener<HighCpmMonitor.Incident> highCpmSubscription = null;

    /**
     * Both subscriptions are made on the bus passed in here; the user-consumed subscription is
     * made later in init, on SdkCore's bus instead.
     */
    public AdViewController2(@NonNull AdFormat adFormat, @Nullable Object adView, @NonNull
    EventBus eventBus, boolean skipTagLoad, boolean viewable, boolean autoStart,
                           @Nullable JSONObject extraData) {
        this.adFormat = adFormat;
        this.adView = adView;
        this.eventBus = eventBus;
        this.skipTagLoad = skipTagLoad;
        this.viewable = new AtomicBoolean(viewable);
        messageReceived = new AtomicBoolean(false);
        this.autoStart = autoStart;
        this.extraData = extraData;

        // Must run before any report, because shouldDeferReports reads ducEnabled.
        initDucFlag();

        revenueSubscription = new EventBusListener<>(EventType.ON_REVENUE_EXTRACTED, this::invoke);
        highCpmSubscription = new EventBusListener<>(EventType.ON_HIGH_CPM_INCIDENT, this::onHighCpmIncident);
        this.eventBus.subscribe(revenueSubscription);
        this.eventBus.subscribe(highCpmSubscription);

    }
    /**
     * Continuation used after the tag is fetched for controllers that use an external creative id.
     */
    private void loadTemplate(WeakReference<WebView> mTemplate) {
        fetchTagIfNeeded(mTemplate);
    }

    /**
     * Both reads start independently with no-op continuations; their only effect is to fill
     * requestParams.
     */
    private void fetchHtmlAndTag(WeakReference<WebView> mTemplate){
        fetchHtml(mTemplate, new AdTask(AdViewController2::noOpStop));
        fetchTag(mTemplate, new AdTask(AdViewController2::noOpResume));
    }

    /**
     * A sample goes through loadAdContent with an empty list, isComplete false and isSample true,
     * so collectAdData skips the html read and sendAdData reports requestParams itself.
     */
    private void sendSampleIfNeeded(WeakReference<WebView> mTemplate){
        if (SampleAdDataHandler.getInstance().shouldSendSample(requestParams)) {
            loadAdContent(mTemplate,new ArrayList<>(), false, true, null);
        }
    }

    /**
     * INVISIBLE keeps the view's layout space; restoreWebViewVisibility undoes only this state and
     * leaves GONE views untouched.
     */
    private void hideAdView() {
        if(adData != null && adData.getAdView() != null) adData.getAdView().setVisibility(View.INVISIBLE);
    }

    /**
     * No-op continuations, used where a fetch only needs to fill requestParams.
     */
    public static void noOpStart() {}
    public static void noOpStop() {}
    public static void noOpResume() {}

    private void restoreWebViewVisibility() {
        if (adData != null && adData.getAdView() != null && adData.getAdView().getVisibility() == View.INVISIBLE) {
            adData.getAdView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles ON_REVENUE_EXTRACTED. The json is always kept in extraData, so a later
     * applyParamsToRequest copies it. It is pushed into requestParams right away only once
     * paramsReady is set. Errors are logged, and Unit is returned to fit the Kotlin listener type.
     */
    public Unit invoke(JSONObject json) {
        try {
            extraData = json;
            if (requestParams == null || !paramsReady.get()) return Unit.INSTANCE;

            requestParams.setExtraData(json);
        } catch (Exception e) {
            Logger.logError(e);
        }
        return Unit.INSTANCE;
    }

    /**
     * Request-side fields are copied even without adData; the five ad-controller fields are copied
     * only when adData is present. The format is written both as the actual and the requested
     * format.
     */
    public final void applyParamsToRequest() {
        if(requestParams == null) return;

        requestParams.setAdViewCallback(adViewCallback);
        requestParams.setAdFormat(adFormat);
        requestParams.setRequestedAdFormat(adFormat);
        requestParams.setExtraData(extraData);

        if(adData == null) return;

        requestParams.setMediationSdk(adData.getMediationSdk());
        requestParams.setAdType(adData.getAdType());
        requestParams.setAdSdk(adData.getAdSdk());
        requestParams.setAdNetwork(adData.getAdNetwork());
        requestParams.setAdObject(adData.getAdObject());
    }

    /**
     * No html is read here: once a live WebView and requestParams exist, onParamsReady is posted
     * to the dispatcher.
     */
    public final void fetchHtmlIfNeeded(@Nullable WeakReference<WebView> contextWebView) {
        if(contextWebView == null || contextWebView.get() == null) return;

        if (requestParams == null) return;

        AdTask adTask = new AdTask(() -> onParamsReady(contextWebView));
        AdTaskDispatcher.getInstance().post(adTask);
    }

    /**
     * With an enricher, the processed creative id and tag are copied back by applyProcessedParams
     * before fetchTagOrHtml runs; without one, fetchTagOrHtml runs directly.
     */
    public final void fetchTagIfNeeded(@Nullable WeakReference<WebView> mTemplate) {
        if(taskRunner == null) {
            fetchTagOrHtml(mTemplate);
        }else{
            taskRunner.process(requestParams, params -> applyProcessedParams(mTemplate, params));
        }
    }

    /**
     * Parameters are applied first, so a blocked report carries them. A GAM creative in the
     * configured list, or a blocked ad, returns before onParamsReady, so no impression is reported
     * for it.
     */
    public final void fetchTagOrHtml(@Nullable WeakReference<WebView> mTemplate) {
        applyParamsToRequest();

        if(isGamRequest()) return;

        if(isNativeAdBlocked()) {
            // A blocked ad is reported only when the zone factory asks for it and adData exists;
            // either way nothing further happens for this ad.
            if(ZoneFactory.getInstance().shouldReportBlocked() && adData != null) {
                requestParams.setFilterData(adData.getFilterData());
                BlockedAdReport hbEvent = new BlockedAdReport(requestParams, null, null);
                AnalyticsTracker.getInstance().send(hbEvent);
            }
           return;
        }

        fetchHtmlIfNeeded(mTemplate);
    }

    /**
     * Every condition must hold. A dead WebView, missing params or controller, an ad already
     * reported, a controller not ready, or an unsupported format all return silently.
     */
    public final void fetchParamsIfReady(@Nullable WeakReference<WebView> mTemplate) {
        if(mTemplate == null || mTemplate.get() == null || requestParams == null || adData == null
        || adData.isAlreadyReported(requestParams) || !adData.isReady() || !ClassChecker.isSupportedFormat(adFormat)) return;

        AdTask adTask = new AdTask(() -> fetchHtmlAndTag(mTemplate));
        AdTaskDispatcher.getInstance().post(adTask);
    }

    public void initDucFlag() {
        ducEnabled = new AtomicBoolean(AppConfigHolder.INSTANCE.getFeatureFlags().isEnabled("duc"));
    }


    /**
     * Empty hook called from startAd and onAdViewRemoved; being public and non-final, a subclass
     * can override it.
     */
    public void onAdShown() {
    }


    public void reinitDucFlag() {
        initDucFlag();
    }

    /**
     * Sends every queued report in order and then clears the queue. It does not check
     * shouldDeferReports itself, so callers decide whether flushing is allowed.
     */
    public void flushPendingActions() {
        pendingActions.size();
        for (int i = 0; i < pendingActions.size(); i++) {
             PendingAction pendingAction = pendingActions.get(i);
            AnalyticsTracker.getInstance().send(pendingAction);
        }
        pendingActions.clear();
    }

    /**
     * Banner only; visibility is changed on the main thread, as Android views require.
     */
    public void showBannerAd() {
        if (adFormat != AdFormat.BANNER) return;

        ClassChecker.runOnMainThread(this::restoreWebViewVisibility);
    }

    public void startAd() {
        onAdShown();
        hideBannerIfNeeded();
    }

    /**
     * Nulling the field makes a second call a no-op.
     */
    public final void unsubscribeHighCpm() {
        if (eventBus != null && highCpmSubscription != null) {
            eventBus.unsubscribe(highCpmSubscription);
            highCpmSubscription = null;
        }
    }

    /**
     * Second link of the loadAdContent chain (url, then tag, then collect); collection reads
     * this.requestParams at run time, not at scheduling time.
     */
    private void fetchTagAndContinue(WeakReference<WebView> reference, List<AdResource> list, boolean isComplete,
            boolean isSample, AdTask task) {
        fetchTag(reference, new AdTask(() -> collectWithCurrentParams(reference, list, isComplete, isSample, task)));
    }

    /**
     * Builds a report from the current requestParams; any exception is logged, so a failure never
     * escapes into the event bus.
     */
    public Unit onHighCpmIncident(HighCpmMonitor.Incident incident) {
        try {
            HighCpmReport report = new HighCpmReport(incident, this.requestParams);
            AnalyticsTracker.getInstance().send(report);
        } catch (Exception e) {
            Logger.logError(e);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs after the enricher; finishing happens only after sendAdData posts its task.
     */
    private void sendProcessedAdDataThenFinish(WeakReference<WebView> reference, List<AdResource> list,
            boolean isComplete, boolean isSample, AdTask task, AdRequestParams params) {
        sendAdData(reference, list, isComplete, isSample, params,
                new AdTask(() -> finishAfterSend(isComplete, reference, task)));
    }

    /**
     * Runs on the main thread; the JSON result string is handled by onHtmlResult, which releases
     * this task and any queued ones.
     */
    private void evaluateHtml(WeakReference<WebView> reference, AdTask task) {
        reference.get().evaluateJavascript("window.getHtml();", new JsResultCallback<>(result -> onHtmlResult(task, result)));
    }

    private void evaluateTag(WeakReference<WebView> reference, AdTask task) {
        reference.get().evaluateJavascript("window.getTag();", new JsResultCallback<>(result -> onTagResult(task, result)));
    }

    /**
     * Order matters: the pending check comes first, then the cached html, then JavaScript. For
     * example, if two calls arrive while no html is stored, the first starts window.getHtml() and
     * the second waits in htmlQueue; onHtmlResult then posts both. If html is already set, or the
     * WebView, params or controller is missing, the task is posted at once.
     */
    public final void fetchHtml(@Nullable WeakReference<WebView> reference, @NonNull AdTask task) {
        AdRequestParams requestParams = this.requestParams;
        if (requestParams != null && TextUtils.isEmpty(requestParams.getHtml()) && reference != null
                && reference.get() != null && adData != null) {
            synchronized (htmlQueue) {
                if (htmlFetchPending.get()) {
                    htmlQueue.add(task);
                    return;
                }
            }
            // Cached html from the controller avoids a JavaScript round trip.
            String html = adData.getCachedHtml();
            if (!TextUtils.isEmpty(html)) {
                this.requestParams.setHtml(html);
                AdTaskDispatcher.getInstance().post(task);
                return;
            }
            // Set before scheduling the script, so calls arriving in the meantime queue instead of
            // starting a second read.
            htmlFetchPending.set(true);
            ClassChecker.runOnMainThread(() -> evaluateHtml(reference, task));
            return;
        }
        AdTaskDispatcher.getInstance().post(task);
    }

    /**
     * The task is posted only through stopAd, so for partial content the chain ends here.
     */
    private void finishAfterSend(boolean isComplete, WeakReference<WebView> reference, AdTask task) {
        if (isComplete) {
            stopAd(reference, task);
            showBannerAd();
        }
    }

    /**
     * Clears only the render, full-content and stop flags; impressionStarted, paramsReady and
     * consumed keep their values.
     */
    @Override
    public void onAdReset() {
        renderCompleted.set(false);
        fullContentReported.set(false);
        stopped.set(false);
    }

    public AdRequestParams getRequestParams() {
        return requestParams;
    }

    /**
     * Reads window.location.href only when no url is stored yet; otherwise the task is posted
     * directly.
     */
    public final void fetchUrl(@Nullable WeakReference<WebView> reference, @NonNull AdTask task) {
        if (reference != null && reference.get() != null && TextUtils.isEmpty(requestParams.getUrl())) {
            ClassChecker.runOnMainThread(() -> evaluateUrl(reference, task));
            return;
        }
        AdTaskDispatcher.getInstance().post(task);
    }

    /**
     * True only when the controller's SDK is GAM, GAM settings exist, and the current creative id
     * is in their creative-id list. For example, with creative id "123" listed, every send and
     * load path returns without reporting.
     */
    public boolean isGamRequest() {
        AdmobController adData = this.adData;
        if (adData != null && adData.getAdSdk() == AdSdk.GAM) {
            SdkCore sdkCore = SdkCore.INSTANCE;
            if (sdkCore.getGamSettings() != null && requestParams != null
                    && sdkCore.getGamSettings().getCreativeIds().contains(requestParams.getCreativeId())) {
                return true;
            }
        }
        return false;
    }

    private void collectWithCurrentParams(WeakReference<WebView> reference, List<AdResource> list, boolean isComplete,
            boolean isSample, AdTask task) {
        collectAdData(reference, list, isComplete, isSample, requestParams, task);
    }

    /**
     * The callback reaches requestParams only at the next applyParamsToRequest.
     */
    public void setAdViewCallback(AdviewCallback2 callback) {
        adViewCallback = callback;
    }

    public final void sendAdData(@Nullable WeakReference<WebView> reference, @NonNull List<AdResource> list,
            boolean isComplete, boolean isSample, AdRequestParams params, @Nullable AdTask task) {
        // A GAM creative in the configured list, or a blocked ad, sends nothing and never posts
        // task. The same holds below for a JSONException. An empty list outside sample mode sends
        // nothing but still posts task.
        if (!isGamRequest() && !isNativeAdBlocked()) {
            if (reference != null && reference.get() != null) {
                AdmobController adData = this.adData;
                if (adData != null && this.requestParams != null) {
                    // Use the processed creative id unless it is blank, otherwise read it from the WebView
                    resolveCreativeId: {
                        if (adData.usesExternalCreativeId()) {
                            String creativeId = params.getCreativeId();
                            int length = creativeId.length();
                            int codePoint;
                            for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                                codePoint = creativeId.codePointAt(i);
                                if (!Character.isWhitespace(codePoint)) {
                                    this.requestParams.setCreativeId(params.getCreativeId());
                                    break resolveCreativeId;
                                }
                            }
                        }
                        this.requestParams.setCreativeId(this.adData.extractCreativeId(reference.get()));
                    }
                    // Tag, html and url always come from the processed params, overwriting
                    // whatever requestParams held.
                    this.requestParams.setTag(params.getTag());
                    this.requestParams.setHtml(params.getHtml());
                    this.requestParams.setUrl(params.getUrl());
                    try {
                        // A sample reports requestParams itself, even when the list is empty.
                        if (isSample) {
                            reportAdResponse(isComplete, isSample, this.requestParams);
                        } else {
                            if (list.isEmpty()) {
                                AdTaskDispatcher.getInstance().post(task);
                                return;
                            }
                            AdRequestParams current;
                            // The copy keeps the same impression id, and only the first AdResource
                            // is attached; any further list entries are not reported.
                            AdRequestParams copy = new AdRequestParams(current = this.requestParams,
                                    current.getImpressionId());
                            copy.setAdResource(list.get(0));
                            reportAdResponse(isComplete, isSample, copy);
                        }
                        AdTaskDispatcher.getInstance().post(task);
                        return;
                    } catch (JSONException e) {
                        Logger.logError(e);
                        return;
                    }
                }
            }
            AdTaskDispatcher.getInstance().post(task);
        }
    }

    /**
     * The WebView is checked again on the main thread, because it may have been collected since
     * stopAd scheduled this; if it is gone, the task is just posted.
     */
    private void loadBlankIfAlive(WeakReference<WebView> reference, AdTask task) {
        if (reference != null && reference.get() != null) {
            loadBlankPage(reference, task);
            return;
        }
        AdTaskDispatcher.getInstance().post(task);
    }

    /**
     * adData is set before requestParams is built, so the new params carry the controller's ad
     * object and SDK. If the user had already consumed before init, the banner is hidden at once;
     * consumed itself is left unchanged.
     */
    public void init(@NonNull String sdkKey, @NonNull AdmobController controller, @Nullable AdviewCallback2 callback,
            AdParamsEnricher taskRunner) {
        setAdData(controller);
        (requestParams = new AdRequestParams(sdkKey, controller.getAdObject())).setRequestedAdFormat(adFormat);
        requestParams.setAdSdk(controller.getAdSdk());
        adViewCallback = callback;
        this.taskRunner = taskRunner;
        userConsumedSubscription = new EventBusListener<>(EventType.APP_ON_USER_CONSUMED, this::onUserConsumed);
        SdkCore sdkCore = SdkCore.INSTANCE;
        sdkCore.getEventBus().subscribe(userConsumedSubscription);
        if (sdkCore.isConsumed()) {
            hideBannerIfNeeded();
        }
    }

    // Reports are held back while the duc flag is on and the user has not consumed the ad yet
    public boolean shouldDeferReports() {
        return ducEnabled.get() && !consumed.get();
    }

    /**
     * Unlike fetchHtml, the cached tag is checked before the pending queue, and it is used even
     * when the WebView is gone. Without adData the tag is empty and the JavaScript path is not
     * possible, so the task is posted at once.
     */
    public final void fetchTag(@Nullable WeakReference<WebView> reference, @NonNull AdTask task) {
        AdRequestParams requestParams = this.requestParams;
        if (requestParams != null && TextUtils.isEmpty(requestParams.getTag())) {
            AdmobController adData = this.adData;
            String tag;
            if (adData != null) {
                tag = adData.getCachedTag();
            } else {
                tag = "";
            }
            if (!TextUtils.isEmpty(tag)) {
                this.requestParams.setTag(tag);
                AdTaskDispatcher.getInstance().post(task);
                return;
            }
            if (reference != null && reference.get() != null && this.adData != null) {
                synchronized (tagQueue) {
                    if (tagFetchPending.get()) {
                        tagQueue.add(task);
                        return;
                    }
                }
                tagFetchPending.set(true);
                ClassChecker.runOnMainThread(() -> evaluateTag(reference, task));
                return;
            }
            AdTaskDispatcher.getInstance().post(task);
            return;
        }
        AdTaskDispatcher.getInstance().post(task);
    }

    /**
     * Replaces the reference with a new params object built from the old one; anything that kept
     * the old reference keeps seeing the old object.
     */
    @Override
    public void refreshRequestParams() {
        requestParams = new AdRequestParams(requestParams);
    }

    /**
     * The creative id is read from the WebView unless the controller supplies it externally.
     * paramsReady is set only after publishing and reporting succeed; on a JSONException it stays
     * false, so invoke keeps holding back revenue data.
     */
    private void onParamsReady(WeakReference<WebView> reference) {
        if (reference != null && reference.get() != null) {
            AdmobController adData = this.adData;
            if (adData != null) {
                if (!adData.usesExternalCreativeId()) {
                    this.requestParams.setCreativeId(this.adData.extractCreativeId(reference.get()));
                }
                try {
                    eventBus.publish(EventType.ON_PARAMS_READY, this.requestParams);
                    reportImpression(this.requestParams);
                    paramsReady.set(true);
                } catch (JSONException e) {
                    Logger.logError(e);
                }
            }
        }
    }

    /**
     * Hides only banners that auto-start, and does so on the main thread.
     */
    public void hideBannerIfNeeded() {
        if (adFormat == AdFormat.BANNER && autoStart) {
            ClassChecker.runOnMainThread(this::hideAdView);
        }
    }

    public void setAdData(@NonNull AdmobController adData) {
        this.adData = adData;
    }

    /**
     * Result is the page url as a JSON string; onUrlResult falls back to WebView.getUrl() when it
     * is empty.
     */
    private void evaluateUrl(WeakReference<WebView> reference, AdTask task) {
        reference.get().evaluateJavascript("window.location.href",
                new JsResultCallback<>(url -> onUrlResult(task, reference, url)));
    }

    @Override
    public void setStopListener(@NonNull AdStopListener stopListener) {
        this.stopListener = stopListener;
    }

    /**
     * Dropped when init has not created requestParams yet, or after release.
     */
    public void setExtraInfo(AdExtraInfo extraInfo) {
        AdRequestParams requestParams = this.requestParams;
        if (requestParams != null) {
            requestParams.setExtraInfo(extraInfo);
        }
    }

    /**
     * False when there is no controller or no filter data, so ads without filter data are never
     * treated as blocked.
     */
    public boolean isNativeAdBlocked() {
        AdmobController adData = this.adData;
        if (adData != null) {
            AdFilterData filterData = adData.getFilterData();
            if (filterData != null) {
                return filterData.isBlocked();
            }
        }
        return false;
    }

    /**
     * The first call starts the tag and html path once. With an external creative id, the tag is
     * read first and loadTemplate then runs the enricher; otherwise fetchTagOrHtml runs directly.
     * A loaded ad then triggers parameter fetching and, when viewable, a sample check.
     */
    @Override
    public void onWebViewLoaded(@Nullable WeakReference<WebView> reference, @Nullable String url, boolean adLoaded) {
        if (!TextUtils.isEmpty(url)) {
            requestParams.setUrl(url);
        }
        if (!impressionStarted.get()) {
            impressionStarted.set(true);
            if (adData.usesExternalCreativeId()) {
                fetchTag(reference, new AdTask(() -> loadTemplate(reference)));
            } else {
                fetchTagOrHtml(reference);
            }
        }
        if (adLoaded) {
            if (skipTagLoad) {
                fetchHtml(reference, new AdTask(AdViewController2::noOpStart));
                fetchTag(reference, new AdTask(() -> fetchParamsIfReady(reference)));
                return;
            }
            fetchParamsIfReady(reference);
            if (viewable.get()) {
                AdTaskDispatcher.getInstance().post(new AdTask(() -> sendSampleIfNeeded(reference)));
            }
        }
    }

    /**
     * The literal string "null" and empty tags are ignored; a real tag also updates the
     * controller's filter data. In the drain, the task that started the read is added last. For
     * example, with two tasks already waiting, they are posted first and the starter third; then
     * the pending flag is cleared.
     */
    private void onTagResult(AdTask task, String result) {
        try {
            if (this.requestParams != null && !JsUtils.isEmptyResult(result)) {
                String tag = new JSONObject(result).optString("tag", "");
                if (!TextUtils.isEmpty(tag) && !tag.equalsIgnoreCase("null")) {
                    this.requestParams.setTag(tag);
                    extractFilterData(tag);
                }
            }
        } catch (JSONException e) {
            Logger.logError(e);
        }
        synchronized (tagQueue) {
            tagQueue.add(task);
            for (int i = 0; i < tagQueue.size(); i++) {
                AdTaskDispatcher.getInstance().post(tagQueue.get(i));
            }
            tagQueue.clear();
            tagFetchPending.set(false);
        }
    }

    /**
     * The message is stored first; queued reports are sent only when consent deferral is off.
     */
    @Override
    public void onMessageReceived(@NonNull Payload<String> payload) {
        AdRequestParams requestParams = this.requestParams;
        if (requestParams != null) {
            requestParams.setMessage(payload.getValue());
        }
        messageReceived.set(true);
        if (shouldDeferReports()) {
            return;
        }
        flushPendingActions();
    }

    /**
     * The controller parses the tag first, so the filter data published here reflects it; nothing
     * is published without an event bus or filter data.
     */
    public final void extractFilterData(String tag) {
        AdmobController adData = this.adData;
        if (adData != null) {
            adData.applyTag(tag);
            AdFilterData filterData = this.adData.getFilterData();
            EventBus eventBus = this.eventBus;
            if (eventBus != null && filterData != null) {
                eventBus.publish(EventType.ON_AD_FILTER_DATA_EXTRACTED, filterData);
            }
        }
    }

    /**
     * The tag is written only when requestParams exists, and parameter fetching then runs through
     * fetchParamsIfReady's checks.
     */
    @Override
    public void onTagReceived(@Nullable WeakReference<WebView> reference, @NonNull String tag) {
        AdRequestParams requestParams = this.requestParams;
        if (requestParams != null) {
            requestParams.setTag(tag);
            fetchParamsIfReady(reference);
        }
    }

    /**
     * Runs once per reset. For example, a second call only posts its task. Non-banner formats stop
     * the controller and post at once; banners load a blank page on the main thread if the WebView
     * is still alive, and the task is posted after that.
     */
    public final void stopAd(@Nullable WeakReference<WebView> reference, @Nullable AdTask task) {
        if (stopped.get()) {
            AdTaskDispatcher.getInstance().post(task);
            return;
        }
        stopped.set(true);
        AdStopListener stopListener = this.stopListener;
        if (stopListener != null) {
            stopListener.onStop();
        }
        if (adFormat != AdFormat.BANNER) {
            AdmobController adData = this.adData;
            if (adData != null) {
                adData.stop();
            }
            AdTaskDispatcher.getInstance().post(task);
            return;
        }
        if (reference != null && reference.get() != null) {
            ClassChecker.runOnMainThread(() -> loadBlankIfAlive(reference, task));
            return;
        }
        AdTaskDispatcher.getInstance().post(task);
    }

    /**
     * Only creative id and tag are taken from the enricher's result before the normal tag-or-html
     * step.
     */
    private void applyProcessedParams(WeakReference<WebView> reference, AdRequestParams params) {
        requestParams.setCreativeId(params.getCreativeId());
        requestParams.setTag(params.getTag());
        fetchTagOrHtml(reference);
    }

    /**
     * A GAM creative or a blocked ad posts nothing, not even the task. Complete content hides an
     * auto-start banner before the chain of url, then tag, then collect begins.
     */
    @Override
    public void loadAdContent(@Nullable WeakReference<WebView> reference, @NonNull List<AdResource> list,
            boolean isComplete, boolean isSample, @Nullable AdTask task) {
        if (!isGamRequest() && !isNativeAdBlocked()) {
            if (reference != null && reference.get() != null) {
                if (isComplete) {
                    hideBannerIfNeeded();
                }
                fetchUrl(reference, new AdTask(() -> fetchTagAndContinue(reference, list, isComplete, isSample, task)));
                return;
            }
            AdTaskDispatcher.getInstance().post(task);
        }
    }

    /**
     * Samples skip the html read and go straight to sending, through the enricher when present.
     * Other content first ensures html is stored, then continues in collectWithHtml.
     */
    public final void collectAdData(@Nullable WeakReference<WebView> reference, @NonNull List<AdResource> list,
            boolean isComplete, boolean isSample, AdRequestParams params, @Nullable AdTask task) {
        if (isSample) {
            AdParamsEnricher taskRunner = this.taskRunner;
            if (taskRunner != null) {
                taskRunner.process(params,
                        processed -> sendProcessedAdData(reference, list, isComplete, isSample, task, processed));
                return;
            }
            sendAdData(reference, list, isComplete, isSample, params, task);
            return;
        }
        AdViewController2 controller = this;
        fetchHtml(reference, new AdTask(() -> controller.collectWithHtml(params, reference, list, isComplete, isSample, task)));
    }

    /**
     * Exceptions are logged because this runs inside the enricher's callback.
     */
    private void sendDurationSafely(long duration, AdRequestParams params) {
        try {
            sendDuration(duration, params);
            return;
        } catch (Exception e) {
            Logger.logError(e);
            return;
        }
    }

    private void sendProcessedAdData(WeakReference<WebView> reference, List<AdResource> list, boolean isComplete,
            boolean isSample, AdTask task, AdRequestParams params) {
        sendAdData(reference, list, isComplete, isSample, params, task);
    }

    /**
     * fetchHtml stores html in this.requestParams, so it is copied into params here before
     * sending; finishing runs only once sending has posted its task.
     */
    private void collectWithHtml(AdRequestParams params, WeakReference<WebView> reference, List<AdResource> list,
            boolean isComplete, boolean isSample, AdTask task) {
        AdRequestParams current = this.requestParams;
        if (current != null) {
            params.setHtml(current.getHtml());
        }
        AdParamsEnricher taskRunner = this.taskRunner;
        if (taskRunner != null) {
            taskRunner.process(params,
                    processed -> sendProcessedAdDataThenFinish(reference, list, isComplete, isSample, task, processed));
            return;
        }
        sendAdData(reference, list, isComplete, isSample, params,
                new AdTask(() -> finishAfterCollect(isComplete, reference, task)));
    }

    /**
     * Exceptions are logged because this runs inside the enricher's callback.
     */
    private void sendClickThresholdSafely(ClickThresholdData.ClickThresholdItem item, AdRequestParams params) {
        try {
            sendClickThreshold(item, params);
            return;
        } catch (Exception e) {
            Logger.logError(e);
            return;
        }
    }

    @Override
    public void onAdViewed() {
        requestParams.markViewed();
    }

    /**
     * The report holds only the "amznp" value and the impression id; any exception, including one
     * from missing params, is logged.
     */
    @Override
    public void onAmazonParamsReceived(JSONObject json) {
        try {
            JSONObject report = new JSONObject();
            report.put("amznp", JsonUtils.getValue(json, "amznp"));
            report.put("imp_id", this.requestParams.getImpressionId());
            DataReporter.report(ReportType.AMZNP, report.toString(), this.requestParams);
            return;
        } catch (Exception e) {
            Logger.logError(e);
            return;
        }
    }

    /**
     * Same rule as finishAfterSend: partial content never posts the task.
     */
    private void finishAfterCollect(boolean isComplete, WeakReference<WebView> reference, AdTask task) {
        if (isComplete) {
            stopAd(reference, task);
            showBannerAd();
        }
    }

    /**
     * The flag is set before loading, so a removal arriving during the load does not stop the ad
     * early.
     */
    @Override
    public void onFullContentReady(@Nullable WeakReference<WebView> reference, @NonNull List<AdResource> list,
            @NonNull AdTask task) {
        fullContentReported.set(true);
        loadAdContent(reference, list, true, false, task);
    }

    /**
     * Fills in a missing format and the current filter data. The third argument is true unless
     * this is a FullscreenAdViewController. Deferral comes first; after that, an incomplete
     * response waits for a message. For example, an incomplete response with no message yet is
     * queued, while a complete one is sent at once.
     */
    public final void reportAdResponse(boolean isComplete, boolean isSample, AdRequestParams params) throws JSONException {
        if (params.getAdFormat() == null) {
            params.setAdFormat(adFormat);
        }
        AdmobController adData = this.adData;
        if (adData != null) {
            params.setFilterData(adData.getFilterData());
        }
        AdResponseReport report = new AdResponseReport(isComplete, isSample, !(this instanceof FullscreenAdViewController),
                params, ServerResponse.class,
                (status, message, response) -> saveSampleIfNeeded(isSample, params, status, message, response));
        if (shouldDeferReports()) {
            pendingActions.add(report);
            return;
        }
        if (!messageReceived.get() && !isComplete) {
            pendingActions.add(report);
            return;
        }
        AnalyticsTracker.getInstance().send(report);
    }

    /**
     * Marks the ad id as a successful impression in ImpressionRegistry; nothing is recorded when
     * params or the ad id is null. The debug line is built only when debug logging is on.
     */
    public void logAdResponse(AdRequestParams params) {
        Object adId;
        if (params != null) {
            adId = params.getAdId();
        } else {
            adId = null;
        }
        if (adId != null) {
            ((ConcurrentHashMap) ImpressionRegistry.INSTANCE.getStates()).put(adId, ImpressionState.SUCCESS_IMPRESSION);
        }
        if (SdkCore.INSTANCE.isDebugLoggingEnabled()) {
            StringBuilder builder = new StringBuilder("New Ad Response Monitored - \n Impression UUID: ")
                    .append(params != null ? (Object) params.getImpressionId() : "").append("\n AdNetwork: ")
                    .append(params != null ? (Object) params.getAdNetworkName() : "").append("\n AdFormat: ")
                    .append(adId == null ? "" : adId)
                    .append("\n AdUnitId: ").append(params != null ? params.getAdUnitId() : "").append("\n CreativeId: ")
                    .append(params != null ? params.getCreativeId() : "").append("\n AdView Object HashCode: ");
            Object adView = this.adView;
            Logger.logDebug(builder.append(adView != null ? (Object) Integer.valueOf(adView.hashCode()) : "").toString());
        }
    }

    /**
     * Result callback for ad-response reports; only sample reports update the stored sample, and
     * the outcome is otherwise ignored.
     */
    public static void saveSampleIfNeeded(boolean isSample, AdRequestParams params, RequestStatus status, String message,
            ServerResponse response) {
        if (isSample) {
            SampleAdDataHandler.getInstance().saveOrUpdateSample(params);
        }
    }

    public static void ignoreReportResult(RequestStatus status, String message, ServerResponse response) {}

    /**
     * A deferred impression is queued without calling logAdResponse. flushPendingActions later
     * sends the report but does not update ImpressionRegistry.
     */
    public final void reportImpression(AdRequestParams params) throws JSONException {
        AdmobController adData = this.adData;
        if (adData != null) {
            params.setFilterData(adData.getFilterData());
        }
        ImpressionReport report = new ImpressionReport(params, ServerResponse.class, AdViewController2::ignoreReportResult);
        if (shouldDeferReports()) {
            pendingActions.add(report);
            return;
        }
        logAdResponse(params);
        AnalyticsTracker.getInstance().send(report);
    }

    /**
     * Each path posts the task, so the loadAdContent chain always continues after a url read.
     */
    private void onUrlResult(AdTask task, WeakReference<WebView> reference, String url) {
        if (requestParams == null) {
            AdTaskDispatcher.getInstance().post(task);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            requestParams.setUrl(url);
        } else {
            requestParams.setUrl(reference.get().getUrl());
        }
        AdTaskDispatcher.getInstance().post(task);
    }

    /**
     * optString returns an empty string when "html" is missing, and that empty string is still
     * stored; only the literal "null" is ignored. The queue drains as in onTagResult.
     */
    private void onHtmlResult(AdTask task, String result) {
        try {
            if (!JsUtils.isEmptyResult(result)) {
                String html = new JSONObject(result).optString("html");
                if (this.requestParams != null && !html.equalsIgnoreCase("null")) {
                    this.requestParams.setHtml(html);
                }
            }
        } catch (JSONException e) {
            Logger.logError(e);
        }
        synchronized (htmlQueue) {
            htmlQueue.add(task);
            for (int i = 0; i < htmlQueue.size(); i++) {
                AdTaskDispatcher.getInstance().post(htmlQueue.get(i));
            }
            htmlQueue.clear();
            htmlFetchPending.set(false);
        }
    }

    /**
     * Replaces the page with an empty document that defines a stub function returning null, then
     * posts the task.
     */
    public void loadBlankPage(WeakReference<WebView> reference, AdTask task) {
        reference.get()
                .loadDataWithBaseURL("about:blank",
                "<!doctype HTML><html><head><script>function AFMA_updateActiveView() { return null; }</script></head><body></body></html>",
                "text/html", "UTF-8", null);
        AdTaskDispatcher.getInstance().post(task);
    }

    /**
     * Skips stopping when full content has been reported, since that path stops the ad itself; the
     * stop here posts no task.
     */
    @Override
    public void onAdViewRemoved(@Nullable WeakReference<WebView> reference) {
        onAdShown();
        if (fullContentReported.get()) {
            return;
        }
        stopAd(reference, null);
    }

    /**
     * Uses the enricher's result when present; otherwise sends with the current params directly.
     */
    @Override
    public void reportDuration(long duration) {
        AdParamsEnricher taskRunner = this.taskRunner;
        if (taskRunner != null) {
            taskRunner.process(requestParams, params -> sendDurationSafely(duration, params));
            return;
        }
        sendDuration(duration, requestParams);
    }

    public final void sendDuration(long duration, AdRequestParams params) {
        AnalyticsTracker.getInstance().send(new DurationReport(duration, params));
    }

    /**
     * Same routing as reportDuration: enriched params when an enricher exists, the current params
     * otherwise.
     */
    @Override
    public void onClickThresholdReached(ClickThresholdData.ClickThresholdItem item) {
        AdParamsEnricher taskRunner = this.taskRunner;
        if (taskRunner != null) {
            taskRunner.process(requestParams, params -> sendClickThresholdSafely(item, params));
            return;
        }
        sendClickThreshold(item, requestParams);
    }

    public final void sendClickThreshold(ClickThresholdData.ClickThresholdItem item, AdRequestParams params) {
        AnalyticsTracker.getInstance().send(new ClickThresholdReport(item, params));
    }

    /**
     * Does nothing before init or after release, when requestParams is null.
     */
    @Override
    public void onClickUrl(@Nullable String url) {
        AdRequestParams requestParams = this.requestParams;
        if (requestParams == null) {
            return;
        }
        requestParams.setClickUrl(url);
        AnalyticsTracker.getInstance().send(new ClickUrlReport(this.requestParams));
    }

    /**
     * Both conditions are needed to flush. For example, if consumption arrives before any message,
     * the reports stay queued until onMessageReceived flushes them.
     */
    public Unit onUserConsumed(@Nullable Object value) {
        consumed.set(true);
        if (messageReceived.get()) {
            flushPendingActions();
        }
        return Unit.INSTANCE;
    }

    /**
     * Queued reports are sent only if deferral is off; otherwise the final clear discards them.
     * The user-consumed subscription lives on SdkCore's bus and the others on this controller's
     * bus, so each is removed from its own bus.
     */
    @Override
    public void release() {
        if (pendingActions.size() > 0 && !shouldDeferReports()) {
            flushPendingActions();
        }
        adView = null;
        stopListener = null;
        adData = null;
        renderCompleted.set(false);
        fullContentReported.set(false);
        requestParams = null;
        taskRunner = null;
        impressionStarted.set(false);
        SdkCore.INSTANCE.getEventBus().unsubscribe(userConsumedSubscription);
        userConsumedSubscription = null;
        unsubscribeHighCpm();
        if (eventBus != null) {
            if (revenueSubscription != null) {
                eventBus.unsubscribe(revenueSubscription);
                revenueSubscription = null;
            }
            eventBus = null;
        }
        pendingActions.clear();
    }

    /**
     * Forwards non-null data only while the event bus is set, which is not the case after release.
     */
    @Override
    public void onExpandableBannerData(JSONObject json) {
        EventBus eventBus = this.eventBus;
        if (eventBus != null && json != null) {
            eventBus.publish(EventType.ON_EXPANDABLE_BANNER_DATA_READY, json);
        }
    }

}

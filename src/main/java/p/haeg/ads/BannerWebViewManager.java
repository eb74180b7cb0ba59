/*
 * Tracks the WebView inside a banner ad's container, runs a configured script in it, and passes
 * what the script and the page report to a BannerWebViewListener. A view arrives through
 * bindAdHolder, a child added to the container (ChildHierarchyListener), onViewChanged or
 * refreshAd. attachWebView then either polls the DOM until it has content or goes straight to
 * injection. The script's answer reaches handleResponse, and scheduleVerify then opens a message
 * channel or keeps polling window.getEntries. The flags enabled, stopped and loaded, the
 * pendingTasks list and the scheduler are shared by every path: clearState resets them, while
 * destroy and ControllerCallback.onError shut the scheduler down.
 */
package p.haeg.ads;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Management class for all banner events
 */
public class BannerWebViewManager {

    /**
     * Returns true only when a non-null view other than the tracked one becomes tracked. Passing
     * the same view again returns false, so attachWebView never schedules a second check series
     * for it. A replaced view is first handed to updateWebView(false).
     */
    public final boolean replaceWebView(@Nullable WebView webView) {
        if (webView == null) {
            return false;
        }
        if (this.webView == null) {
            this.webView = webView;
        } else {
            if (this.webView.equals(webView)) {
                return false;
            } else {
                updateWebView(false);
                // Cleared so the checks and the injection scheduled for the new view are not
                // skipped.
                stopped.set(false);
                // With loaded cleared, isBannerReady can report true again for the new view when
                // jsInjectionEnabled is set.
                loaded.set(false);
                this.webView = webView;
            }
        }
        return true;
    }

    /**
     * Overwrites the script with the current config value on each call. A null or empty value
     * makes tryAttachWebView and tryAttachView refuse to attach.
     */
    public final void loadScriptFromConfig() {
        this.injectionScript = AppConfigHolder.instance.getConfig().getInjectionScript();
    }

    /**
     * clearState(true) drops the script and cancels pending tasks before the script is reloaded.
     * webView is nulled first so that replaceWebView treats the same view as new and starts a
     * fresh check series. If the attach is refused because the manager is disabled or has no
     * script, the old reference is restored.
     */
    public void refreshAd() {
        clearState(true);
        loadScriptFromConfig();
        if (listener != null) {
            listener.onRefresh();
        }
        WebView current = webView;
        webView = null;
        if (current != null && !tryAttachWebView(current)) {
            webView = current;
        }
    }

    /**
     * Only the BANNER format installs the hierarchy listener that catches later child views. If
     * the container already holds a ready ad view and a non-null script is loaded, its WebView is
     * found and attached at once. adHolder is stored first because setupHierarchyListener reads
     * it.
     */
    public void bindAdHolder(@NonNull AdDataHolder adHolder) {
        this.adHolder = adHolder;
        loadScriptFromConfig();
        if (AdFormat.BANNER == adFormat) {
            this.setupHierarchyListener();
            if (enabled.get() && injectionScript != null) {
                if (adHolder.getAdContainer() != null && adHolder.isAdViewReady()) {
                    WebView newWebView = WebViewFinder.findWebView(adHolder.getAdContainer());
                    if (newWebView != null) {
                        notifyAdLoaded(newWebView);
                        attachWebView(newWebView);
                    }
                }
            }
        }
    }

    /**
     * Saves the user agent of the given web view when none is stored yet
     */
    public final void recordUserAgent(@Nullable WebView newWebView) {
        // The user agent stored here is the one whose major version isSdkVersionSupported parses,
        // so the first view recorded decides between the message-channel path and the polling
        // path.
        SdkSettings sdkSettings = SdkSettings.INSTANCE;
        if (sdkSettings.isUserAgentMissing() && newWebView != null) {
            sdkSettings.setUserAgentFromWebView(newWebView.getSettings().getUserAgentString());
        }
    }

    /**
     * Returns without doing anything when the manager is disabled, or the view is null or already
     * tracked. Otherwise it resets flags and counters but keeps the script (clearState(false))
     * before notifying and attaching.
     */
    public void onViewChanged(@Nullable WebView newWebView) {
        if (!isNewWebView(newWebView)) {
            return;
        }
        clearState(false);
        notifyAdLoaded(newWebView);
        tryAttachWebView(newWebView);
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * True while no script response has been handled for the current view and injection mode is
     * on.
     */
    public boolean isBannerReady() {
        return !this.loaded.get() &&
                this.jsInjectionEnabled;
    }

    /**
     * The single view currently tracked. It is swapped only through replaceWebView and nulled by
     * the release and cleanup paths.
     */
    public WebView webView;
    public String injectionScript;
    public BannerWebViewListener listener;
    public AdDataHolder adHolder;
    public final AdFormat adFormat;
    public final boolean jsInjectionEnabled;
    public HierarchyListener hierarchyListener;
    public WebViewClientWrapper clientWrapper;
    public WebMessagePort messagePort;
    public WebMessagePort messagePort2;
    /**
     * Four threads that time the DOM checks and the follow-ups. Each future goes into pendingTasks
     * so that clearState, destroy and onError can cancel it. After shutdownNow, every scheduling
     * method here returns without scheduling.
     */
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(4);
    public final List<Future<?>> pendingTasks = new ArrayList<>();
    public ScheduledFuture<?> pendingCheck;
    /**
     * Counts window.getEntries fetches for nextBackoffDelay. It is reset only by clearState.
     */
    public int delayIndex = 0;
    /**
     * Index into retryDelays for the DOM check series. It is reset only by clearState.
     */
    public int attemptCount = 0;
    /**
     * enabled false halts all attach and JS paths. stopped makes the JS calls return early. loaded
     * is set once handleResponse accepts a response.
     */
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Counts failed attempts to create a message channel, capped at 5 by setupMessageChannel.
     * closeMessagePorts resets it.
     */
    public int retryCount = 0;
    /**
     * Built during field initialization with this, so they stay bound to this manager for its
     * whole life.
     */
    public final ViewGroup.OnHierarchyChangeListener hierarchyChangeListener = new ChildHierarchyListener(this);
    public final ControllerEventListener controllerCallback = new ControllerCallback(this);

    public BannerWebViewManager(
            @NonNull BannerWebViewListener listener,
            @NonNull AdFormat adFormat,
            boolean jsInjectionEnabled
    ) {
        this.listener = listener;
        this.adFormat = adFormat;
        this.jsInjectionEnabled = jsInjectionEnabled;
    }

    /**
     * Guards attachWebView with the enabled flag and a non-empty script. A false result means
     * nothing was changed.
     */
    public boolean tryAttachWebView(@NonNull WebView newWebView) {
        if (!enabled.get()) {
            return false;
        }
        if (TextUtils.isEmpty(injectionScript)) {
            return false;
        }
        return attachWebView(newWebView);
    }

    /**
     * Same guards as tryAttachWebView, but it first searches the child's view tree for a WebView.
     * When none is found, the null reaches replaceWebView, which returns false.
     */
    public boolean tryAttachView(@Nullable View childView) {
        if (childView == null || !enabled.get() || TextUtils.isEmpty(injectionScript)) {
            return false;
        }
        var newWebView = WebViewFinder.findWebView(childView);
        return attachWebView(newWebView);
    }

    /**
     * In injection mode, a DOM check series starts at attempt 0; right after a reset, its first
     * delay is 100 ms. Otherwise the injection task is queued directly.
     */
    public final boolean attachWebView(WebView newWebView) {
        if (!replaceWebView(newWebView)) {
            return false;
        }
        if (jsInjectionEnabled) {
            scheduleCheck(newWebView, 0, nextRetryDelay());
        } else {
            scheduleEvalCheck(newWebView);
        }
        return true;
    }

    /**
     * The original client is put back before the wrapper is released, so the view is not left
     * using a released wrapper. Afterwards, immediate mode on a user agent of major version 85 or
     * later closes the page's port asynchronously; any other case drops the view reference at
     * once.
     */
    private void restoreWebView(boolean immediate) {
        if (clientWrapper != null) {
            if (webView != null) {
                webView.setWebViewClient(clientWrapper.getOriginalClient());
            }
            clientWrapper.release();
            clientWrapper = null;
        }
        if (webView == null) {
            return;
        }
        if (immediate && isSdkVersionSupported()) {
            this.scheduleCleanup();
        } else {
            this.webView = null;
        }
    }

    /**
     * Target of TaskRunnable kind 2 and of clearIfNotPending.
     */
    private void releaseWebView() {
        closeMessagePorts();
        webView = null;
    }

    /**
     * Queues DelayedTask kind 4, which runs closeWebViewAsync.
     */
    public final void scheduleCleanup() {
        if (webView == null) {
            return;
        }
        ClassChecker.execute(new DelayedTask(this, 4));
    }

    /**
     * A view that is detached or missing has its ports closed and its reference dropped
     * immediately. Otherwise the page is asked to run window.closePort(). Its answer sets the flag
     * and posts the release, and the same flag is handed to the task posted 1000 ms later.
     */
    private void closeWebViewAsync() {
        if (webView == null || !webView.isAttachedToWindow()) {
            closeMessagePorts();
            webView = null;
            return;
        }
        AtomicBoolean portClosedFlag = new AtomicBoolean(false);
        JsResultCallback<String> callback = new JsResultCallback<>(new PortClosedCallback(2, this, portClosedFlag));
        webView.evaluateJavascript("window.closePort();", callback);
        SingleThreadScheduler.getInstance().postDelayedMillis(
                new io.bidmachine.media3.exoplayer.hls.playlist.TaskRunnable(26, this, portClosedFlag), 1000L
        );
    }

    /**
     * Needs both ends of a channel. When creation fails, it retries every 100 ms while retryCount
     * is below 5, so there are at most 6 tries. On success, the old ports are closed, which also
     * resets retryCount. Port 0 stays here to listen on the main thread, and port 1 is sent to the
     * page inside the "ge_request" message.
     */
    private void setupMessageChannel() {
        if (webView == null || !enabled.get() || stopped.get()) {
            return;
        }
        WebMessagePort[] ports = webView.createWebMessageChannel();
        if (ports == null || ports.length < 2) {
            if (retryCount < 5) {
                retryCount++;
                SingleThreadScheduler.getInstance().postDelayed(new AdTask(new TaskRunnable(this, 0)), 100L, TimeUnit.MILLISECONDS);
            }
            return;
        }
        closeMessagePorts();
        messagePort = ports[0];
        messagePort2 = ports[1];
        WebMessage message = new WebMessage("ge_request", new WebMessagePort[]{messagePort2});
        webView.postWebMessage(message, Uri.EMPTY);
        messagePort.setWebMessageCallback(new WebMessageListener(this), new SafeHandler(ThreadKind.MAIN));
    }

    /**
     * Each close has its own try, so a failure on the first port still lets the second port be
     * cleared. The finally block gives the next setupMessageChannel a fresh set of 5 retries.
     */
    public final void closeMessagePorts() {
        try {
            if (messagePort != null) {
                messagePort.setWebMessageCallback(null);
                try {
                    messagePort.close();
                } catch (Exception ignored) {
                }
                messagePort = null;
            }
            if (messagePort2 != null) {
                try {
                    messagePort2.close();
                } catch (Exception ignored) {
                }
                messagePort2 = null;
            }
        } catch (Exception e) {
            Logger.log(e);
        } finally {
            retryCount = 0;
        }
    }

    /**
     * The flag is set before the release is posted, so clearIfNotPending, if it runs afterwards,
     * skips a second release.
     */
    private void markReadyAndNotify(AtomicBoolean portClosedFlag, String result) {
        portClosedFlag.set(true);
        SingleThreadScheduler.getInstance().post(new AdTask(new TaskRunnable(this, 2)));
    }

    /**
     * Releases only when window.closePort() has not answered yet. A view whose answer did arrive
     * is released by the posted kind-2 task instead.
     */
    public void clearIfNotPending(AtomicBoolean portClosedFlag) {
        if (!portClosedFlag.get()) {
            releaseWebView();
        }
    }

    /**
     * Requires a non-null adHolder. The previous wrapper is released before a new one wraps
     * hierarchyChangeListener, so repeated binds do not stack listeners on the container.
     */
    public final void setupHierarchyListener() {
        if (adHolder.getAdContainer() == null) {
            return;
        }
        if (hierarchyListener != null) {
            hierarchyListener.release();
        }
        hierarchyListener = HierarchyListener.wrap(hierarchyChangeListener);
        adHolder.getAdContainer().setOnHierarchyChangeListener(null);
        adHolder.getAdContainer().setOnHierarchyChangeListener(hierarchyListener);
    }

    /**
     * ---------------------------------------- Injection Management Events ----------------------------------------
     */
    private void runInjectionNow() {
        injectScript();
    }

    /**
     * True for a non-null view while the manager is enabled, when no view is tracked or the
     * tracked one differs.
     */
    public final boolean isNewWebView(@Nullable WebView newWebView) {
        if (!enabled.get()) return false;
        if (newWebView == null) {
            return false;
        }
        boolean notExists = webView == null;
        return notExists || !webView.equals(newWebView);
    }

    /**
     * delayIndex is post-incremented and divided by 20 as an integer. Calls 0–19 therefore give
     * 1000 ms, calls 20–39 give 2000 ms, calls 40–59 give 5000 ms, and call 60 onward stays at
     * 10000 ms.
     */
    public final long nextBackoffDelay() {
        long base = delayIndex++ / 20L;
        int index = Double.valueOf(Math.floor(base)).intValue();
        int safeIndex = Math.min(index, IntArrays.backoffDelays.length - 1);
        return IntArrays.backoffDelays[safeIndex];
    }

    /**
     * attemptCount 0 gives 100 ms, 1 gives 250 ms, 2 gives 500 ms, and 3 or more gives 1000 ms.
     * The counter keeps growing across series until clearState resets it.
     */
    public final int nextRetryDelay() {
        int index = Math.min(attemptCount, IntArrays.retryDelays.length - 1);
        attemptCount++;
        return IntArrays.retryDelays[index];
    }

    /**
     * Attempts 0 through 20 are scheduled; attempt 21 ends the series silently, so a series has at
     * most 21 checks. Starting from a reset counter, the delays add up to 100 + 250 + 500 + 18 ×
     * 1000 = 18850 ms, plus evaluation time. The ViewTask passes the check on through
     * scheduleDelayedCheck.
     */
    public final void scheduleCheck(@NonNull WebView newWebView, int attempt, int delayMs) {
        if (newWebView == null) {
            return;
        }
        if (attempt <= 20) {
            if (!scheduler.isShutdown()) {
                ScheduledFuture<?> future = scheduler.schedule(new ViewTask(this, newWebView, attempt, 0), delayMs, TimeUnit.MILLISECONDS);
                pendingTasks.add(future);
            }
        }
    }

    /**
     * Runs the injection against the tracked webView through DelayedTask kind 0.
     */
    public final void scheduleEvalCheck(@NonNull WebView newWebView) {
        ClassChecker.execute(new DelayedTask(this, 0));
    }

    private void scheduleInitCheck() {
        ClassChecker.execute(new DelayedTask(this, 3));
    }

    private void scheduleFollowUpTask() {
        ClassChecker.execute(new DelayedTask(this, 5));
    }

    /**
     * The result goes to postJsMessage, which schedules the next fetch. This forms a loop that
     * ends when the view is gone, the manager is disabled or stopped, or the scheduler is shut
     * down.
     */
    private void fetchEntriesJs() {
        try {
            if (webView == null || !enabled.get() || stopped.get()) {
                return;
            }
            JsResultCallback<String> callback = new JsResultCallback<>(new JsEntriesTask(this, 1));
            webView.evaluateJavascript("window.getEntries();", callback);
        } catch (Exception e) {

        }
    }

    private void scheduleDelayedCheck(WebView webView, int attemptCount) {
        ClassChecker.execute(new ViewTask(this, webView, attemptCount, 1));
    }

    /**
     * Only a non-empty result is forwarded, but the next fetch is scheduled either way, with the
     * backoff delay.
     */
    private void postJsMessage(String event) {
        if (!WebViewFinder.isEmpty(event) && enabled.get()) {
            SingleThreadScheduler.getInstance().post(new AdTask(
                    () -> reportLocation(event)
            ));
        }
        scheduleAfter(nextBackoffDelay());
    }

    /**
     * Schedules DelayedTask kind 5, another entries fetch, after l ms.
     */
    public final void scheduleAfter(long l) {
        if (scheduler.isShutdown()) {
            return;
        }
        ScheduledFuture<?> future = scheduler.schedule(this::scheduleFollowUpTask, l, TimeUnit.MILLISECONDS);
        pendingTasks.add(future);
    }

    /**
     * The zero-delay hop through the scheduler puts the future into pendingTasks, so the channel
     * setup can still be cancelled.
     */
    public final void scheduleWebViewUpdate() {
        if (scheduler.isShutdown()) {
            return;
        }
        ScheduledFuture<?> future = scheduler.schedule(() -> ClassChecker.execute(new DelayedTask(this, 2)), 0L, TimeUnit.MILLISECONDS);
        pendingTasks.add(future);
    }

    /**
     * Skipped while SDK initialization is pending or no view is tracked. A user agent of major
     * version 85 or later opens a message channel; an older one starts polling window.getEntries
     * right away. In both cases a DOM check restarts at attempt 0 after 2 s. Each call overwrites
     * pendingCheck, and destroy cancels only the latest.
     */
    public final void scheduleVerify() {
        if (SdkManager.INSTANCE.isInitializationPending() || webView == null) {
            return;
        }
        if (isSdkVersionSupported()) {
            scheduleWebViewUpdate();
        } else {
            scheduleAfter(0L);
        }
        pendingCheck = SingleThreadScheduler.getInstance().schedule(new AdTask(new TaskRunnable(this, 1)), 2L, TimeUnit.SECONDS);
    }

    /**
     * The expression yields true when the head or the body has at least one child node.
     */
    private void checkDomReady(WebView webView, int attemptCount) {
        if (!enabled.get()) {
            return;
        }
        if (webView == null || stopped.get()) {
            return;
        }
        BannerWebViewManager self = this;
        JsResultCallback<String> callback = new JsResultCallback<>(result -> {
            self.handleDomCheckResult(webView, attemptCount, result);
        });
        webView.evaluateJavascript("(document.head && document.head.childNodes.length > 0 || document.body && document.body.childNodes.length > 0)", callback);
    }

    /**
     * Only the string "true", compared ignoring case, leads to injection. Anything else, including
     * null, schedules the next attempt with the next retry delay.
     */
    private void handleDomCheckResult(WebView webView, int attemptCount, String result) {
        if (result != null && result.equalsIgnoreCase("true")) {
            scheduleEvalCheck(webView);
        } else {
            scheduleCheck(webView, attemptCount + 1, nextRetryDelay());
        }
    }

    /**
     * -------------------------------------------- Script Injections --------------------------------------------
     */
    public final void injectScript() {
        if (stopped.get() || loaded.get()) {
            stopped.set(false);
            return;
        }
        if (webView == null || !enabled.get()) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        JsResultCallback<String> callback = new JsResultCallback<>(new JsEntriesTask(this, 0));
        webView.evaluateJavascript(injectionScript, callback);
    }

    /**
     * -------------------------------------------- Ad Handlers --------------------------------------------
     */
    public final void handleResponse(@Nullable String data) {
        try {
            if (webView == null || !enabled.get() || stopped.get() || listener == null) {
                return;
            }
            loaded.set(true);
            recordUserAgent(webView);
            if (data == null || data.equalsIgnoreCase("null")) {
                listener.onLocation(new WeakReference<>(webView), null, true);
                return;
            }
            JSONObject jsonObject = new JSONObject(data);
            String location = jsonObject.optString("location", "");
            listener.onLocation(new WeakReference<>(webView), location, true);
            JSONArray entries = jsonObject.optJSONArray("entries");
            if (entries != null) {
                SingleThreadScheduler.getInstance().post(new AdTask(
                        () -> sendEntries(entries)
                ));
            }
        } catch (JSONException e) {
            Logger.log(e);
        } finally {
            this.scheduleVerify();
        }
    }

    private void sendSet(Set set) {
        if (listener != null && adHolder != null) {
            listener.reportUrls(new WeakReference<>(webView), adHolder.getAdInfo(), set);
        }
    }

    private void sendEntries(JSONArray entries) {
        if (listener != null && adHolder != null) {
            listener.reportEntries(new WeakReference<>(webView), adHolder.getAdInfo(), entries);
        }
    }

    /**
     * Reports a null location with false, then posts the single item as a one-element set to
     * reportUrls.
     */
    private void reportEntry(String item) {
        if (item == null || !enabled.get() || webView == null || listener == null) {
            return;
        }
        listener.onLocation(new WeakReference<>(webView), null, false);
        Set<String> set = new HashSet<>();
        set.add(item);
        SingleThreadScheduler.getInstance().post(new AdTask(
                () -> sendSet(set)
        ));
    }

    private void reportLocation(String locationArea) {
        if (listener != null && adHolder != null) {
            listener.reportMessage(new WeakReference<>(webView), adHolder.getAdInfo(), locationArea);
        }
    }

    /**
     * Returns the listener's result, or false when the listener or the holder is missing.
     */
    public boolean reportStrings(@NonNull Set<String> qhset) {
        if (listener != null && adHolder != null) {
            return listener.reportUrls(new WeakReference<>(webView), adHolder.getAdInfo(), qhset);
        }
        return false;
    }

    public final void scheduleMessage(@Nullable String message) {
        ClassChecker.execute(new io.bidmachine.media3.exoplayer.hls.playlist.TaskRunnable(27, this, message));
    }

    /**
     * -------------------------------------------- Lifecycle Events --------------------------------------------
     */
    public void resetState() {
        updateWebView(true);
        clearState(false);
    }

    /**
     * -------------------------------------------- WebView State Management --------------------------------------------
     */
    public final void updateWebView(boolean webViewAttached) {
        // Runs asynchronously through ClassChecker, so its effect is not visible when this method
        // returns.
        ClassChecker.execute(new androidx.media3.exoplayer.v1(17, this, webViewAttached));
    }

    /**
     * The major version is read from the stored user agent: for example, 90 gives true and 84
     * gives false.
     */
    public final boolean isSdkVersionSupported() {
        int i = WebViewFinder.parseMajorVersion(SdkSettings.INSTANCE.getUserAgent());
        return i >= 85;
    }

    /**
     * Only a refresh drops the script. Every pending future is cancelled with interruption. The
     * scheduler is not restarted, and pendingCheck is left alone.
     */
    public final void clearState(boolean isRefresh) {
        if (isRefresh) {
            this.injectionScript = null;
        }
        this.enabled.set(true);
        this.stopped.set(false);
        this.loaded.set(false);
        for (int i = 0; i < pendingTasks.size(); ++i) {
            pendingTasks.get(i).cancel(true);
        }
        this.pendingTasks.clear();
        this.delayIndex = 0;
        this.attemptCount = 0;
        if (listener != null) {
            this.listener.onReset();
        }
    }

    /**
     * The listener is nulled first, so tasks still running find no listener to call. pendingCheck
     * is cancelled without interruption. After shutdownNow, this instance can no longer schedule
     * checks. updateWebView is queued before adHolder is dropped.
     */
    public void destroy() {
        this.listener = null;
        this.enabled.set(false);
        this.stopped.set(true);
        this.loaded.set(false);
        for (int i = 0; i < pendingTasks.size(); ++i) {
            if (pendingTasks.get(i) != null) {
                pendingTasks.get(i).cancel(true);
            }
        }
        if (pendingCheck != null && !pendingCheck.isDone()) {
            this.pendingCheck.cancel(false);
        }
        this.pendingTasks.clear();
        this.scheduler.shutdownNow();
        if (adHolder != null && adHolder.getAdContainer() != null) {
            if (hierarchyListener != null) {
                hierarchyListener.release();
                hierarchyListener = null;
            }
            adHolder.getAdContainer().setOnHierarchyChangeListener(null);
        }
        updateWebView(true);
        this.adHolder = null;
    }

    private void notifyAdDestroyed() {
        if (this.listener != null) {
            this.listener.onAdDestroyed();
        }
    }

    public final void notifyAdLoaded(Object newAdView) {
        if (adHolder != null) {
            adHolder.onAdLoaded(newAdView);
        }
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * When a child added to the container leads to a successful attach, the holder is notified and
     * the child's tree is scanned on the main scheduler. Scan results come back through
     * CallbackDispatcher tag 6 to reportSet. Removed children are ignored.
     */
    public static class ChildHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
        private final BannerWebViewManager manager;

        public ChildHierarchyListener(BannerWebViewManager manager) {
            this.manager = manager;
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (manager.tryAttachView(child)) {
                SingleThreadScheduler.getInstance().post(new AdTask(
                        () -> attachViewCheck(child)
                ));
            }
        }

        private void attachViewCheck(View newWebView) {
            if (!manager.enabled.get()) {
                return;
            }
            manager.adHolder.onAdLoaded(manager.webView);
            ViewTagger.scanViewTree(newWebView, 10, new CallbackDispatcher(this, 6));
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }

        /**
         * Empty sets are not reported.
         */
        void reportSet(Set set) {
            if (manager.listener != null && manager.adHolder != null) {
                if (!set.isEmpty()) {
                    manager.listener.reportUrls(new WeakReference<>(manager.webView), manager.adHolder.getAdInfo(), set);
                }
            }
        }
    }

    public static class ControllerCallback implements ControllerEventListener {
        private final BannerWebViewManager manager;

        public ControllerCallback(BannerWebViewManager manager) {
            this.manager = manager;
        }

        @Override
        public void onUri(@Nullable Uri event) {
            // A null Uri is dropped here, while onUrl passes even a null string on to
            // scheduleMessage.
            if (event != null) {
                String final_event = event.toString();
                manager.scheduleMessage(final_event);
            }
        }

        @Override
        public void onUrl(@Nullable String event) {
            manager.scheduleMessage(event);
        }

        /**
         * Performs the same teardown as destroy but keeps the listener and the holder. The error
         * is handed on only when the synchronous branch runs: a tracked view on a user agent of 85
         * or later gets the asynchronous port close instead.
         */
        @Override
        public void onError(@Nullable ErrorInfo error) {
            this.manager.enabled.set(false);
            this.manager.stopped.set(true);
            for (int i = 0; i < this.manager.pendingTasks.size(); ++i) {
                if (this.manager.pendingTasks.get(i) != null) {
                    this.manager.pendingTasks.get(i).cancel(true);
                }
            }
            this.manager.pendingTasks.clear();
            this.manager.scheduler.shutdownNow();
            if (this.manager.adHolder != null && this.manager.adHolder.getAdContainer() != null) {
                if (this.manager.hierarchyListener != null) {
                    this.manager.hierarchyListener.release();
                    this.manager.hierarchyListener = null;
                }
                this.manager.adHolder.getAdContainer().setOnHierarchyChangeListener(null);
            }
            if (this.manager.webView != null && this.manager.isSdkVersionSupported()) {
                this.manager.scheduleCleanup();
            } else {
                this.manager.webView = null;
                if (error != null) {
                    SingleThreadScheduler.getInstance().handle(error);
                }
            }

        }

        @Override
        public void onDestroy() {
            // The teardown runs 10 ms later on the main scheduler.
            SingleThreadScheduler.getInstance().postDelayed(new AdTask(
                    this::destroyController
            ), 10L, TimeUnit.MILLISECONDS);
        }

        private void destroyController() {
            if (this.manager.clientWrapper != null) {
                this.manager.clientWrapper.release();
                this.manager.clientWrapper = null;
            }
            if (this.manager.listener != null) {
                this.manager.listener.release();
            }
            this.manager.listener = null;
            this.manager.adHolder = null;
            // The listener is already null by this point, so clearState does not call onReset.
            this.manager.clearState(true);
        }
    }

    public static class WebMessageListener extends WebMessagePort.WebMessageCallback {
        private final BannerWebViewManager manager;

        public WebMessageListener(BannerWebViewManager manager) {
            this.manager = manager;
        }

        @Override
        public void onMessage(WebMessagePort port, WebMessage message) {
            try {
                if (message == null) return;
                if (WebViewFinder.isEmpty(message.getData())) return;
                if (message.getData().equalsIgnoreCase("ge_response")) return;
                String data = message.getData();
                SingleThreadScheduler.getInstance().post(new AdTask(
                        () -> handleMessageData(data)
                ));
            } catch (Exception e) {
            }
        }

        private void handleMessageData(String data) {
            if (manager.listener != null && manager.adHolder != null) {
                manager.listener.reportMessage(new WeakReference<>(manager.webView), manager.adHolder.getAdInfo(), data);
            }
        }
    }

    /**
     * The delays (ms) of the two pollings: retryDelays between the DOM checks of one attempt
     * series, backoffDelays between the entry fetches (one slot every 20 fetches).
     */
    static final class IntArrays {
        static final int[] retryDelays = {100, 250, 500, 1000};
        static final long[] backoffDelays = {1000L, 2000L, 5000L, 10000L};
    }

    /**
     * A manager task by kind: 0 injects the script, 1 fetches the entries, 2 opens the message
     * channel, 3 checks the DOM from the first attempt, 4 closes the view's port, 5 fetches the
     * entries again.
     */
    static final class DelayedTask implements Runnable {
        private final BannerWebViewManager manager;
        private final int kind;

        DelayedTask(BannerWebViewManager manager, int kind) {
            this.manager = manager;
            this.kind = kind;
        }

        @Override
        public void run() {
            switch (kind) {
                case 0:
                    manager.runInjectionNow();
                    break;
                case 1:
                case 5:
                    manager.fetchEntriesJs();
                    break;
                case 2:
                    manager.setupMessageChannel();
                    break;
                case 3:
                    manager.checkDomReady(manager.webView, 0);
                    break;
                // Kind 4 and any other value not listed above close the port.
                default:
                    manager.closeWebViewAsync();
                    break;
            }
        }
    }

    /**
     * 0 retries opening the message channel, 1 (the check 2 s after scheduleVerify) checks the
     * DOM again, 2 releases the view once its port is closed.
     */
    static final class TaskRunnable implements Runnable {
        private final BannerWebViewManager manager;
        private final int kind;

        TaskRunnable(BannerWebViewManager manager, int kind) {
            this.manager = manager;
            this.kind = kind;
        }

        @Override
        public void run() {
            switch (kind) {
                case 0:
                    manager.setupMessageChannel();
                    break;
                case 1:
                    manager.scheduleInitCheck();
                    break;
                // Kind 2 and any other value not listed above release the view.
                default:
                    manager.releaseWebView();
                    break;
            }
        }
    }

    /**
     * One DOM check of an attempt series: 0 (off the scheduler) goes on to the main thread, 1
     * evaluates it there.
     */
    static final class ViewTask implements Runnable {
        private final BannerWebViewManager manager;
        private final WebView view;
        private final int attempt;
        private final int kind;

        ViewTask(BannerWebViewManager manager, WebView view, int attempt, int kind) {
            this.manager = manager;
            this.view = view;
            this.attempt = attempt;
            this.kind = kind;
        }

        @Override
        public void run() {
            if (kind == 0) {
                manager.scheduleDelayedCheck(view, attempt);
            } else {
                manager.checkDomReady(view, attempt);
            }
        }
    }

    /**
     * A script's result: 0 (the injected script) is the response, 1 (window.getEntries) the next
     * entry message.
     */
    static final class JsEntriesTask implements android.webkit.ValueCallback<String> {
        private final BannerWebViewManager manager;
        private final int kind;

        JsEntriesTask(BannerWebViewManager manager, int kind) {
            this.manager = manager;
            this.kind = kind;
        }

        @Override
        public void onReceiveValue(String result) {
            if (kind == 0) {
                manager.handleResponse(result);
            } else {
                manager.postJsMessage(result);
            }
        }
    }

    /** window.closePort()'s result: the port is closed (kind 2). */
    static final class PortClosedCallback implements android.webkit.ValueCallback<String> {
        private final BannerWebViewManager manager;
        private final AtomicBoolean portClosedFlag;

        PortClosedCallback(int kind, BannerWebViewManager manager, AtomicBoolean portClosedFlag) {
            this.manager = manager;
            this.portClosedFlag = portClosedFlag;
        }

        @Override
        public void onReceiveValue(String result) {
            manager.markReadyAndNotify(portClosedFlag, result);
        }
    }
}

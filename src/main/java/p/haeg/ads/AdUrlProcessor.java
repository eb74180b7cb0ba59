/*
 * Screens URLs seen in a WebView with an AdChecker and tells an AdEventListener5 whether the ad
 * should be blocked or reported. processUrls and processJson turn their input into a JSON array of
 * objects with a "url" key and pass it to processAdArray. That method drops URLs already in
 * urlHistory, expands "amazon" entries by scanning their html for URLs, checks each remaining URL
 * and then notifies the listener. processAd checks a single AdData3 instead. Once blockResult is
 * set, or the listener says the ad is blocked, every entry point returns early; block notices are
 * sent in two stages, through an AdTask handed to onBlockResults.
 */
package p.haeg.ads;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdResult;
import com.mibefen.sdk.engine.AdStateResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdUrlProcessor {

    /**
     * URLs the evaluator matched with one of the three handled actions, kept so a repeated URL
     * counts as blocked without being checked again.
     */
    public final UrlSet<String> processedUrls = new UrlSet<>();

    /**
     * Every URL accepted into a batch, added before checking, so later batches skip it even when
     * it did not match.
     */
    public UrlSet<String> urlHistory = new UrlSet<>();
    public AdChecker evaluator;
    public AdEventListener5 listener;
    /**
     * Set by processAd and cleared only by reset, so processAd checks at most one AdData3 between
     * resets, whether or not it matched.
     */
    public boolean processing;

    public AdUrlProcessor(@Nullable AdChecker evaluator, @NonNull AdEventListener5 listener) {
        // A null evaluator is replaced by a default AdChecker; after reset nulls it, processAd
        // returns at once and processAdArray returns false when it reaches a URL check.
        this.evaluator = evaluator == null ? new AdChecker() : evaluator;
        this.listener = listener;
    }

    /**
     * Last "html" value taken from an "amazon" entry's args; notifyTestHtml forwards it and does
     * nothing while it is null or empty.
     */
    public String html;
    public AdResult adResult = new AdResult(AdStateResult.UNKNOWN);

    /**
     * First BLOCK_AND_SEND result; once set, processUrls and processAdArray return true and
     * processAd and processJson return at once.
     */
    public AdCheckResult blockResult = null;
    /**
     * First REPORT_AND_SEND result; processAdArray reads it on entry to decide whether
     * onReportResults may be called again.
     */
    public AdCheckResult reportResult = null;

    /**
     * Full teardown: dropping the listener and nulling the evaluator makes later checks and
     * callbacks no-ops, unlike clearCaches, which keeps both.
     */
    public void reset() {
        listener = null;
        processedUrls.clear();
        urlHistory.clear();
        if (evaluator != null) {
            evaluator.release();
            evaluator = null;
        }
        processing = false;
        adResult.releaseResources();
    }

    public AdResult getAdResult() {
        return adResult;
    }

    /**
     * Forgets seen URLs so they are checked again and resets the evaluator in place, leaving
     * blockResult, reportResult and processing as they are.
     */
    public void clearCaches() {
        processedUrls.clear();
        urlHistory.clear();
        if (evaluator != null) {
            evaluator.reset();
        }
        adResult.releaseResources();
    }

    /**
     * Returns true at once if the ad is already blocked; otherwise the result of processAdArray.
     * For example, urls {a, b} with a already in urlHistory becomes [{"url":"b"}].
     */
    public boolean processUrls(@NonNull WeakReference<WebView> webView, @NonNull Set<String> urls) {
        if (blockResult != null || (listener != null && listener.isAdBlocked())) {
            return true;
        }
        if (webView == null || webView.get() == null || urls == null || urls.isEmpty()) {
            return false;
        }
        HashSet<String> urlSet = new HashSet<>(urls);
        // Known URLs are removed here so a batch of only seen URLs returns false without building
        // any JSON.
        urlSet.removeAll(urlHistory.getAll());
        if (urlSet.isEmpty()) {
            return false;
        }
        try {
            JSONArray urlsArray = new JSONArray();
            for (String url : urlSet) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", url);
                urlsArray.put(jsonObject);
            }
            return processAdArray(webView, urlsArray);
        } catch (JSONException e) {
            return false;
        }
    }

    public final void sendMessage(JSONObject jsonMessage) {
        if (listener != null) {
            listener.onAmazonArgs(jsonMessage);
        }
    }

    public final void sendEvent(JSONObject jsonMessage) {
        if (listener != null) {
            listener.onMraidEvent(jsonMessage);
        }
    }

    public final void notifyTestHtml(@Nullable WeakReference<WebView> webViewRef) {
        if (TextUtils.isEmpty(html)) return;
        if (listener != null) {
            listener.onAmazonHtml(webViewRef, html);
        }
    }

    /**
     * Input starting with "null" is treated as no data; the result of processAdArray is discarded
     * and malformed JSON is ignored silently.
     */
    public void processJson(@NonNull WeakReference<WebView> webView, @NonNull String json) {
        if (webView == null || json.startsWith("null") || blockResult != null || (listener != null && listener.isAdBlocked())) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(json);
            processAdArray(webView, jsonArray);
        } catch (JSONException ignored) {
        }
    }

    public void processAd(@Nullable WeakReference<WebView> webView, @NonNull AdData3 adData) {
        // Only BLOCK_AND_SEND and REPORT_AND_SEND are acted on here, and neither urlHistory nor
        // processedUrls is updated.
        if (processing || evaluator == null || blockResult != null || webView == null || webView.get() == null || (listener != null && listener.isAdBlocked())) {
            return;
        }
        processing = true;
        AdCheckResult result = evaluator.checkAd(adData);
        if (result.isMatch()) {
            ArrayList<AdCheckResult> resultList = new ArrayList<>();
            resultList.add(result);

            switch (result.getAction()) {
                case BLOCK_AND_SEND:
                    if (blockResult == null) {
                        blockResult = result;
                    }
                    adResult.blockReasons.add(result.getReason());
                    AdEventListener5 adEventListener = listener;
                    if (adEventListener != null) {
                        // The block is only staged: the listener gets the result plus a task, and
                        // onBeforeBlock and onAdBlocked fire only when that task runs.
                        AdTask deferredAction = new AdTask(() -> sendBlockedIfNeeded(webView));
                        adEventListener.onBlockResults(webView, resultList, deferredAction);
                    }
                    break;
                case REPORT_AND_SEND:
                    if (reportResult == null) {
                        reportResult = result;
                    }
                    adResult.reportReasons.add(result.getReason());
                    // Unlike a block, a report moves the state and notifies the listener right
                    // away.
                    adResult.changeAdStateIfNeeded(AdStateResult.REPORTED);
                    AdEventListener5 adEventListener2 = listener;
                    if (adEventListener2 != null) {
                        adEventListener2.onReportResults(webView, resultList, false, false);
                        AdEventListener5 reportedEvent = listener;
                        reportedEvent.onAdReported(webView, adResult.blockReasons, adResult.reportReasons, null, null);
                    }
                    break;
            }
        }
    }

    private void sendBlockedIfNeeded(WeakReference<WebView> webView) {
        // Checked again when the task runs, because reset may have cleared the listener in the
        // meantime.
        if (listener == null || adResult.blockReasons.isEmpty()) return;
        AdEventListener5 adListener = listener;
        adListener.onBeforeBlock();
        adResult.changeAdStateIfNeeded(AdStateResult.BLOCKED);
        listener.onAdBlocked(webView, adResult.blockReasons, null, null);
    }


    // Returns true when the ad was already blocked or any URL of the batch was blocked.
    public boolean processAdArray(@NonNull WeakReference<WebView> webView, @NonNull JSONArray jsonArray) {

        // Checked before the WebView, so an already blocked ad returns true even when the WebView
        // has been collected.
        if (blockResult != null || (listener != null && listener.isAdBlocked())) {
            return true;
        }
        // Taken before the loop, so only a report recorded by an earlier call, or by processAd,
        // stops this batch from calling onReportResults.
        boolean sentToast = reportResult != null;
        if (webView == null || webView.get() == null || jsonArray.length() < 1) {
            return false;
        }
        try {
            HashSet<String> urlSet = new HashSet<>();
            JSONArray refinedArray = new JSONArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jSONObject = jsonArray.getJSONObject(i);
                String url = jSONObject.optString("url");
                String type = jSONObject.optString("type", "");
                // The entry's args are parsed, forwarded through sendMessage, and its html is
                // scanned with the registry's URL patterns; each new URL found becomes its own
                // entry, followed by the entry itself. A bad args string is logged and the entry
                // dropped.
                if (type.equalsIgnoreCase("amazon")) {
                    try {
                        JSONObject message = new JSONObject(jSONObject.getString("args"));
                        sendMessage(message);
                        html = message.optString("html");
                        for (String amazonUrl : WebViewFinder.findUrls(html, AdRegistry.getInstance().getUrlPatterns())) {
                            if (!urlHistory.contains(amazonUrl)) {
                                urlSet.add(amazonUrl);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("url", amazonUrl);
                                refinedArray.put(jsonObject);
                            }
                        }
                        refinedArray.put(jSONObject);
                    } catch (JSONException jSONException) {
                        Logger.log(jSONException);
                    }
                } else if (type.equalsIgnoreCase("mraid_expand") || type.equalsIgnoreCase("mraid_resize")) {
                    sendEvent(jSONObject);
                } else if (!urlHistory.contains(url)) {
                    urlSet.add(url);
                    refinedArray.put(jSONObject);
                }
            }
            // With no new URL, nothing is checked, even an "amazon" entry whose html held only
            // known URLs.
            if (urlSet.isEmpty()) {
                return false;
            }
            // Recorded before checking, so a failure later in the loop still leaves these URLs
            // marked as seen.
            urlHistory.addAll(urlSet);
            HashSet<String> blockReasons = new HashSet<>();
            HashSet<String> reportReasons = new HashSet<>();
            boolean blocked = false;
            // Set only by BLOCK_ONLY results
            boolean blockedOnly = false;
            ArrayList<AdCheckResult> resultsToNotify = new ArrayList<>();
            ArrayList<AdCheckResult> reportResultsCopy = new ArrayList<>();
            String feedbackCenterTitle = null;
            String feedbackCenterDescription = null;

            try {
                for (int index = 0; index < refinedArray.length(); ++index) {
                    JSONObject jObj = refinedArray.getJSONObject(index);
                    String url = jObj.optString("url");
                    String type = jObj.optString("type");
                    // Filtered URLs can still get here when the same URL appears twice in a batch
                    // or an "amazon" entry's url was matched before.
                    if (processedUrls.contains(url)) {
                        blocked = true;
                        continue;
                    }
                    if (evaluator == null) {
                        return false;
                    }
                    AdCheckResult result = evaluator.checkUrl(url, jObj.optString("type", null));
                    // Any other action changes no flag; across all three cases the first non-empty
                    // feedback title and description win.
                    switch (result.getAction()) {
                        case BLOCK_AND_SEND:
                            if (blockResult == null) {
                                blockResult = result;
                            }
                            processedUrls.add(url);
                            resultsToNotify.add(result);
                            blocked = true;
                            blockReasons.add(result.getReason());
                            if (TextUtils.isEmpty(feedbackCenterTitle)) {
                                feedbackCenterTitle = result.getFeedbackTitle();
                            }
                            if (TextUtils.isEmpty(feedbackCenterDescription)) {
                                feedbackCenterDescription = result.getFeedbackDescription();
                            }
                            break;
                        case REPORT_AND_SEND:
                            if (reportResult == null) {
                                reportResult = result;
                            }
                            processedUrls.add(url);
                            reportReasons.add(result.getReason());
                            reportResultsCopy.add(result);
                            if (TextUtils.isEmpty(feedbackCenterTitle)) {
                                feedbackCenterTitle = result.getFeedbackTitle();
                            }
                            if (TextUtils.isEmpty(feedbackCenterDescription)) {
                                feedbackCenterDescription = result.getFeedbackDescription();
                            }
                            break;
                        case BLOCK_ONLY:
                            processedUrls.add(url);
                            blocked = true;
                            blockedOnly = true;
                            if (TextUtils.isEmpty(feedbackCenterTitle)) {
                                feedbackCenterTitle = result.getFeedbackTitle();
                            }
                            if (TextUtils.isEmpty(feedbackCenterDescription)) {
                                feedbackCenterDescription = result.getFeedbackDescription();
                            }
                            break;
                    }
                    // These hooks run for each checked entry whether or not it matched.
                    if (!(TextUtils.isEmpty(type) || listener == null)) {
                        if (type.equalsIgnoreCase("autoplay")) {
                            listener.onAutoplay(url);
                        } else if (type.equalsIgnoreCase("amazon")) {
                            notifyTestHtml(webView);
                        }
                    }
                }
            } catch (JSONException jSONException) {
                Logger.log(jSONException);
                return blocked;
            }
            if (listener == null) {
                return blocked;
            }
            // Reasons are merged into adResult before any callback.
            adResult.blockReasons.addAll(blockReasons);
            adResult.reportReasons.addAll(reportReasons);
            String finalfeedbackCenterTitle = feedbackCenterTitle;
            String finalFeedbackCenterDescription = feedbackCenterDescription;
            boolean finalSentToast = sentToast;

            // A block takes priority: with one BLOCK_AND_SEND and one REPORT_AND_SEND in a batch,
            // onBlockResults gets only the block result, and the later task calls onAdBlocked and
            // skips the report branch because blockReasons is not empty.
            if (!resultsToNotify.isEmpty()) {
                AdEventListener5 listener2 = listener;
                AdUrlProcessor adUrlProcessor = this;
                AdTask task = new AdTask(() ->
                        adUrlProcessor.notifyDeferred(blockReasons, webView, finalfeedbackCenterTitle,
                                finalFeedbackCenterDescription, reportResultsCopy, finalSentToast, reportReasons));
                listener2.onBlockResults(webView, resultsToNotify, task);
                return blocked;
            } else if (!reportResultsCopy.isEmpty()) {
                adResult.changeAdStateIfNeeded(AdStateResult.REPORTED);
                // No REPORTED callback repeats when a report came from an earlier call or the
                // listener has already reported.
                if (!sentToast && !listener.hasReported()) {
                    listener.onReportResults(webView, reportResultsCopy, false, false);
                }
            }
            // BLOCK_ONLY makes the return value true and calls onUrlsBlocked but sets no
            // blockResult, so later batches are still processed.
            if (blockedOnly) {
                listener.onUrlsBlocked(webView);
            }
            if (reportReasons.isEmpty()) {
                return blocked;
            }
            listener.onAdReported(webView, blockReasons, reportReasons, feedbackCenterTitle, feedbackCenterDescription);
            return blocked;
        } catch (JSONException jSONException2) {
            Logger.log(jSONException2);
            return false;
        }
    }

    /**
     * Runs when the listener executes the task from processAdArray, using the sets and titles
     * captured for that batch; the block and report branches are exclusive.
     */
    private void notifyDeferred(
            Set<String> blockReasons, WeakReference<WebView> webView, String feedbackCenterTitle,
            String feedbackCenterDescription,
            List<AdCheckResult> reportResultsCopy, boolean sentToast, Set<String> reportReasons) {

        if (listener == null) {
            return;
        }
        if (!blockReasons.isEmpty()) {
            listener.onBeforeBlock();
            adResult.changeAdStateIfNeeded(AdStateResult.BLOCKED);
            listener.onAdBlocked(webView,
                    blockReasons, feedbackCenterTitle,
                    feedbackCenterDescription
            );
        } else if (!reportResultsCopy.isEmpty()) {
            // Same guard as the report-only path in processAdArray, with sentToast fixed at the
            // time the batch began.
            if (!sentToast && !listener.hasReported()) {
                listener.onReportResults(webView,
                        reportResultsCopy, false, false);
            }
            adResult.changeAdStateIfNeeded(AdStateResult.REPORTED);
            listener.onAdReported(webView,
                    blockReasons, reportReasons,
                    feedbackCenterTitle, feedbackCenterDescription
            );
        }
    }


}

/*
 * Fetches a site's blocklist configuration with an HTTP GET and forwards the outcome to the
 * request's callback, marking the result cacheable. A 403 response yields FAILURE_AND_STOP and a
 * warning. Any other failure is reported through reportConfigFailure and yields FAILURE.
 */
package p.haeg.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlocklistConfigRequest extends AbstractCallbackAd<Object> {

	@NonNull public String siteId;

	public BlocklistConfigRequest(@NonNull String siteId, @NonNull AdRequestParams requestParams,
						   @Nullable Class<Object> clazz, @Nullable RequestCallback<Object> callback) {
		super(requestParams, clazz, callback);
		// A null or empty siteId is ignored, which leaves the field unset.
		setSiteId(siteId);
	}

	public void setSiteId(@NonNull String siteId) {
		if (siteId != null && !TextUtils.isEmpty(siteId)) {
			this.siteId = siteId;
		}
	}

	@Override
	public boolean isCacheable() {
		return true;
	}

	@Nullable
	@Override
	public Class<Object> getConfigClass() {
		// With no config class and no config listener, results reach the caller only through the
		// callback.
		return null;
	}

	@Nullable
	@Override
	public kotlin.jvm.functions.l getConfigListener() {
		return null;
	}

	@NonNull
	@Override
	public HttpRequest<Object> buildRequest() {
		return new HttpRequest<>(HttpMethod.GET,
			"https://rumcdn.example/" + siteId + "/config.json",
			new HttpResponseListener<Object>() {
				@Override
				public void onSuccess(@NonNull String originUrl, @NonNull String validationUrl, @Nullable Object data) {
					if (getCallback() != null) {
						getCallback().onResult(ResultStatus.SUCCESS, originUrl, data);
					}
				}

				@Override
				public void onFailure(String originUrl, int responseCode, @Nullable String message) {
					ResultStatus resultStatus = ResultStatus.FAILURE;
					// 403 is the only code that stops further work, and it skips
					// reportConfigFailure.
					if (responseCode == 403) {
						resultStatus = ResultStatus.FAILURE_AND_STOP;
						Logger.warn("Warning: AdSentinel SDK is Inactive OR Arrived at Impressions Quota");
					} else {
						reportConfigFailure("Blocklist", "ge_bl_exist", responseCode, message);
					}
					if (getCallback() != null) {
						// The failure text carries the response code and message, and the data is
						// always null.
						getCallback().onResult(resultStatus, "\nError Code: " + responseCode + ", message: " + message, null);
					}
				}
			});
	}
}

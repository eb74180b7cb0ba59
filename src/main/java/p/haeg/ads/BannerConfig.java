/*
 * Reads the "banner" section of an ad-network JSON config and turns its "data", "wv", "fno" and
 * "fview" subsections into detail objects. The constructor picks the section, or keeps an empty
 * JSONObject when the input or the section is absent, and then calls loadAll so that all four
 * fields are set before any getter runs. Each load method can be called again to rebuild one field
 * from the current bannerJson.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails;

import org.json.JSONObject;

public class BannerConfig extends AdNetworkConfigBase {

	public RefJsonConfigAdNetworksDetails dataConfig;
	public RefGenericConfigAdNetworksDetails webViewConfig;

	public RefGenericConfigAdNetworksDetails fnoConfig;

	public RefGenericConfigAdNetworksDetails fviewConfig;

	/**
	 * Starts empty so the load methods can call optJSONObject on it even when there is no banner
	 * section; each lookup then yields null.
	 */
	public JSONObject bannerJson = new JSONObject();

    public BannerConfig(JSONObject json) {
		super(json, "banner");
		if (json != null && json.optJSONObject("banner") != null) {
			bannerJson = json.optJSONObject("banner");
		}
		loadAll();
    }

	@NonNull
	public RefGenericConfigAdNetworksDetails getFviewConfig() {
		return fviewConfig;
	}

	@NonNull
	public RefGenericConfigAdNetworksDetails getFnoConfig() {
		return fnoConfig;
	}

	@NonNull
	public RefJsonConfigAdNetworksDetails getDataConfig() {
		return dataConfig;
	}

	@NonNull
	public RefGenericConfigAdNetworksDetails getWebViewConfig() {
		return webViewConfig;
	}

	public final void loadDataConfig() {
		JSONObject data = bannerJson.optJSONObject("data");
		dataConfig = new RefJsonConfigAdNetworksDetails(data);
	}

	public final void loadFviewConfig() {
		JSONObject fview = bannerJson.optJSONObject("fview");
		fviewConfig = new RefGenericConfigAdNetworksDetails(fview);
	}

	public final void loadFnoConfig() {
		JSONObject fno = bannerJson.optJSONObject("fno");
		fnoConfig = new RefGenericConfigAdNetworksDetails(fno);
	}

	public final void loadAll() {
		loadDataConfig();
		loadWebViewConfig();
		loadFnoConfig();
		loadFviewConfig();
	}

	public final void loadWebViewConfig() {
		JSONObject wv = bannerJson.optJSONObject("wv");
		webViewConfig = new RefGenericConfigAdNetworksDetails(wv);
	}

}

/*
 * Reads per-version ad network settings out of a JSON document and turns six named sub-objects
 * into detail objects that callers read through fields and getters. The constructor picks the
 * object stored under the SDK version key, or keeps an empty object if there is none. It then runs
 * loadAll, which builds each detail object from its own key: wv, ad_obj, data, l_page, urls and
 * a_cfg.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;

import org.json.JSONObject;

public abstract class AbstractAdNetworkConfig extends AdNetworkConfigBase {

    /**
     * This initializer runs after super returns, so the empty default is in place before the
     * constructor body decides whether to replace it.
     */
    public JSONObject config = new JSONObject();

    public RefGenericConfigAdNetworksDetails adObjectConfig;
    public RefStringConfigAdNetworksDetails dataConfig;
    public RefStringConfigAdNetworksDetails landingPageConfig;
    public RefGenericConfigAdNetworksDetails webViewConfig;
    public RefGenericConfigAdNetworksDetails urlsConfig;
    public RefGenericConfigAdNetworksDetails adConfigDetails;


    public AbstractAdNetworkConfig(@Nullable JSONObject configData, String sdkVersion) {
        super(configData, sdkVersion);
        // Without an object under the version key, config stays an empty object. Each optJSONObject lookup then
        // returns null and every detail object is built from null.
        if (configData != null && configData.optJSONObject(sdkVersion) != null) {
            config = configData.optJSONObject(sdkVersion);
        }
        // Must come after the config assignment, because every load method reads from config.
        loadAll();
    }

    /**
     * The load steps don't depend on each other, so their order only decides which field is
     * assigned first. Calling this again replaces every detail object with a new one built from
     * the current config.
     */
    public final void loadAll() {
        loadWebView();
        loadAdObject();
        loadData();
        loadLandingPage();
        loadUrls();
        loadAdConfig();
    }

    public final void loadAdConfig() {
        JSONObject configData = config.optJSONObject("a_cfg");
        adConfigDetails = new RefGenericConfigAdNetworksDetails(configData);
    }

    public final void loadUrls() {
        JSONObject configData = config.optJSONObject("urls");
        urlsConfig = new RefGenericConfigAdNetworksDetails(configData);
    }

    public final void loadLandingPage() {
        JSONObject configData = config.optJSONObject("l_page");
        landingPageConfig = new RefStringConfigAdNetworksDetails(configData);
    }


    public final void loadData() {
        JSONObject configData = config.optJSONObject("data");
        dataConfig = new RefStringConfigAdNetworksDetails(configData);
    }

    public final void loadAdObject() {
        JSONObject configData = config.optJSONObject("ad_obj");
        adObjectConfig = new RefGenericConfigAdNetworksDetails(configData);
    }

    public final void loadWebView() {
        JSONObject configData = config.optJSONObject("wv");
        webViewConfig = new RefGenericConfigAdNetworksDetails(configData);
    }

    /**
     * Returns the object set by loadWebView. The constructor's loadAll always assigns it, but the
     * field is public and can be reassigned later.
     */
    @NonNull
    public RefGenericConfigAdNetworksDetails getWebViewConfig() {
        return webViewConfig;
    }

    @NonNull
    public RefStringConfigAdNetworksDetails getDataConfig() {
        return dataConfig;
    }

    public RefStringConfigAdNetworksDetails getLandingPageConfig2() {
        return landingPageConfig;
    }

    public RefGenericConfigAdNetworksDetails getAdObjectConfig() {
        return adObjectConfig;
    }

}

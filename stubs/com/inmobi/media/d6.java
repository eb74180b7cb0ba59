// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.d6:
// an SDK object that is handed a JSON object; a(owner, json) keeps the last one on the owner. No ads are served here.
package com.inmobi.media;

public class d6 {
    public org.json.JSONObject last;

    public static kotlin.Unit a(d6 owner, org.json.JSONObject json) {
        owner.last = json;
        return kotlin.Unit.INSTANCE;
    }
}

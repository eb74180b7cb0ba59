// Stand-in for the minified name com.facebook.f0: h(token, path, parameters, callback) makes a Graph
// API POST request (the served GraphRequest.newPostRequest).
package com.facebook;

import org.json.JSONObject;

public final class f0 {
    private f0() {
    }

    public static i0 h(AccessToken accessToken, String graphPath, JSONObject graphObject, GraphRequest.Callback callback) {
        return new i0(GraphRequest.newPostRequest(accessToken, graphPath, graphObject, callback));
    }
}

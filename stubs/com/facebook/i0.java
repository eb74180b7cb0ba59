// Stand-in for the minified name com.facebook.i0: a Graph API request (the served GraphRequest,
// made by f0.h); c() sends it and waits, its response's c is the error, null when it went through.
package com.facebook;

public final class i0 {
    public static final Object Companion = new Object();

    public final GraphRequest request;

    i0(GraphRequest request) {
        this.request = request;
    }

    public Response c() {
        return new Response(request.executeAndWait());
    }

    /** A Graph API response: c is its error, null when there is none. */
    public static final class Response {
        public final GraphResponse response;
        public final FacebookRequestError c;

        Response(GraphResponse response) {
            this.response = response;
            this.c = response.getError();
        }
    }
}

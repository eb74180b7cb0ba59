// Stand-in for the minified name io.bidmachine.iab.mraid.z (BidMachine not served): b the MRAID
// commands an ad may call (those whose parameters util.h checks, and close, expand, resize, unload).
package io.bidmachine.iab.mraid;

import android.net.Uri;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class z {
    public static final Set<String> b = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "close", "expand", "resize", "unload", "playVideo", "open", "storePicture", "openPrivacySheet",
            "createCalendarEvent", "setOrientationProperties", "setResizeProperties", "useCustomClose")));

    /** The commands the MRAID web view takes from its page (mraid://command?params). */
    public static final Set<String> d = b;

    /**
     * The mraid.js the web view serves its page: the mraid object, whose calls reach the view as
     * mraid://command?params urls.
     */
    public static String c() {
        return "(function(){var l={};window.mraid={getVersion:function(){return '3.0';},"
                + "getState:function(){return 'default';},"
                + "addEventListener:function(e,f){(l[e]=l[e]||[]).push(f);},"
                + "removeEventListener:function(e,f){if(l[e])l[e]=l[e].filter(function(g){return g!==f;});},"
                + "fireEvent:function(e,a){(l[e]||[]).forEach(function(f){f.apply(null,a||[]);});},"
                + "nativeCallComplete:function(){},"
                + "close:function(){location.href='mraid://close';},"
                + "open:function(u){location.href='mraid://open?url='+encodeURIComponent(u);}};})();";
    }

    /**
     * The command of a url and its parameters: "command" is set only for a command in commands.
     * Null when the url has no command at all.
     */
    public static HashMap<String, String> e(String url, Set<String> commands) {
        Uri uri = Uri.parse(url);
        String command = uri.getHost();
        if (command == null || command.isEmpty()) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        if (commands.contains(command)) {
            params.put("command", command);
        }
        return params;
    }

    private z() {
    }
}

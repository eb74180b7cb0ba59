// Stand-in for the IAB Open Measurement SDK (partner build "cloudxio"), which no registry serves.
// No measurement vendor runs here: sessions keep their state and the events they were sent.
package com.iab.omid.library.cloudxio;

import java.util.Locale;

public final class ScriptInjector {
    private ScriptInjector() {}

    /** Puts the script in a script tag right after the opening head (or html) tag, else in front. */
    public static String injectScriptContentIntoHtml(String scriptContent, String html) {
        if (scriptContent == null || html == null) throw new IllegalArgumentException("script and html must not be null");
        String tag = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        String lower = html.toLowerCase(Locale.ROOT);
        for (String open : new String[] {"<head", "<html"}) {
            int start = lower.indexOf(open);
            if (start >= 0) {
                int end = lower.indexOf('>', start);
                if (end >= 0) return html.substring(0, end + 1) + tag + html.substring(end + 1);
            }
        }
        return tag + html;
    }
}

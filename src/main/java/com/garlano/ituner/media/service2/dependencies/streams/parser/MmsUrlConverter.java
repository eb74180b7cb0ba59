package com.garlano.ituner.media.service2.dependencies.streams.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.v;

public final class MmsUrlConverter {
    public static final List<String> EMPTY_LIST = org.chromium.support_lib_boundary.util.a.t(new String[]{});

    public static final List<String> SINGLETON_EMPTY_LIST = Collections.singletonList("");

    /**
     * Both branches add exactly one entry, so the returned list always has size one. A null mmsUrl
     * throws NullPointerException at toLowerCase.
     */
    public static ArrayList convertMmsUrl(String mmsUrl) {
        ArrayList urls = new ArrayList();

        String format = "(?i)^%s";
        Locale locale = Locale.ROOT;
        String mmsRegex = String.format(format, Arrays.copyOf(new Object[]{"mms://"}, 1));
        String lowerCase = mmsUrl.toLowerCase(locale);
        if (v.R(lowerCase, "mms://", false)) {
            String httpUrl = Pattern.compile(mmsRegex).matcher(mmsUrl).replaceFirst("http://");
            urls.add(httpUrl);
        } else {
            urls.add(mmsUrl);
        }

        return urls;
    }
}

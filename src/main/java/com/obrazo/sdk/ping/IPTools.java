package com.obrazo.sdk.ping;

import android.net.Uri;

import java.net.InetAddress;
import java.util.regex.Pattern;

/**
 * Address helpers of the measurements: a matches a dotted IPv4 address; b and resolveHostIp give
 * the IP address of a URL's host (the host itself when it already is one), null when the URL has
 * no host or the name does not resolve.
 */
public final class IPTools {
    public static final Pattern a =
            Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private IPTools() {
    }

    public static String b(String url) {
        return resolveHostIp(url);
    }

    public static String resolveHostIp(String url) {
        if (url == null) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return null;
        }
        if (a.matcher(host).matches()) {
            return host;
        }
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }
}

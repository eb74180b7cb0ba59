package com.cyleren;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;

/**
 * A transfer target: c the server (an og) whose URL h gives; VM opens a connection to it and w
 * tells whether its host resolves.
 */
public class w9 {
    public static final int TIMEOUT_MS = 10000;
    public final Object c;

    public w9(og server) {
        this.c = server;
    }

    public String h() {
        return ((og) c).b;
    }

    public HttpURLConnection VM() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(h()).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setUseCaches(false);
        return connection;
    }

    public boolean w() {
        try {
            String host = new URL(h()).getHost();
            return host != null && !host.isEmpty() && InetAddress.getByName(host) != null;
        } catch (IOException e) {
            return false;
        }
    }
}

/*
 * Signs each outgoing OkHttp request. intercept takes the request's path and query, reads the
 * device token header, and has computeHmac build an Authorization value keyed by
 * RadioMetadataApi.secretKey. The request sent on drops the token header and gets fixed User-Agent
 * and Accept-Encoding headers. RadioMetadataApi.initialize must store the key before the first
 * request.
 */
package com.garlano.mytuner.dataprovider.api;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An OkHttp interceptor for adding HMAC token to request authorization
 */
public final class HmacAuthInterceptor implements Interceptor {

    /**
     * Codename placed in both the signed text and the header; a blank value makes intercept fail
     * every request.
     */
    public final String appCodename;

    public HmacAuthInterceptor(String appCodename) {
        this.appCodename = appCodename;
    }

    public static String computeHmac(
            final String appCodename,
            final String deviceToken,
            final String url
    ) throws InvalidKeyException, NoSuchAlgorithmException {
        // Signed text joins codename, token and path with colons, e.g. codename app, token t1 and
        // path /v1/x?y=1 give app:t1:/v1/x?y=1; a null token is joined as the text null.
        final String signString = appCodename + ":" + deviceToken + ":" + url;
        final Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        final SecretKeySpec secretKey = new SecretKeySpec(RadioMetadataApi.secretKey, sha256_HMAC.getAlgorithm());
        sha256_HMAC.init(secretKey);
        final byte[] hash = sha256_HMAC.doFinal(signString.getBytes(StandardCharsets.UTF_8));

        // URL-safe Base64 without padding or line breaks, so the 32-byte SHA-256 MAC becomes 43
        // characters.
        final String b64Hash = new String(Base64.encode(hash, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE), StandardCharsets.UTF_8);
        return "HMAC " + appCodename + ":" + deviceToken + ":" + b64Hash;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        String codeName = appCodename;
        if (StringsKt.isBlank(codeName)) {
            throw new IOException("App codename is blank, skipping request");
        }

        Request request = chain.request();
        // getFile gives the path plus query, without scheme or host, so the signature covers the
        // query string too.
        String url = request.url().url().getFile();

        final String token = request.header("X-DeviceToken");

        try {

            String authorization = computeHmac(codeName, token, url);

            Request newRequest = request.newBuilder()
                    .removeHeader("X-DeviceToken")
                    .header("User-Agent", "myTuner - Android")
                    .header("Authorization", authorization)
                    .header("Accept-Encoding", "gzip")
                    .build();

            return chain.proceed(newRequest);

        } catch (NoSuchAlgorithmException e) {
            throw new IOException("Could not calculate HMAC for request: " + url);
        } catch (InvalidKeyException e) {
            throw new IOException("Could not calculate HMAC for request: " + url);
        }
    }
}

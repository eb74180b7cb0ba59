/*
 * Encrypts the bodies of outgoing OkHttp requests that RetrofitRequestUtils.hasMarkerAnnotation
 * accepts. intercept calls encryptRequest, which reads the body, encrypts it with EcdhEncryptor,
 * serializes the result as JSON with the shared Gson and rebuilds the request. Any other request,
 * and any request with no body, goes on unchanged.
 */
package io.draderia.sdk;

import com.google.gson.Gson;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class EncryptionInterceptor implements Interceptor {
    public static final EncryptionInterceptor INSTANCE = new EncryptionInterceptor();
    private static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.get("application/json");

    private EncryptionInterceptor() {
    }

    // Returns null when the request is not marked for encryption or has no body.
    private final Request encryptRequest(Request request) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (!RetrofitRequestUtils.hasMarkerAnnotation(request)) {
            return null;
        }
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return null;
        }
        // The whole body is copied into memory so the plaintext bytes can be encrypted in one
        // call.
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        byte[] plaintext = buffer.readByteArray();
        EcdhEncryptor ecdhEncryptor = EcdhEncryptor.INSTANCE;
        EncryptedPayload encrypted = ecdhEncryptor.encrypt(plaintext);
        Gson gson = GsonProvider.getGson();
        String encryptedJson = gson.toJson(encrypted);
        RequestBody newBody = RequestBody.Companion.create(encryptedJson, JSON_MEDIA_TYPE);
        // Keeps the original method and headers, swaps the body for the JSON envelope typed
        // application/json, and sets X-Encrypted to 1.
        return request.newBuilder().header("X-Encrypted", "1").method(request.method(), newBody).build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Object outcome;
        Request originalRequest = chain.request();
        try {
            outcome = encryptRequest(originalRequest);
        } catch (Throwable e) {
            outcome = new kotlin.o(e);
        }
        Throwable failure = kotlin.p_2.a(outcome);
        if (failure != null) {
            DraderiaLog.INSTANCE.e("EncryptionInterceptor: encryption failed", failure);
        }
        // A failure is rethrown here after being logged.
        io.ktor.util.pipeline.k.z(outcome);
        Request finalRequest = (Request) outcome;
        // A null outcome means the request was not marked or had no body, so the original request
        // is sent as it is.
        return chain.proceed(finalRequest != null ? finalRequest : originalRequest);
    }
}

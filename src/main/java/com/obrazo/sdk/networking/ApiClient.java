package com.obrazo.sdk.networking;

import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The SDK's HTTP client: getApi() sends the measurement reports, a() uploads a test file, b() is
 * the platform's trust manager for the clients that set their own TLS socket factory. Every call
 * names its full URL; POST bodies to /mobile/ paths go out gzipped.
 */
public final class ApiClient {

    /** The report endpoints. */
    public interface Api {
        @POST
        Call<ResponseBody> sendPingDetailsReport(@Url String url, @Body List results);

        @POST
        Call<ResponseBody> sendShortFormVideoMetrics(@Body List metrics, @Url String url);
    }

    /** The file upload endpoint. */
    public interface FileApi {
        @Multipart
        @POST
        Call<ResponseBody> a(@Url String url, @Part MultipartBody.Part file);
    }

    private static Retrofit retrofit;

    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new GzipRequestInterceptor()).build();
            // Each call gives its whole URL, so the base URL is never reached.
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Api getApi() {
        return retrofit().create(Api.class);
    }

    public static FileApi a() {
        return retrofit().create(FileApi.class);
    }

    public static X509TrustManager b() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no X509 trust manager");
    }
}

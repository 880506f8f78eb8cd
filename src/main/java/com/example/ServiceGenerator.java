/*
 * Builds Retrofit service implementations against one base URL, taken from the api.base.url system
 * property or a default, and converts bodies with Gson. All state is static: a Retrofit.Builder
 * first wired to the client from buildClient, a second OkHttpClient.Builder that collects header
 * interceptors, and a cached Retrofit instance reused across calls. Every createService overload
 * ends in the one taking a header. That overload either installs an Authorization interceptor and
 * rebuilds the cache, or reuses the cached instance and builds it on first use.
 */
package com.example;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    /**
     * Retrofit resolves api/index against this URL, and baseUrl throws unless the URL ends in a
     * slash, so an override must end with one.
     */
    private static final String API_BASE_URL = System.getProperty("api.base.url", "https://api.example/app/");
    private static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    /**
     * The builder starts with buildClient's client; once a header is installed, it is switched to
     * a client built from httpClient, which uses OkHttp's default timeouts.
     */
    private static final Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .client(buildClient())
            .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit retrofit;

    public static <S> S createService(Class<S> serviceClass) {

        return createService(serviceClass, null, null);
    }

    public static <S> S createService(Class<S> serviceClass, final String email, final String accessToken) {
        if (!checkEmptyString(email) && !checkEmptyString(accessToken)) {
            return createService(serviceClass, Credentials.basic(email, accessToken));
        }
        return createService(serviceClass, null);
    }

    // Adds the given value as Authorization header on every request and rebuilds the Retrofit instance.
    public static <S> S createService(Class<S> serviceClass, final String header) {
        if (!checkEmptyString(header)) {
            MyOkHttpInterceptor interceptor =
                    new MyOkHttpInterceptor(header);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Because equals compares the header value, a repeated header adds nothing, while a
            // new header adds another pair of interceptors next to the earlier ones.
            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);
                httpClient.addInterceptor(loggingInterceptor);

                builder.client(httpClient.build());
                retrofit = builder.build();
            }
        }
        // Without a header, the first call builds lazily from buildClient's client, and later
        // calls reuse that instance.
        if (retrofit == null) {
            retrofit = builder.build();
        }
        return retrofit.create(serviceClass);
    }


    private static OkHttpClient buildClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(500000, TimeUnit.SECONDS)
                .readTimeout(500000, TimeUnit.SECONDS)
                .build();
    }


    /**
     * Null, empty and whitespace-only strings all count as empty; "  " trims to "" and returns
     * true.
     */
    public static boolean checkEmptyString(String string) {
        if (string == null || string.trim().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public static class MyOkHttpInterceptor implements Interceptor {
        final String tokenServer;

        MyOkHttpInterceptor(String header) {
            tokenServer = header;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // header() replaces any Authorization value already on the request rather than adding
            // a second one.
            request = request.newBuilder()
                    .header("Authorization", tokenServer)
                    .build();
            return chain.proceed(request);
        }

        // createService's contains check finds an interceptor for the same header.
        @Override
        public boolean equals(Object o) {
            return o instanceof MyOkHttpInterceptor && tokenServer.equals(((MyOkHttpInterceptor) o).tokenServer);
        }

        @Override
        public int hashCode() {
            return tokenServer.hashCode();
        }
    }
}

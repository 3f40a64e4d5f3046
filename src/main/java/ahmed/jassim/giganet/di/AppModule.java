/*
 * Dagger module that supplies app-wide singletons: a Glide request manager with default request
 * options, a logging interceptor, the HTTP client, and three Retrofit instances for the TV, shasha
 * and shapi base URLs in Constants. Each Retrofit is built by the same helper, so all of them
 * parse JSON with Gson and return RxJava 2 types. Each client built here routes its calls through
 * the single logging interceptor. Before a base URL is used, apiUrl may point it at another server
 * through the giganet.apiHost system property, which is read each time a Retrofit is built.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.utils.Constants;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    /**
     * API-host setting: a URL such as http://127.0.0.1:8080 whose scheme, host and port replace
     * those of the URLs in Constants; unset, Constants is used as it stands.
     */
    public static final String API_HOST = "giganet.apiHost";

    @Singleton
    @Provides
    static RequestOptions provideRequestOptions() {
        // These empty options become Glide's defaults, so a request that sets no options of its
        // own gets Glide's standard behaviour.
        return new RequestOptions();
    }

    @Singleton
    @Provides
    static RequestManager provideRequestManager(Application application, RequestOptions requestOptions) {
        // Binding Glide to the application context ties requests to the application's lifetime,
        // not to a screen's.
        return Glide.with(application).setDefaultRequestOptions(requestOptions);
    }

    @Singleton
    @Provides
    static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // BASIC logs each request line and each response's status, size and timing, but no headers
        // or bodies.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    @Singleton
    @Provides
    static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        return new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
    }

    @Singleton
    @Provides
    static OkHttpClient provideTvOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        // Built the same way, but a client of its own for the TV Retrofit.
        return provideOkHttpClient(httpLoggingInterceptor);
    }

    @Singleton
    @Provides
    @Named("tvRetrofit")
    static Retrofit provideTvRetrofit(OkHttpClient client) {
        // Only injection points that ask for @Named("tvRetrofit") get this instance; the
        // unqualified Retrofit is the shasha one.
        return retrofit(Constants.BASE_TV_URL, client);
    }

    @Singleton
    @Provides
    static Retrofit provideShashaRetrofit(OkHttpClient client) {
        return retrofit(Constants.BASE_SHASHA_URL, client);
    }

    @Singleton
    @Provides
    @Named("shapi")
    static Retrofit provideShApiRetrofit(OkHttpClient client) {
        return retrofit(Constants.BASE_SHAPI_URL, client);
    }

    /**
     * Shared builder, so every Retrofit here gets the same converters and call adapter and differs
     * only in base URL and client.
     */
    private static Retrofit retrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(apiUrl(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static HttpUrl apiUrl(String url) {
        HttpUrl constant = HttpUrl.get(url);
        String host = System.getProperty(API_HOST);
        // An unset or empty property leaves the Constants URL unchanged.
        if (host == null || host.isEmpty()) {
            return constant;
        }
        HttpUrl setting = HttpUrl.get(host);
        return constant.newBuilder()
                .scheme(setting.scheme())
                .host(setting.host())
                .port(setting.port())
                .build();
    }
}

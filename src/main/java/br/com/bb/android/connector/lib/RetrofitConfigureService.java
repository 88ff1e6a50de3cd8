/*
 * Holds the single OkHttp client and Retrofit instance, together with the server config map that
 * HeaderInterceptor reads. configureInstance must run before any request. It builds the client
 * with the shared cookie jar, the key-store SSL setup and the interceptor, then points Retrofit at
 * the default server. MovCookieManager reads the session flag held here.
 */
package br.com.bb.android.connector.lib;

import android.content.Context;
import android.net.ConnectivityManager;

import br.com.bb.android.connector.lib.configurations.DefaultServerConfig;
import br.com.bb.android.ssl.BBSSLKeyStoreFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.apache.http.conn.ssl.SSLSocketFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitConfigureService {

    private static Retrofit retrofitInstance;
    /**
     * Created eagerly; retrofitInstance stays static and acts as the configured marker.
     */
    private static RetrofitConfigureService instance = new RetrofitConfigureService();
    private BBSSLKeyStoreFactory bbsslKeyStoreFactory;
    private OkHttpClient client;
    private Map<String, DefaultServerConfig> serverConfigMap;
    private Gson sdfGson = new GsonBuilder().setDateFormat("").create();
    private boolean useNewId = false;
    private ResponseNotifier listener = null;
    /**
     * MovCookieManager reads this flag for each stored cookie to decide which JSESSIONID cookies
     * to drop.
     */
    private boolean sessionActive = false;

    private RetrofitConfigureService() {

    }

    public static RetrofitConfigureService getInstance() {
        return instance;
    }

    public void configureInstance(Context context, String defaultURL, String keyStoreName, String keyStorePass, Map<String, DefaultServerConfig> serverConfigMap, ResponseNotifier listener) {
        // Only the first call configures anything; later calls, even with a different map or
        // listener, are ignored.
        if (retrofitInstance == null) {
            // The listener must be set before createClient, because HeaderInterceptor receives it
            // at construction.
            this.listener = listener;
            this.serverConfigMap = serverConfigMap;
            bbsslKeyStoreFactory = BBSSLKeyStoreFactory.getInstance(context, keyStoreName, keyStorePass);
            client = createClient(context, keyStoreName, keyStorePass);
            // defaultURL is a key of serverConfigMap, and that entry's URL becomes the Retrofit
            // base URL.
            retrofitInstance = new Retrofit.Builder()
                    .baseUrl(serverConfigMap.get(defaultURL).getUrl())
                    .addConverterFactory(GsonConverterFactory.create(sdfGson))
                    .client(client)
                    .build();
        }
    }

    private OkHttpClient createClient(Context context, String keyStoreName, String keyStorePass) {
        bbsslKeyStoreFactory = BBSSLKeyStoreFactory.getInstance(context, keyStoreName, keyStorePass);
        bbsslKeyStoreFactory.getTrustManagerFactory().getTrustManagers();
        // Only the first trust manager is used, and it must be an X509TrustManager for the cast to
        // succeed.
        final X509TrustManager trustManager = (X509TrustManager) bbsslKeyStoreFactory.getTrustManagerFactory().getTrustManagers()[0];
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        client = new OkHttpClient.Builder()
                .cookieJar(CookieService.getInstance().getCookieJarContainer())
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor(listener, connectivityManager))
                .hostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
                .sslSocketFactory(bbsslKeyStoreFactory.getFactory(), trustManager)
                .build();
        return client;
    }

    /**
     * Returns null until configureInstance has run.
     */
    public OkHttpClient getClient(){
        return client;
    }

    public Map<String, DefaultServerConfig> getServerConfigMap() {
        return serverConfigMap;
    }

    /**
     * Adds headers to the shared config, so later requests to that server carry them; an unknown
     * key is ignored.
     */
    public void addHeaderOnServerConfigMap(String serverUrlKey, Map<String, String> headers){
        DefaultServerConfig defaultServerConfig = serverConfigMap.get(serverUrlKey);

        if(defaultServerConfig != null){
            defaultServerConfig.addHeaders(headers);
        }
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    public void setSessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }
}

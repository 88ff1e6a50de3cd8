/*
 * Builds one process-wide cookie store at class load: a MovCookieManager wrapped by OkHttp's
 * JavaNetCookieJar and placed in a React Native cookie jar container. Both getters expose the same
 * store, and RetrofitConfigureService installs the container on its client.
 */
package br.com.bb.android.connector.lib;

import com.facebook.react.modules.network.CookieJarContainer;
import com.facebook.react.modules.network.ReactCookieJarContainer;

import java.net.CookieManager;
import java.net.CookiePolicy;

import okhttp3.CookieJar;
import okhttp3.JavaNetCookieJar;

public class CookieService {

    private static CookieService cookieService = new CookieService();
    private CookieManager cookieManager;
    private ReactCookieJarContainer cookieJarContainer;
    private CookieJar cookieJar;

    private CookieService(){
        this.cookieManager = new MovCookieManager();
        // ACCEPT_ALL leaves all filtering to MovCookieManager.put.
        this.cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        this.cookieJarContainer = new ReactCookieJarContainer();
        this.cookieJar = new JavaNetCookieJar(this.cookieManager);
        this.cookieJarContainer.setCookieJar(this.cookieJar);
    }

    public static CookieService getInstance() {
        return cookieService;
    }

    public CookieJarContainer getCookieJarContainer(){
        return this.cookieJarContainer;
    }

    public CookieJar getCookieJar(){
        return this.cookieJar;
    }
}

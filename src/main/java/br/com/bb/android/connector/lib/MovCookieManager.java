/*
 * Filters JSESSIONID cookies out of Set-Cookie headers before the standard CookieManager stores
 * them. The rule depends on whether RetrofitConfigureService reports an active session.
 */
package br.com.bb.android.connector.lib;

import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MovCookieManager extends CookieManager {

    @Override
    public void put(URI uri, Map<String, List<String>> headers) throws IOException {
        if (headers != null) {
            // The key is matched exactly, so any other spelling of Set-Cookie reaches the parent
            // unfiltered.
            if (headers.containsKey("Set-Cookie")) {
                List<String> value = headers.get("Set-Cookie");
                if (value != null) {
                    List<String> cookieList = new ArrayList<>();
                    for (String cookie : value) {
                        // With a session active, every JSESSIONID cookie is dropped. Without one,
                        // only those containing path=/; are dropped, so "JSESSIONID=a; path=/;
                        // HttpOnly" is discarded while "JSESSIONID=a; path=/app;" is kept.
                        if(RetrofitConfigureService.getInstance().isSessionActive() && !cookie.startsWith("JSESSIONID")){
                            cookieList.add(cookie);
                        }else if (!RetrofitConfigureService.getInstance().isSessionActive() && (!cookie.startsWith("JSESSIONID") || !cookie.contains("path=/;"))) {
                            //Cookies JSESSIONID criados com path=/ são ignorados.
                            cookieList.add(cookie);
                        }
                    }
                    // If every cookie was dropped, no headers are passed on. A
                    // replacement map carries only Set-Cookie.
                    if (cookieList.size() > 0) {
                        headers = Collections.singletonMap("Set-Cookie", cookieList);
                    } else {
                        headers = Collections.emptyMap();
                    }
                }
            } //else apenas redireciona para o put original
        }
        super.put(uri, headers);
    }
}

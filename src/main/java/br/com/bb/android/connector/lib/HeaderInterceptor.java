/*
 * Rewrites each outgoing request from a placeholder host to its configured server, merges that
 * server's default parameters and headers, and attaches the bearer token. intercept then runs the
 * connectivity check, chain.proceed, the ResponseNotifier callback,
 * BBNetworkOAuthManager.interceptResponse and treatResponse, in that order. Every request is
 * looked up in the server config map held by RetrofitConfigureService, so that map must be
 * configured first.
 */
package br.com.bb.android.connector.lib;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import br.com.bb.android.connector.lib.configurations.BodyTypeEnum;
import br.com.bb.android.connector.lib.configurations.ConnectionTypeEnum;
import br.com.bb.android.connector.lib.configurations.DefaultServerConfig;
import br.com.bb.android.connector.lib.exception.ConnectorNotConfiguredException;
import br.com.bb.android.connector.lib.util.ParameterUtil;
import br.com.bb.android.util.log.BBLog;

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3$Request$Builder$build;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderInterceptor implements Interceptor {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("application/text; charset=utf-8");
    private ResponseNotifier listener;
    private ConnectivityManager connectivityManager;

    public HeaderInterceptor(ResponseNotifier listener, ConnectivityManager connectivityManager) {
        this.listener = listener;
        this.connectivityManager = connectivityManager;
    }

    /**
     * A null ConnectivityManager or no active network counts as offline.
     */
    protected boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    private Request prepareRequest(Chain chain) throws ConnectorNotConfiguredException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        String accessToken = null;
        // The bearer token is used when the Host header is Grafeno or the add-grafeno-auth marker
        // header is present. The marker is removed so that it is never sent.
        if ("Grafeno".equals(chain.request().header("Host")) || chain.request().header("add-grafeno-auth") != null) {
            accessToken = BBNetworkOAuthManager.getInstance().getAccessToken();
            requestBuilder.removeHeader("add-grafeno-auth");
        }
        // findPattern throws when no configured key prefixes the URL, so every request must use a
        // configured key as its host.
        String patternFound = findPattern(String.valueOf(chain.request().url()));
        DefaultServerConfig defaultServerConfig = RetrofitConfigureService.getInstance().getServerConfigMap().get(patternFound);

        validadeConnection(chain, defaultServerConfig);
        String url = treatUrl(String.valueOf(chain.request().url()), patternFound);


        // Raw JSON POST bodies are copied unchanged, with no defaults merged. This branch expects
        // a body with a content type.
        if (defaultServerConfig.getBodyType() == BodyTypeEnum.RAW_JSON && chain.request().method().equals("POST")) {

            requestBuilder.post(RequestBody.create(MediaType.parse(chain.request().body().contentType().toString()), bodyToString(chain.request().body())));
        } else if (chain.request().method().equals("POST")) {

            // Parameters found in a POST URL only trigger the warning below; they are not moved
            // into the body.
            Map<String, String> parameters = ParameterUtil.getParameters(url);
            url = ParameterUtil.getRelativePath(url);

            if (parameters.size() > 0) {
                BBLog.w("Retrofit", "Em um post, os parametros devem ser passados no body e nao na url");
            }

            // This is a copy, so adding apelido or idDispositivo never alters the shared server
            // config.
            Map<String, String> parametrosDefault = new HashMap<>();
            parametrosDefault.putAll(defaultServerConfig.getParameters());

            // Outside login, apelido and idDispositivo are taken from the server's headers unless
            // the defaults already hold them. On a login URL, idDispositivo and oldDeviceId are
            // set only when an oldDeviceId header exists.
            if (!url.contains("/login")) {
                if (!parametrosDefault.containsKey("apelido")) {
                    parametrosDefault.put("apelido", defaultServerConfig.getHeaders().get("apelido"));
                }
                if (!parametrosDefault.containsKey("idDispositivo")) {
                    parametrosDefault.put("idDispositivo", defaultServerConfig.getHeaders().get("idDispositivo"));
                }
            } else if (defaultServerConfig.getHeaders().get("oldDeviceId") != null){
                parametrosDefault.put("idDispositivo", defaultServerConfig.getHeaders().get("idDispositivo"));
                parametrosDefault.put("oldDeviceId", defaultServerConfig.getHeaders().get("oldDeviceId"));
            }

            requestBuilder.post(createRequestBody(chain.request().body().contentType().toString(), defaultServerConfig.getBodyType(), parametrosDefault, chain.request().body()));

        } else if (chain.request().method().equals("GET")) {
            // GET requests get the default parameters appended to the URL.
            url = ParameterUtil.addParametersToUrl(url, defaultServerConfig.getParameters());
        }

        // Requests with a refresh path segment get no Authorization header; the refresh call
        // carries its tokens in the body.
        if (accessToken != null && !accessToken.isEmpty() && !chain.request().url().pathSegments().contains("refresh")) {
            requestBuilder.addHeader("Authorization", "Bearer " + accessToken);
        }

        requestBuilder.url(url);
        requestBuilder.tag(url);
        addDefaultHeaders(requestBuilder, defaultServerConfig);

        // Host is removed so that OkHttp fills it from the rewritten URL instead of sending the
        // placeholder.
        requestBuilder.removeHeader("Host");
        OkHttp3$Request$Builder$build.Enter(requestBuilder);
        return requestBuilder.build();

    }

    /**
     * For QUERY_PARAMETER, the JSON body becomes a form body, with defaults overwriting body keys
     * of the same name and null values dropped. For example, {"a":"1","apelido":"x"} with default
     * apelido y sends a=1&apelido=y. Other types merge the defaults into the JSON text and keep
     * the original text if parsing fails.
     */
    private RequestBody createRequestBody(String mediaType, BodyTypeEnum bodyType, Map<String, String> parametrosDefault, RequestBody bodyRequest) {
        if (bodyType == BodyTypeEnum.QUERY_PARAMETER) {
            Map<String, String> extractMapFromKeystore = HeaderInterceptor.bodyToMap(bodyRequest);
            extractMapFromKeystore.putAll(parametrosDefault);

            FormBody.Builder formBody = new FormBody.Builder();
            for (Map.Entry<String, String> entry : extractMapFromKeystore.entrySet()) {
                if(entry.getValue() != null){
                    formBody.add(entry.getKey(), entry.getValue());
                }
            }

            return formBody.build();
        } else {
            String bodyOriginal = HeaderInterceptor.bodyToString(bodyRequest);
            try {
                JSONObject addedParameters = new ParameterUtil().apppendParametersToJSON(bodyOriginal, parametrosDefault);
                return RequestBody.create(MediaType.parse(mediaType), addedParameters.toString());
            } catch (JSONException e) {
                BBLog.w("HeaderInterceptor", "Não foi possivel juntar os parametors default.");
                return RequestBody.create(MediaType.parse(mediaType), bodyOriginal);
            }
        }
    }

    /**
     * Returns an empty map for a null body, an empty body, or text that Gson cannot read as a map
     * of strings. The returned map accepts further puts, which createRequestBody relies on.
     */
    public static Map<String, String> bodyToMap(RequestBody request) {
        Map<String, String> parames = new HashMap<>();

        try {
            Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
                String json = buffer.readUtf8();
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                Map<String, String> parsed = new Gson().fromJson(json, type);
                if (parsed != null) {
                    parames = parsed;
                }
            }
        } catch (IOException | JsonSyntaxException e) {
            BBLog.w("Body", "Nao foi possivel extrair os parametros do body");
        }


        return parames;
    }

    /**
     * Writes the body out as UTF-8 text; returns null for a null body or an IOException.
     */
    public static String bodyToString(RequestBody requestBody) {

        try {
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (IOException | JsonSyntaxException e) {
            BBLog.w("Body", "Nao foi possivel extrair os parametros do body");
        }
        return null;
    }

    /**
     * Servers marked CRASH_IF_NOT_POST reject any other method with an unchecked exception thrown
     * from inside the interceptor.
     */
    private void validadeConnection(Chain chain, DefaultServerConfig defaultServerConfig) {
        if (defaultServerConfig.getConnectionType() == ConnectionTypeEnum.CRASH_IF_NOT_POST && !chain.request().method().equals("POST")) {
            throw new RuntimeException("Este connector so aceita conexoes POST. Metodo enviado: " + chain.request().method());
        }
    }

    /**
     * Returns the first key, in the map's iteration order, whose http or https prefix plus slash
     * starts the URL. The keys gathered along the way fill the error message when none matches.
     */
    private String findPattern(String url) throws ConnectorNotConfiguredException {
        Map<String, DefaultServerConfig> serverConfigMap = RetrofitConfigureService.getInstance().getServerConfigMap();

        String padroes = "";

        for (Map.Entry<String, DefaultServerConfig> entry : serverConfigMap.entrySet()) {
            padroes += entry.getKey() + " ";

            if (url.startsWith("http://" + entry.getKey() + "/") || url.startsWith("https://" + entry.getKey() + "/")) {
                return entry.getKey();
            }

        }

        throw new RuntimeException("A url nao segue o padrao.\nURL: " + url + "\nPadroes possiveis: " + padroes);
    }

    private void addDefaultHeaders(Request.Builder builder, DefaultServerConfig defaultServerConfig) {

        // addHeader keeps any existing header of the same name, so both values are sent.
        for (Map.Entry<String, String> e : defaultServerConfig.getHeaders().entrySet()) {
            builder.addHeader(e.getKey(), e.getValue());
        }
    }

    private String treatUrl(String url, String padrao) throws ConnectorNotConfiguredException {
        return url.replace("http://" + padrao + "/", RetrofitConfigureService.getInstance().getServerConfigMap().get(padrao).getUrl())
                .replace("https://" + padrao + "/", RetrofitConfigureService.getInstance().getServerConfigMap().get(padrao).getUrl());
    }

    /**
     * For paths with an aai-servicos segment, the whole body is read into memory and the response
     * is rebuilt around that copy. Other responses pass through unchanged.
     */
    private Response treatResponse(Chain chain, Response response) throws IOException {
        boolean containsSegment = response.request().url().pathSegments().contains("aai-servicos");
        ResponseBody responseBody = response.body();
        if (containsSegment) {
            String string = response.body().string();
            ResponseBody body = ResponseBody.create(responseBody.contentType(), string);
            response = response.newBuilder().body(body).build();
        }

        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        try {
            request = prepareRequest(chain);
        } catch (ConnectorNotConfiguredException exception) {
            // Propagates the exception without declaring it
            throw rethrow(exception);
        }
        // The encoded path, not the full URL, identifies the request in both listener callbacks.
        String requestUrl = request.url().encodedPath();
        Response response;
        try {
            if (isConnected()) {
                response = chain.proceed(request);
            } else {
                // Offline requests never reach the network. A synthetic 515 response with the text
                // ErroConexaoInternet is returned, with no listener callback and no token
                // handling.
                return getResponse(515, "ErroConexaoInternet", MEDIA_TYPE_TEXT, request);
            }
        }catch (SSLHandshakeException exception){
            sendRequestFailed(requestUrl, exception);
            throw exception;
        }catch (IOException exception){
            sendRequestFailed(requestUrl, exception);
            throw exception;
        }

        if (listener != null) {
            listener.requestSucceeded(requestUrl);
        }
        BBNetworkOAuthManager bbNetworkOAuthManager = BBNetworkOAuthManager.getInstance();
        // Token extraction runs before treatResponse can replace the body.
        bbNetworkOAuthManager.interceptResponse(response);
        return treatResponse(chain, response);
    }

    private void sendRequestFailed(String requestUrl, Exception connectException) {
        if (listener != null) {
            listener.requestFailed(requestUrl, connectException.getStackTrace());
        }
    }

    private Response getResponse(int code, String error, MediaType type, Request request) {
        ResponseBody body = ResponseBody.create(type, error);
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message(error)
                .code(code)
                .body(body)
                .build();
    }

    /**
     * The cast to T is erased, so a checked exception is thrown unchanged without a throws clause.
     * The RuntimeException return type only lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Keeps the OAuth access and refresh tokens and renews them on a timer. HeaderInterceptor passes
 * each network response to interceptResponse. Login and refresh responses are copied and parsed in
 * one of three JSON layouts, and a successful parse stores the tokens and schedules a refresh
 * after the token lifetime. The timer task posts the refresh through the shared OkHttp client, so
 * its response returns along the same path. Interceptor threads and the timer thread share the
 * volatile token fields.
 */
package br.com.bb.android.connector.lib;

import br.com.bb.android.analytics.lib.tracker.BBTracker;
import br.com.bb.android.analytics.lib.tracker.BBTrackerVisitor;
import br.com.bb.android.util.log.BBLog;

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3$Request$Builder$build;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BBNetworkOAuthManager {

    private static final String TAG = BBNetworkOAuthManager.class.getSimpleName();
    public static final MediaType MEDIA_TYPE_APPLICATION_JSON = MediaType.parse("application/json; charset=utf-8");

    private static BBNetworkOAuthManager sInstance;

    private static final CharSequence LOGIN_GRAFENO = "/login";
    private static final CharSequence LOGIN_PATH_CFE_ACESSO = "cfe-acesso";
    /**
     * These fields are written on interceptor threads and read on the refresh Timer thread, hence
     * volatile. All of them stay null until the first login or refresh response parses
     * successfully.
     */
    private volatile String mAccessToken;
    private volatile String mRefreshToken;
    private volatile Integer mExpiresIn;
    private volatile Timer mRefreshTask;

    private BBNetworkOAuthManager() {

    }

    /**
     * Lazily creates the single instance; it is synchronized so that two concurrent first calls
     * cannot each create one.
     */
    public static synchronized BBNetworkOAuthManager getInstance() {
        if (sInstance == null) {
            sInstance = new BBNetworkOAuthManager();
        }
        return sInstance;
    }

    /**
     * Only responses whose final request URL matches a login or refresh address are parsed.
     */
    public void interceptResponse(Response response) {
        BBLog.d(TAG, "interceptResponse");
        if (mustExtractTokenFromURL(response.request().url().toString())) {
            handleTokensFromResponse(response);
        }
    }

    private synchronized void handleTokensFromResponse(Response response) {
        try {
            BBLog.d(TAG, "handleTokensFromResponse");
            // peekBody copies the body into a separate buffer, so the caller can still read the
            // original response body afterwards.
            ResponseBody peekBody = response.peekBody(Long.MAX_VALUE);
            if (peekBody == null || peekBody.contentLength() == 0) return;
            JSONObject responseJson = new JSONObject(peekBody.string());
            if (extractTokensFromResponse(responseJson, isRefreshTokenURL(response.request().url().toString()))) {
                // expires_in arrives in seconds and is scaled to milliseconds; for example, 300
                // becomes a 300000 ms delay.
                scheduleRefreshTokenTask(getExpiresIn() * 1000);
            }
        } catch (IOException | JSONException e) {
            // A non-JSON body or a missing key is only logged, and no refresh is scheduled. Any
            // token field assigned before the failing key keeps its new value.
            BBLog.d(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Reads response.dadosCliente.mci and sets it as the analytics visitor. Any failure, including
     * a missing object, is logged and swallowed, so token extraction still runs.
     */
    protected void extractMciFromResponse(JSONObject jsonObject) throws JSONException{
        try {
            JSONObject responseJson = jsonObject.optJSONObject("response");
            if(responseJson != null) {
                JSONObject dadosCliente = responseJson.optJSONObject("dadosCliente");
                if(dadosCliente != null) {
                    String mci = dadosCliente.optString("mci");
                    if(mci != null) BBTracker.setVisitor(new BBTrackerVisitor(mci));
                }
            }
        } catch (Exception e) {
            BBLog.d(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * The refresh URL is checked first. After that, a top-level login object selects the
     * centralizador layout, and anything else is read as the response.token layout.
     */
    private boolean extractTokensFromResponse(JSONObject responseJson, boolean isRefreshTokenURL) throws JSONException {
        BBLog.d(TAG, "extractTokensFromResponse");
        if (isRefreshTokenURL) {
            return extractTokensFromGrafenoRefreshResponse(responseJson);
        } else if (responseJson.optJSONObject("login") != null) {
            return extractTokensFromCentralizadorLoginResponse(responseJson);
        } else {
            return extractTokensFromGrafenoLoginResponse(responseJson);
        }
    }

    /**
     * Reads the tokens directly from response, with no token wrapper. getString and getInt throw
     * JSONException on a missing key, and handleTokensFromResponse catches it.
     */
    private boolean extractTokensFromGrafenoRefreshResponse(JSONObject responseJson) throws JSONException {
        BBLog.d(TAG, "extractTokensFromGrafenoRefreshResponse");
        mAccessToken = responseJson.getJSONObject("response").getString("access_token");
        mRefreshToken = responseJson.getJSONObject("response").getString("refresh_token");
        mExpiresIn = responseJson.getJSONObject("response").getInt("expires_in");
        return (mAccessToken != null && mRefreshToken != null && mExpiresIn > 0);
    }

    /**
     * Only this layout also records the visitor id, and it does so before the tokens are read.
     */
    private boolean extractTokensFromGrafenoLoginResponse(JSONObject responseJson) throws JSONException {

        try {
            extractMciFromResponse(responseJson);
        } catch (JSONException e){
            BBLog.d(TAG, e.getLocalizedMessage());
        }

        BBLog.d(TAG, "extractTokensFromGrafenoLoginResponse");
        mAccessToken = responseJson.getJSONObject("response").getJSONObject("token").getString("access_token");
        mRefreshToken = responseJson.getJSONObject("response").getJSONObject("token").getString("refresh_token");
        mExpiresIn = responseJson.getJSONObject("response").getJSONObject("token").getInt("expires_in");
        return (mAccessToken != null && mRefreshToken != null && mExpiresIn > 0);
    }

    /**
     * Here the access token and lifetime use camelCase keys, while the refresh token keeps
     * refresh_token.
     */
    private boolean extractTokensFromCentralizadorLoginResponse(JSONObject responseJson) throws JSONException {
        BBLog.d(TAG, "extractTokensFromCentralizadorLoginResponse");
        mAccessToken = responseJson.getJSONObject("login").getJSONObject("token").getString("accessToken");
        mRefreshToken = responseJson.getJSONObject("login").getJSONObject("token").getString("refresh_token");
        mExpiresIn = responseJson.getJSONObject("login").getJSONObject("token").getInt("expiresIn");
        return (mAccessToken != null && mRefreshToken != null && mExpiresIn > 0);
    }

    /**
     * Only one refresh is pending at a time, because the previous Timer and its queued task are
     * cancelled first. The delay is in milliseconds, as Timer.schedule takes it; the token lifetime
     * arrives in seconds.
     */
    private void scheduleRefreshTokenTask(Integer timeToRefresh) {
        BBLog.d(TAG, "scheduleRefreshTokenTaskForEnvironment");
        if (mRefreshTask != null) {
            mRefreshTask.cancel();
        }
        mRefreshTask = new Timer();
        mRefreshTask.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // The refresh runs through the shared client, so HeaderInterceptor hands its
                    // response to interceptResponse. There the refresh path matches, so new tokens
                    // are stored and the next refresh is scheduled.
                    RetrofitConfigureService.getInstance().getClient().newCall(getRefreshTokenServerRequest()).execute().close();
                } catch (JSONException | IOException e) {
                    BBLog.d(TAG, e.getLocalizedMessage());
                }
            }
        }, timeToRefresh);
    }

    /**
     * Uses the same lock as handleTokensFromResponse, so the token pair is not read while a
     * response is being parsed into it. Both tokens travel in the JSON body.
     */
    private synchronized Request getRefreshTokenServerRequest() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("grantType", "refresh_token");
        jsonObject.put("accessToken", getAccessToken());
        jsonObject.put("refreshToken", getRefreshToken());

        RequestBody body = RequestBody.create(MEDIA_TYPE_APPLICATION_JSON, jsonObject.toString());
        Request.Builder builder = new Request.Builder()
                .url(String.format("https://%s/%s", "{grafeno}", "cfe-acesso/api/v1/token/MOV/refresh"))
                .post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");

        OkHttp3$Request$Builder$build.Enter(builder);
        return builder.build();
    }

    private boolean mustExtractTokenFromURL(String url) {

        return isDefaultAuthTokenURL(url);
    }

    /**
     * Matches by substring: ServicoLogin together with login, cfe-acesso together with /login, or
     * the refresh path. ServicoLogin has a capital L, so the lowercase login must appear
     * separately.
     */
    private boolean isDefaultAuthTokenURL(String url) {
        return ( url.contains("ServicoLogin") && url.contains("login")  ) ||
                ( url.contains(LOGIN_PATH_CFE_ACESSO) && url.contains(LOGIN_GRAFENO) ) ||
                url.contains("cfe-acesso/api/v1/token/MOV/refresh");
    }

    public boolean isRefreshTokenURL(String url) {
        return url.contains("cfe-acesso/api/v1/token/MOV/refresh");
    }

    /**
     * HeaderInterceptor reads this value for the Bearer header.
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    private String getRefreshToken() {
        return mRefreshToken;
    }

    private Integer getExpiresIn() {
        return mExpiresIn;
    }

}

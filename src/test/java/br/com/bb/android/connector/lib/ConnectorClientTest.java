/*
 * Runs the app's shared OkHttp client and OAuth manager against a MockWebServer and checks what
 * reaches that server. start() prepares the device and then starts the server; each test then
 * calls RuntimeEnvironment.getApplication(), which under lazy loading creates the application at
 * that point, so the app's start sees both. Assertions read the recorded requests, waiting at most
 * a few seconds for each.
 */
package br.com.bb.android.connector.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import br.com.bb.android.connector.lib.useragent.UserAgent;
import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;

import backend.BackendServer;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The client the app hands to React Native's fetch, as the application's start configures it: a
 * {centralizador} url goes to that environment's host, with the device headers, and a POST leaves
 * its query out.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConnectorClientTest {

    /**
     * The server BackendServer.start() returns; stop() shuts it down through BackendServer rather
     * than through this field.
     */
    private MockWebServer server;

    @Before
    public void start() throws Exception {
        // Device state is reset before the server starts and before any test creates the
        // application.
        Device.prepare();
        server = BackendServer.start();
    }

    @After
    public void stop() throws Exception {
        BackendServer.stop();
    }

    @Test
    public void aCentralizadorPostGoesToItsHostWithTheDeviceHeadersAndWithoutTheQuery() throws Exception {
        // Forces the lazy application to start now, so the singletons used below have been
        // configured first.
        RuntimeEnvironment.getApplication();
        Request request = new Request.Builder()
                .url("https://{centralizador}/servico/consulta?origem=app")
                .post(RequestBody.create("{\"conta\":\"1\"}", MediaType.parse("application/json; charset=utf-8")))
                .build();
        // try-with-resources closes the response and frees its connection; the request reported
        // with the response shows which host {centralizador} became.
        try (Response response = RetrofitConfigureService.getInstance().getClient().newCall(request).execute()) {
            assertEquals("prod.example", response.request().url().host());
        }
        RecordedRequest recorded = server.takeRequest(5, TimeUnit.SECONDS);
        // The request line has the path without ?origem=app, which shows the POST's query was
        // dropped.
        assertEquals("POST /servico/consulta HTTP/1.1", recorded.getRequestLine());
        // User-Agent must equal the app's own builder output exactly, while Device-Info only has
        // to be present.
        assertEquals(UserAgent.getUserAgent(RuntimeEnvironment.getApplication()).toString(), recorded.getHeader("User-Agent"));
        assertNotNull(recorded.getHeader("Device-Info"));
        // The JSON body must arrive byte for byte as sent.
        assertEquals("{\"conta\":\"1\"}", recorded.getBody().readUtf8());
    }

    @Test
    public void aGetsAlreadyEncodedQueryValueReachesTheServerDecodedOnce() throws Exception {
        RuntimeEnvironment.getApplication();
        // The value is already percent-encoded; had the client encoded it again, the server would
        // see %2520 and decode it only to Maria%20Souza.
        Request request = new Request.Builder().url("https://{centralizador}/servico/consulta?nome=Maria%20Souza").build();
        RetrofitConfigureService.getInstance().getClient().newCall(request).execute().close();
        RecordedRequest recorded = server.takeRequest(5, TimeUnit.SECONDS);
        // The recorded path serves as the failure message, showing what actually arrived.
        assertEquals(recorded.getPath(), "Maria Souza", recorded.getRequestUrl().queryParameter("nome"));
    }

    @Test
    public void aTokenLastingOneSecondIsRefreshedASecondLater() throws Exception {
        RuntimeEnvironment.getApplication();
        Request refreshed = new Request.Builder().url("https://prod.example/cfe-acesso/api/v1/token/MOV/refresh").build();
        // Hands the manager a refresh-token response with expires_in 1, as if the network had
        // returned it for the refresh URL.
        BBNetworkOAuthManager.getInstance().interceptResponse(new Response.Builder().request(refreshed).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body(ResponseBody.create("{\"response\":{\"access_token\":\"a1\",\"refresh_token\":\"r1\","
                        + "\"expires_in\":1}}", MediaType.parse("application/json"))).build());
        // Nothing may reach the server within 500 ms of that one-second lifetime; takeRequest
        // returns null when its timeout passes.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
        // Within the next 5 seconds a request to the same refresh path must arrive.
        assertEquals("/cfe-acesso/api/v1/token/MOV/refresh", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }
}

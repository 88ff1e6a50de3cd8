// Stand-in for the bank's servers, which can't be had here: an HTTPS server on 127.0.0.1 port 443
// (okhttp's MockWebServer) whose certificate, signed by the stand-in CA in the app's assets, names
// every *.example host the app uses. BackendDispatcher answers the requests from the data folder.
// It listens on the system property backend.address, else 127.0.0.1 (stubs/hosts points there).
// The data folder is the system property backend.data, else ../stubs/backend-data (right from both
// app/ and stubs/); the key store backend.p12 sits beside it.
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.MockWebServer;

public final class BackendServer {

    private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();

    private static MockWebServer server;

    private BackendServer() {
    }

    /** Starts the server with the data folder's contents; while it runs, returns the running one. */
    public static synchronized MockWebServer start() throws IOException {
        if (server != null) {
            return server;
        }
        File data = new File(System.getProperty("backend.data", "../stubs/backend-data")).getAbsoluteFile();
        MockWebServer started = new MockWebServer();
        started.setDispatcher(new BackendDispatcher(data));
        started.useHttps(sslContext(new File(data.getParentFile(), "backend.p12")).getSocketFactory(), false);
        started.start(InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1")), 443);
        server = started;
        return server;
    }

    /** Stops the server; what was posted to it is forgotten. */
    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Backend stand-in on https://127.0.0.1:443/");
        Thread.currentThread().join();
    }

    private static SSLContext sslContext(File keyStoreFile) throws IOException {
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEY_STORE_PASSWORD);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, KEY_STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}

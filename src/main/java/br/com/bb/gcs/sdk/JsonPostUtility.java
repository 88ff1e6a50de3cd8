package br.com.bb.gcs.sdk;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes one POST per send call, with no retry.
 */
class JsonPostUtility {

    private final String requestUrl;
    private String charset;

    /**
     * Creates a utility that posts JSON content to the given URL.
     *
     * @param requestURL
     */
    public JsonPostUtility(String requestURL) {
        this.requestUrl = requestURL;
        charset = "UTF-8";
    }

    /**
     * Sends the JSON message to the server and logs whether it answered
     * HttpStatus 200 - OK.
     *
     * @throws IOException
     */

    public void send(String message) throws IOException {
        // An invalid URL throws MalformedURLException, which is an IOException.
        URL url = new URL(requestUrl);
        Log.d(getClass().toString(), "@ Link requisição POST GCS-SDK @-> " + requestUrl);

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
        // Just generate the HTTP POST request header
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Accept", "*/*");

        // Content-Length counts UTF-8 bytes, not characters; "é" counts as 2.
        byte[] messageBytes = message.getBytes(charset);
        conn.setRequestProperty("Content-Length", messageBytes.length + "");
        conn.setDoOutput(true);

        // send content
        try (OutputStream os = conn.getOutputStream()) {
            os.write(messageBytes, 0, messageBytes.length);
        }

        // Waits for the response. A non-200 status is only logged, never thrown, so callers cannot
        // tell the difference.
        int responseCode = conn.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            Log.d(getClass().getSimpleName(), "Resultado da inicialização enviado com sucesso");
            conn.disconnect();

        } else {
            Log.d(getClass().getSimpleName(), "Erro ao postar o resultado da inicialização");
            conn.disconnect();
        }
        } finally {
            conn.disconnect();
        }
    }
}

/*
 * Builds a multipart/form-data body in an in-memory buffer and sends it in a single POST.
 * addFormField and addFilePart each append a part opened by the instance's boundary line. finish
 * appends the closing delimiter, sends the buffer with the deviceId header and returns the
 * response lines. All parts must be added before finish; anything written to the buffer after it
 * is not sent.
 */
package br.com.bb.gcs.sdk;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds one multipart/form-data POST (certificate file parts and form fields) and sends it on
 * finish.
 */
class MultipartUtility {

    private static final String LINE_FEED = "\r\n";
    private final String boundary;
    private final String requestUrl;
    private final String deviceId;
    private final String charset;
    /**
     * The whole request body is held here until finish writes it out at once.
     */
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    /**
     * Creates a multipart request to the given URL for the given device id.
     *
     * @param requestURL
     * @param deviceId
     */
    public MultipartUtility(String requestURL, String deviceId) {
        this.requestUrl = requestURL;
        this.deviceId = deviceId;
        this.charset = "UTF-8";
        // Built from the current time in milliseconds, so it has the form "===<millis>===".
        this.boundary = "===" + System.currentTimeMillis() + "===";
    }

    public void addFormField(String name, String value) throws IOException {
        write("--" + boundary + LINE_FEED);
        write("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_FEED);
        write("Content-Type: text/plain; charset=" + charset + LINE_FEED);
        write(LINE_FEED);
        // The CRLF after the value ends the part before the next boundary line.
        write(value + LINE_FEED);
    }

    /**
     * Adds the DER encoding of the certificate as a file part.
     */
    public void addFilePart(String fieldName, Certificate certificate) throws IOException, CertificateEncodingException {
        write("--" + boundary + LINE_FEED);
        write("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fieldName + "\"" + LINE_FEED);
        write("Content-Type: application/octet-stream" + LINE_FEED);
        write(LINE_FEED);
        // The certificate's raw encoded bytes go straight into the buffer, bypassing the charset
        // encoding used by write.
        body.write(certificate.getEncoded());
        write(LINE_FEED);
    }

    /**
     * Sends the request and returns the response lines. A status other than 200 throws
     * GcsKSHttpException with the error body.
     */
    public List<String> finish() throws IOException, GcsKSHttpException {
        // The boundary followed by "--" marks the last part; servers stop reading parts there.
        write("--" + boundary + "--" + LINE_FEED);

        URL url = new URL(requestUrl);
        Log.d(getClass().toString(), "@ Link requisição POST GCS-SDK @-> " + requestUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // The device id travels as a request header, not as a form field.
        conn.setRequestProperty("deviceId", deviceId);

        try {
        try (OutputStream os = conn.getOutputStream()) {
            // Closing the output stream finishes the request body before the response code is
            // read.
            body.writeTo(os);
        }

        // Only 200 counts as success; any other status, including other 2xx codes such as 201,
        // takes the error path.
        int status = conn.getResponseCode();
        if (status == HttpURLConnection.HTTP_OK) {
            List<String> response = readLines(conn.getInputStream());
            conn.disconnect();
            return response;
        }
        InputStream errorStream = conn.getErrorStream();
        // The error stream can be null, for example when the server sends no body; that case gives
        // an empty message.
        String errorResponse = errorStream != null ? String.join("\n", readLines(errorStream)) : "";
        conn.disconnect();
        // The exception also carries the whole request body decoded as UTF-8, certificate bytes
        // included.
        throw new GcsKSHttpException(errorResponse, status, body.toString(charset));
        } finally {
            // Runs on every path, so the connection is also released when writing the body or
            // reading the response throws.
            conn.disconnect();
        }
    }

    private List<String> readLines(InputStream inputStream) throws IOException {
        List<String> lines = new ArrayList<>();
        // readLine strips the line endings, so callers get the text without CR or LF.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    private void write(String text) throws IOException {
        body.write(text.getBytes(charset));
    }
}

/*
 * Registers the device with a key service. sendAndSave reads the certificate chain of a keystore
 * alias and posts it, with device and app metadata, as a multipart request. It then parses the
 * returned key and status and stores both in SharedPreferences through Util. The service base URL
 * lives in one field set by withKeyServiceUrl, which has to run first because that URL builds the
 * request path and is part of the preference key. A single shared instance is created lazily by
 * getInstance.
 */
package br.com.bb.gcs.sdk;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.List;

public class KeyService {

    private final Application application;
    private final GcsMovIdApi gcsMovIdApi;
    private static KeyService instance;
    private static final String TAG = KeyService.class.toString();
    /**
     * Null until withKeyServiceUrl runs. While null, doPostMultipart throws NullPointerException
     * when it builds the URL, and saved preferences get an empty server part in their key.
     */
    private String gcsKeyServiceHostUrl;

    KeyService(Application application) {
        this.application = application;
        this.gcsMovIdApi = GcsMovIdApiImpl.getInstance(application);
    }

    /**
     * Returns the instance built on the first call; any Application passed on later calls is
     * ignored.
     */
    static KeyService getInstance(Application application) {
        if (instance == null) instance = new KeyService(application);
        return instance;
    }

    /**
     * Both values go under a preference name made of the device id's CRC32 hex, "_" and the
     * sanitized URL ("a.b/c" becomes "ab-c"); the status name adds "_status". Each server URL
     * therefore keeps its own pair.
     */
    public void saveEncryptedAesKey(String deviceId, GenerateKeyResponse generateKeyResponse) {
        Util.saveEncryptedAesKey(application, deviceId, generateKeyResponse.key, gcsKeyServiceHostUrl);
        Util.saveDVStatus(application, deviceId, generateKeyResponse.status, gcsKeyServiceHostUrl);
    }

    public KeyService withKeyServiceUrl(String gcsKeyServiceHostUrl) throws KeyStoreException {
        this.gcsKeyServiceHostUrl = gcsKeyServiceHostUrl;
        return this;
    }

    /**
     * @param deviceId (obrigatório)
     * @param keyChain (obrigatório)
     * @param isAndroidSdkFake envia "23" como versão do Android
     * @return string json (contendo a chave encriptografada e o status)
     * @throws CertificateEncodingException
     * @throws IOException
     * @throws GcsKSHttpException
     */
    public String doPostMultipart(String deviceId, Certificate[] keyChain, boolean isAndroidSdkFake )
            throws CertificateEncodingException, IOException, GcsKSHttpException {

        String url = this.gcsKeyServiceHostUrl;

        // Adds a slash only when the base lacks one, so "h" and "h/" both give "h/ks/android/key".
        MultipartUtility multipart = new MultipartUtility(url + (url.endsWith("/") ? "" : "/") + "ks/" + "android/key", deviceId);

        for (int i = 0; i < keyChain.length; i++) {
            // Parts are named cert0, cert1 and so on, in chain order.
            multipart.addFilePart("cert" + i, keyChain[i]);
        }

        ApplicationInfo applicationInfo = this.application.getApplicationInfo();
        PackageManager packageManager = this.application.getPackageManager();

        String osVersion = "" + Build.VERSION.SDK_INT;
        if (isAndroidSdkFake) osVersion = "23";
        String deviceModel = Build.MODEL;
        String sdkVersion = "1.2.2";
        String clientApp = packageManager.getApplicationLabel(applicationInfo).toString();
        String appVersion = null;

        try {
            PackageInfo pInfo = packageManager.getPackageInfo(this.application.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is only logged; appVersion stays null and is still passed to
            // addFormField.
            Log.w(TAG, "Não foi possível recuperar a versão do app cliente");
        }

        multipart.addFormField("osVersion", osVersion);
        multipart.addFormField("deviceModel", deviceModel);
        multipart.addFormField("sdkVersion", sdkVersion);
        multipart.addFormField("clientApp", clientApp);
        multipart.addFormField("appVersion", appVersion);
        multipart.addFormField("endOfLine:", "");

        List<String> response = multipart.finish();

        // Only the first element of the list that finish returns is used; an empty list throws
        // IndexOutOfBoundsException.
        return response.get(0);
    }


    /**
     * Envia a cadeia de certificados do alias ao key service e salva a chave retornada.
     *
     * @param alias
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     * @throws GcsKSHttpException
     * @throws GcsMovKeyException
     */
    public void sendAndSave(final String alias, final GcsMovInitCallback gcsMovInitCallback, boolean isAndroidSdkFake ) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, GcsKSHttpException, GcsMovKeyException {

        KeyStore keyStore = Util.getLoadedKeyStore(application);
        String deviceId = gcsMovIdApi.getDeviceId().toString();
        Certificate[] cs = keyStore.getCertificateChain(alias);
        // getCertificateChain returns null for an unknown alias or one that holds no key entry.
        if(cs == null) throw new GcsMovKeyException("Não existem certificados.");

        String response = doPostMultipart(deviceId, cs, isAndroidSdkFake);

        GenerateKeyResponse generateKeyResponse = new GenerateKeyResponse();
        generateKeyResponse = this.parseResponse(response);
        Log.d(TAG, "Encrypted AES Key OK");
        // Reached only after the post and parse succeed, so a failed request leaves any stored key
        // and status as they were.
        saveEncryptedAesKey(deviceId, generateKeyResponse);
    }

    /**
     * Expects a flat object with the key first and the status second, e.g.
     * {"key":"abc","status":"X"} gives key "abc". Values containing ',' or ':' split wrongly. The
     * status must be a DeviceVerificationStatus constant name, or valueOf throws
     * IllegalArgumentException.
     */
    private GenerateKeyResponse parseResponse(String response) {
        GenerateKeyResponse generateKeyResponse = new GenerateKeyResponse();
        response = response.replace("{", "").replace("}", "");
        String[] kvs = response.split(",");
        String statusCode;
        // After the braces are removed, kvs[0] is "key":"abc", and split(":")[1] gives "abc" still
        // in quotes, which are then stripped. A response with no comma makes kvs[1] throw
        // ArrayIndexOutOfBoundsException.
        String key = kvs[0].split(":")[1].replace("\"", "");
        statusCode = kvs[1].split(":")[1].replace("\"", "");

        generateKeyResponse.key = key;
        generateKeyResponse.status = DeviceVerificationStatus.valueOf(statusCode);
        return generateKeyResponse;
    }
}

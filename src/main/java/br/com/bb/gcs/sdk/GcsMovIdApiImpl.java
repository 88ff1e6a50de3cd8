/*
 * Produces, caches and persists a per-install device identifier and reports each generation to a
 * key service. getDeviceId first checks the in-memory cache, then the SDK preferences: an
 * RSA-encrypted copy under "deviceId" or a plain one under "unsafeDeviceId". It generates an id
 * when neither exists, and on Android 8 and later it regenerates the id and replaces the stored
 * one when they differ. persistDeviceId tries encrypted storage and falls back to plain text.
 * Every generation queues a background report to a URL built from the value passed to
 * withKeyServiceUrl.
 */
package br.com.bb.gcs.sdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class GcsMovIdApiImpl implements GcsMovIdApi {

    private static final String TAG = GcsMovIdApiImpl.class.getSimpleName();
    private final Application application;
    private final GcsMovKeyApi gcsMovKeyApi;
    /**
     * A single worker thread, so generation reports are sent one at a time in the order they were
     * submitted.
     */
    private ExecutorService executorService;
    /**
     * Stays null until withKeyServiceUrl is called; if a report runs before that, building its
     * path throws inside the report's try block, and the report is only printed as an error.
     */
    private String gcsKeyServiceHostUrl;
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile GcsMovIdApiImpl instance;

    /**
     * ID QUE JA FOI RECUPERADO EM ALGUM MOMENTO DO RUNTIME,
     * PARA QUE A RECUPERACAO SEJA FEITA SOMENTE UMA VEZ POR EXECUCAO
     */
    private String cachedDeviceId = null;


    private GcsMovIdApiImpl(Application application) {
        // Refuses a second construction once the singleton exists.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }

        this.application = application;
        this.gcsMovKeyApi = GcsMovRsaKeyPair.getInstance(application);
        executorService = Executors.newFixedThreadPool(1);
    }


    /**
     * Metodo utilizado para a inicializacao do SDK.
     *
     * @param application Parametros basicos da aplicacao
     * @return Instancia unica do SDK
     */
    static GcsMovIdApi getInstance(Application application) {

        // The outer check avoids locking after initialization; the inner check stops two threads
        // that both passed the outer one from creating two instances. Later calls ignore their
        // argument.
        if (instance == null) {

            //UM DOS PRINCIPAIS PONTOS DA APLICACAO, BLOQUEIO SINCRONIZADO
            //SINCRONIZACAO DA INICIALIZACAO DA INSTANCIA DO SDK
            //NENHUMA OUTRA INSTANCIA DEVE SER RECUPERADA EM OUTROS PONTOS DA APLICACAO
            synchronized (GcsMovIdApiImpl.class) {
                if (instance == null) {
                    instance = new GcsMovIdApiImpl(application);
                }
            }
        }

        return instance;
    }

    @Override
    public DeviceId getDeviceId() {
        // Once an id is cached, later calls return it with mustUpdate false, so the flag can be
        // true only on the call that computed the id.
        if (cachedDeviceId != null) {
            return new DeviceId(cachedDeviceId, false);
        }
        boolean mustUpdatePersistentId = false;

        String deviceId = null;
        // If decryption fails, the error is logged and deviceId stays null, so a fresh id is
        // generated below.
        if (isEncryptedIdInitialized()) {
            try {
                deviceId = getDecryptedDeviceId();
            } catch (GcsMovDeviceIdException e) {
                Log.e(TAG, "Não foi possível recuperar o id do dispositivo com segurança.");
                e.printStackTrace();
            }
        }

        // Read after the encrypted copy, so when both keys exist the plain value wins.
        if (isUnsafeIdInitialized()) {
            deviceId = getUnsafeDeviceId();
            Log.w(TAG, "Recuperando Id inseguro");
        }

        // First run: the new id is stored right away and is not flagged for update.
        if (deviceId == null) {
            //O device id ainda nao foi inicializado.
            deviceId = initDeviceId();
            persistDeviceId(deviceId);
        } else if (Util.getSdkVersionCode() >= Build.VERSION_CODES.O) {

            //QUANDO JA EXISTIR UM ID JA INICIALIZADO,
            //EH NECESSARIO REALIZAR A REINICIALIZACAO DO MESMO NA NOVA FORMA DO ANDROID 8 PARA FRENTE
            String newDeviceId = initDeviceId();

            if (!newDeviceId.equals(deviceId)) {
                persistDeviceId(newDeviceId);
                mustUpdatePersistentId = true;
                deviceId = newDeviceId;
            }
        }

        // Caching here is what lets flushDeviceId run later.
        this.cachedDeviceId = deviceId;
        return new DeviceId(deviceId, mustUpdatePersistentId);

    }

    /**
     * Returns the lowercase hex MD5 of the input, or an empty string when MD5 is unavailable;
     * initDeviceId then keeps the raw input.
     */
    private String md5(String deviceId) {
        try {

            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            // For ASCII input each character is one byte, so the length argument covers the whole
            // encoded string.
            md.update(deviceId.getBytes(Charset.forName("US-ASCII")), 0, deviceId.length());
            byte[] magnitude = md.digest();

            BigInteger bi = new BigInteger(1, magnitude);
            // The width is twice the digest length (32 for MD5), so leading zeros that BigInteger
            // drops are padded back.
            String hashtext = String.format("%0" + (magnitude.length << 1) + "x", bi);
            return hashtext;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void flushDeviceId() {

        // Precondition: getDeviceId must have run in this process, otherwise this throws.
        if (cachedDeviceId == null) {
            throw new GcsMovSdkRuntimeException("Aconteceu um erro inesperado. O método flush foi invocado sem Id em cache.");
        }

        // Writes the cached id through the same encrypted-or-plain path that getDeviceId uses.
        persistDeviceId(cachedDeviceId);
    }

    @Override
    public void withKeyServiceUrl(String gcsKeyServiceHostUrl) {
        this.gcsKeyServiceHostUrl = gcsKeyServiceHostUrl;
    }

    /**
     * Metodo que salva o id do dispositivo de forma segura no SharedPreferences
     * encriptando o deviceID com a chave pública do par de chaves RSA.
     * <p>
     * Em caso de um problema com o par de chaves, ou caso o dispositivo não tenha suporte,
     * o id será salvo com outro parametro, unsafeDeviceId, sem criptografar, pois não pode se
     * bloquear o uso da aplicação para o usuário.
     */
    private void persistDeviceId(String deviceId) {

        byte[] encryptedMessage = null;
        try {
            encryptedMessage = gcsMovKeyApi.encryWithPublicKey(deviceId.getBytes());
            if (encryptedMessage != null) {
                // commit writes synchronously, so the value is on disk before the method goes on.
                Util.getGcsMovPreferences(application).edit()
                        .putString("deviceId", Base64.encodeToString(encryptedMessage, Base64.DEFAULT))
                        .commit();
                Log.d(TAG, "Id salvo com segurança.");

                // The plain copy is removed only after an encrypted save succeeds; otherwise
                // getDeviceId would keep preferring it.
                if (Util.getGcsMovPreferences(application).contains("unsafeDeviceId")) {
                    Util.getGcsMovPreferences(application).edit().remove("unsafeDeviceId").commit();
                }

            }
        } catch (GcsMovCryptoException | GcsMovKeyNotInitializedException e) {
            Log.e(TAG, "Não foi possível salvar id do dispositivo com segurança.");
        }

        // Reached both when encryption threw and when it returned null; the id is then stored
        // unencrypted.
        if (encryptedMessage == null) {
            Util.getGcsMovPreferences(application).edit()
                    .putString("unsafeDeviceId", deviceId)
                    .commit();
            Log.d(TAG, "Id salvo sem segurança");
        }
    }

    private String getUnsafeDeviceId() {
        return Util.getGcsMovPreferences(application).getString("unsafeDeviceId", null);
    }

    private boolean isUnsafeIdInitialized() {
        return Util.getGcsMovPreferences(application).contains("unsafeDeviceId");
    }

    private boolean isEncryptedIdInitialized() {
        return Util.getGcsMovPreferences(application).contains("deviceId");
    }

    private String getDecryptedDeviceId() throws GcsMovDeviceIdException {

        // A missing key gives null, which getDeviceId treats as "no stored id".
        String base64EncryptedId = Util.getGcsMovPreferences(application).getString("deviceId", null);

        if (base64EncryptedId == null) {
            return null;
        }

        byte[] encryptedId;
        try {
            encryptedId = gcsMovKeyApi.decryptWithPKey(Base64.decode(base64EncryptedId, Base64.DEFAULT));
        } catch (GcsMovCryptoException | GcsMovKeyNotInitializedException e) {
            // Key or crypto failures are rethrown as GcsMovDeviceIdException, which getDeviceId
            // catches and logs.
            throw new GcsMovDeviceIdException(e);
        }

        Log.d(TAG, "Recuperado Id de forma segura.");
        // Decodes with the platform default charset, matching getBytes() in persistDeviceId.
        return new String(encryptedId);
    }

    /**
     * Metodo para a gerecao do id do dispositivo. Para Android 8 ou mais recente,
     * o metodo se baseia no ANDROID_ID retornado. Para versões mais antigas,
     * eh usado um UUID aleatorio.
     * O valor recuperado eh convertido em md5.
     */
    @SuppressLint("HardwareIds")
    private String initDeviceId() {

        // status records which path produced the id: PROPER_GENERATION when ANDROID_ID was read,
        // ERROR when reading it threw, OLD_GENERATION below Android 8.
        String randomNumber = null;
        String androidId;
        StringBuilder builder = new StringBuilder();
        DeviceId.Status status = DeviceId.Status.PROPER_GENERATION;
        String stackTrace = "";

        if (Util.getSdkVersionCode() >= Build.VERSION_CODES.O) {
            try {
                androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
                randomNumber = androidId;
            } catch (Exception e) {

                status = DeviceId.Status.ERROR;

                randomNumber = UUID.randomUUID().toString();

                stackTrace = e.getStackTrace().toString();

                Log.d(TAG, " Exceção ao recuperar Settings.secure.ANDROID_ID : "
                        + e.getMessage() + " >>> Inicialização fallback.");
            }
        } else {

            status = DeviceId.Status.OLD_GENERATION;
            Log.d(TAG, " Versão inferior a Android O . Inicialização fallback. ");
            randomNumber = UUID.randomUUID().toString();
        }

        // An empty MD5 result means hashing failed, so the raw value is used.
        String md5 = md5(randomNumber);

        if (!"".equals(md5)) {
            builder.append(md5);
        } else {
            builder.append(randomNumber);
        }


        // Only changes a raw UUID, which has four hyphens that are dropped to leave 32 characters;
        // MD5 hex has none.
        String deviceId = builder.toString().replace("-", "");

        DeviceIdGenRunnable deviceIdGenRunnable = new DeviceIdGenRunnable(status, deviceId, stackTrace);

        // Fire-and-forget: the id is returned without waiting, and report failures never reach the
        // caller.
        executorService.submit(deviceIdGenRunnable);

        return deviceId;

    }

    /**
     * Gathers app and device details, builds the JSON by string concatenation and hands it to
     * JsonPostUtility for the report URL. Every failure inside the try is caught and printed.
     */
    public void notifyDeviceIdGeneration(DeviceId.Status status, String deviceId, String stackTrace) throws GcsMovDeviceIdException {

        //DADOS RECUPERADOS DA APLICACAO CLIENTE
        ApplicationInfo applicationInfo = application.getApplicationInfo();
        PackageManager packageManager = application.getPackageManager();
        String osVersion;
        String deviceModel;
        String clientApp;
        String sdkVersion;
        String versionName;

        deviceModel = Build.MODEL;
        clientApp = packageManager.getApplicationLabel(applicationInfo).toString();
        osVersion = Build.VERSION.SDK_INT + "";
        try {
            versionName = packageManager.getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Não foi possível recuperar a versão do app cliente");
            // With a null versionName, appVersion is written as the text "null".
            versionName = null;
        }
        sdkVersion = "1.2.2";

        try {

            String finalDeviceIdGenFilePath = getDeviceIdGenerationPath();

            // status is written as the enum constant's name, for example OLD_GENERATION.
            String json = "{ \"deviceId\": \"" + deviceId + "\"" +
                    ", \"status\": \"" + status + "\"" +
                    ", \"platform\": \"ANDROID\"" +
                    ", \"osVersion\": \"" + osVersion + "\"" +
                    ", \"deviceModel\": \"" + deviceModel + "\"" +
                    ", \"clientApp\": \"" + clientApp + "\"" +
                    ", \"stackTrace\": \"" + stackTrace + "\"" +
                    ", \"appVersion\": \"" + versionName + "\"" +
                    ", \"sdkVersion\": \"" + sdkVersion + "\" }";

            JsonPostUtility request = new JsonPostUtility(finalDeviceIdGenFilePath);

            request.send(json);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * For a base X, both "X" and "X/" give "X/ks/android/deviceId".
     */
    private String getDeviceIdGenerationPath() {
        return (gcsKeyServiceHostUrl + (gcsKeyServiceHostUrl.endsWith("/") ? ""
                : "/") + "ks/" + "android/deviceId");
    }

    /**
     * An inner class so run can call the outer instance's notifyDeviceIdGeneration with the values
     * captured when the id was generated.
     */
    class DeviceIdGenRunnable implements Runnable {

        private DeviceId.Status status;
        private String deviceId;
        private String stackTrace;

        DeviceIdGenRunnable(DeviceId.Status status, String deviceId, String stackTrace) {
            this.status = status;
            this.deviceId = deviceId;
            this.stackTrace = stackTrace;
        }

        @Override
        public void run() {
            try {
                notifyDeviceIdGeneration(status, deviceId, stackTrace);
            } catch (GcsMovDeviceIdException e) {
                e.printStackTrace();
            }
        }
    }

}

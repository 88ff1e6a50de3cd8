/*
 * Serves as the SDK's single process-wide entry point, a lazily created singleton that holds the
 * key-pair client, the device-id client, the event recorder and the fused location client. Key
 * setup runs on one background thread: initKeys checks for a host URL or existing keys, then
 * InitKeysRunnable calls init, which creates the RSA key pair if absent, asks KeyService to fetch
 * and store the AES key, and reports success or a GcsMovInitError both to the callback and as JSON
 * to the key service's result endpoint. encrypt reads that stored AES key, decrypts it with the
 * private key and encrypts the password with it. doProfile hands off to GcsSdkRiskApiImpl,
 * optionally after reading the last known location. The URL from setKeyServiceUrl feeds the
 * device-id client, the AES key lookup and the result path.
 */
package br.com.bb.gcs.sdk;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Classe responsável por concentrar os métodos da API do GCS SDK MOV.
 */
class GcsMovSdkApiImpl implements GcsMovSdkApi {

	/**
	 * Static but assigned only in the constructor, so every event recorded here depends on
	 * getInstance having run first.
	 */
	private static MatomoManager matomoManager;
	private static final String TAG = GcsMovSdkApiImpl.class.toString();
	
	/**
	 * volatile so the double-checked locking in getInstance hands other threads a fully
	 * constructed object.
	 */
	private static volatile GcsMovSdkApiImpl instance;
	
	/**
	 * Thread para execução do processamento de criação do par de chaves e
	 * geração da chave simétrica blindada.
	 */
	private final ExecutorService executorService;
	
	/**
	 * Cliente GCS-MOV-KEY. Responsável pelo par de chaves.
	 */
	private final GcsMovKeyApi gcsMovKeyApi;
	
	/**
	 * Cliente GCS-MOV-ID. Responsável pela geração do identificador único do
	 * dispositivo.
	 */
	private final GcsMovIdApi gcsMovIdApi;
	
	/**
	 * URL do host do serviço do GCS-KEY-SERVICE.
	 */
	private String gcsKeyServiceHostUrl;
	/**
	 * Set by createKeyPair when the attested pair fails and a plain pair is made instead, then
	 * passed to KeyService in init; static and reset only when a pair is created, so with an
	 * existing pair it keeps its previous value (false at start).
	 */
	private static boolean attestationError = false;
	
	/**
	 * Fused Location Provider API. Para localização
	 */
	private FusedLocationProviderClient fusedLocationProviderClient;
	private final Application application;
	
	/**
	 * Once instance is set, any further construction, for example by reflection, throws.
	 */
	private GcsMovSdkApiImpl(Application application) {
		if (instance != null) {
			throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
		}
		
		this.application = application;
		
		gcsMovKeyApi = GcsMovRsaKeyPair.getInstance(application);
		gcsMovIdApi = GcsMovIdApiImpl.getInstance(application);
		matomoManager = MatomoManager.getInstance(application);
		fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application);
		
		// A single worker thread runs queued init tasks strictly one after another in submission
		// order.
		executorService = Executors.newFixedThreadPool(1);
	}
	
	/**
	 * Double-checked locking; only the first call's application is used, and later calls return
	 * the existing instance whatever they pass.
	 */
	static GcsMovSdkApi getInstance(Application application) {
		if (instance == null) {
			synchronized (GcsMovSdkApiImpl.class) {
				if (instance == null) {
					instance = new GcsMovSdkApiImpl(application);
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * Joins the frames with no separator, so frames 'A.a(A.java:1)' and 'B.b(B.java:2)' give
	 * 'A.a(A.java:1)B.b(B.java:2)'; the message and causes are left out.
	 */
	public static String getStackTraceString(Throwable t) {
		StringBuilder result = new StringBuilder();
		for (StackTraceElement element : t.getStackTrace()) {
			result.append(element.toString());
		}
		
		return result.toString();
	}
	
	@Override
	public String doProfile(GcsSdkProfileCallback callback, Location location) {
		matomoManager.sendEvent("SDK_ANDROID", "Profile", "SDK_ANDROID_PROFILE_WITH_LOCATION");
		return new GcsSdkRiskApiImpl(application).doProfile(callback, location);
	}
	
	private boolean checkLocalPermission() {
		Boolean fineLocationPermission = ContextCompat.checkSelfPermission(fusedLocationProviderClient.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		Boolean coarseLocationPermission = ContextCompat.checkSelfPermission(fusedLocationProviderClient.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		
		// True only when both fine and coarse location are granted; either one alone gives false.
		return fineLocationPermission && coarseLocationPermission;
	}
	
	/**
	 * Looks for a running process named after the package with foreground importance; a null
	 * process list or any exception yields false.
	 */
	private boolean isAppOnForeground(Context context) {
		try {
			ActivityManager  activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
			if (appProcesses == null) {
				return false;
			}
			final String packageName = context.getPackageName();
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
					return true;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, String.valueOf(e.getMessage()));
		}
		
		return false;
	}
	
	@Override
	public String doProfile(final GcsSdkProfileCallback callback) {
		matomoManager.sendEvent("SDK_ANDROID", "Profile", "SDK_ANDROID_PROFILE_WITH_NO_LOCATION");
		try {
			// Location is read only with both permissions and the app in the foreground;
			// otherwise, or on any exception, profiling goes ahead with a null location.
			if (checkLocalPermission() && isAppOnForeground(fusedLocationProviderClient.getApplicationContext())) {
				fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(fusedLocationProviderClient.getApplicationContext());
				final Task<Location> taskLocation = fusedLocationProviderClient.getLastLocation();
				// Blocks the caller for up to 2 seconds; a timeout, or Tasks.await rejecting a
				// call on the main thread, lands in the catch and the null-location path.
				Location location = Tasks.await(taskLocation, 2, TimeUnit.SECONDS);
				return doProfile(callback, location);
			}
		} catch (Exception e) {
			Log.e(TAG, String.valueOf(e.getMessage()));
		}
		return doProfile(callback, null);
	}
	
	@Override
	public void setGcsSdkEnvironment(Environment environment) {
		// Passes the enum constant's name, not the enum itself.
		EnvironmentConfigDevice.setEnvironment(environment.name());
	}

	/**
	 * Returns at once; the callback fires later on the worker thread, unless the AES key already
	 * exists, in which case success is reported synchronously on the caller's thread.
	 */
	@Override
	public synchronized void initKeys(final GcsMovInitCallback callback) {
		matomoManager.sendEvent("SDK_ANDROID", "Keys", "SDK_ANDROID_CALL_INIT");
		
		// A null URL is accepted only when keys are already stored, since fetching a new AES key
		// needs the host.
		if (gcsKeyServiceHostUrl == null && !hasKeys()) {
			throw new GcsMovSdkRuntimeException(" A URL do host onde o serviço de chaves está hospedado está nula. Favor chamar o método setKeyServiceUrl como a url correta para inicialização das chaves.");
		}
		
		if (!hasAesKey()) {
			InitKeysRunnable initKeysRunnable = new InitKeysRunnable(callback);
			executorService.submit(initKeysRunnable);
		} else {
			Log.d(TAG, " Chaves já inicializadas ");
			callback.success();
		}
	}

	private void createKeyPair() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, IOException, GcsMovKeyException {
		// Reset before each attempt so an earlier fallback does not carry over.
		attestationError = false;
		try {
			gcsMovKeyApi.createAttestationKeyPair();
		} catch (Exception e) {
			attestationError = true;
			gcsMovKeyApi.createKeyPair();
		}
		// The device id is flushed after every newly created key pair.
		gcsMovIdApi.flushDeviceId();
	}

	/**
	 * Verifica se existe a chave AES gravada localmente.
	 *
	 * @return valor booleano indicando se há ou não chave.
	 */
	private boolean hasAesKey() {
		// The lookup is given both the device id and the host URL.
		return Util.hasEncryptedAesKey(application, getDeviceId(), gcsKeyServiceHostUrl);
	}

	/**
	 * Método para encapsular a regra de conferência da existência das chaves.
	 *
	 * @return se a chave AES está gravada.
	 */
	@Override
	public boolean hasKeys() {
		return hasAesKey();
	}

	/**
	 * Invalida a chave AES protegida pela chave pública do par (mas não apaga a
	 * chave pública e nem a chave privada). Importante fazer esse processo
	 * quando houver a substituição da senha do cliente.
	 */
	@Override
	public void invalidateKeys() {

		// Removes the entry keyed by the CRC32 form of the device id; commit writes synchronously,
		// and a false result throws only after the event is recorded.
		boolean saved = Util.getGcsMovPreferences(application)
				.edit()
				.remove(Util.getDeviceIdCRC32(getDeviceId()))
				.commit()
		;

		matomoManager.sendEvent("SDK_ANDROID", "Keys", "SDK_ANDROID_AES_KEY_INVALIDATE");

		if (!saved) {
			throw new RuntimeException("Erro na invalidacao da chave - Nao foi possivel gravar na SharedPreferences");
		}
	}

	/**
	 * Retorna o identificador único do dispositivo.
	 *
	 * @return identificador único do dispositívo.
	 */
	@Override
	public String getDeviceId() {
		// Uses the singleton id client and sets its URL on every call, so the id is always read
		// against the current gcsKeyServiceHostUrl.
		final GcsMovIdApi gcsMovIdApi = GcsMovIdApiImpl.getInstance(application);
		gcsMovIdApi.withKeyServiceUrl(gcsKeyServiceHostUrl);
		final String deviceId = gcsMovIdApi.getDeviceId().get();

		return deviceId;
	}

	/**
	 * Encripta a senha.
	 *
	 * @param password
	 *            senha que deve ser encriptada.
	 * @return texto encriptado.
	 * @throws GcsMovKeyNotInitializedException
	 * @throws GcsMovCryptoException
	 */
	@Override
	public String encrypt(String password)
			throws GcsMovKeyNotInitializedException, GcsMovCryptoException {
		// Null means no AES key is stored for this device id and host URL, which ends in
		// GcsMovKeyNotInitializedException.
		String encryptedAesKey = Util.getEncryptedAesKey(application, getDeviceId(), gcsKeyServiceHostUrl);

		if (encryptedAesKey != null) {
			// The stored value is Base64 text of the encrypted AES key; decryptWithPKey recovers
			// the raw key bytes with the private key.
			final byte[] encryptedAesKeyAsByteArray = Base64.decode(encryptedAesKey, Base64.DEFAULT);

			final byte[] decryptedAesKey = gcsMovKeyApi.decryptWithPKey(encryptedAesKeyAsByteArray);
			
			matomoManager.sendEvent("SDK_ANDROID", "Encrypt", "SDK_ANDROID_AES_KEY_DECRYPTED");
			// getBytes() uses the platform default charset, which on Android is UTF-8.
			final byte[] passwordAsByteArray = password.getBytes();

			final GcsMovCryptoService cryptoService = new GcsMovCryptoService(decryptedAesKey);
			final byte[] encryptedPasswordBytes = cryptoService.encrypt(passwordAsByteArray);
			// Base64.DEFAULT wraps lines every 76 characters and ends with a newline; trim below
			// drops only that final newline, and internal breaks stay in long output.
			String encryptedPassword = Base64.encodeToString(encryptedPasswordBytes, Base64.DEFAULT);

			matomoManager.sendEvent("SDK_ANDROID", "Encrypt", "SDK_ANDROID_PASSWORD_ENCRYPTED");
			return encryptedPassword.trim();
		} else {
			matomoManager.sendEvent("SDK_ANDROID", "Encrypt", "SDK_ANDROID_AES_KEY_NOT_FOUND");
			throw new GcsMovKeyNotInitializedException();
		}
	}
	
	@Override
	public void setKeyServiceUrl(String gcsKeyServiceHostUrl) {
		this.gcsKeyServiceHostUrl = gcsKeyServiceHostUrl;
	}
	
	/**
	 * Runnble do serviço
	 */
	class InitKeysRunnable implements Runnable {
		
		private final GcsMovInitCallback callback;
		
		InitKeysRunnable(final GcsMovInitCallback callback) {
			this.callback = callback;
		}
		
		@Override
		public void run() {
			// Runs on the executor's single worker thread.
			init(callback);
		}
	}
	
	void init(final GcsMovInitCallback callback) {
		final ApplicationInfo appInfo = application.getApplicationInfo();
		final PackageManager packageManager = application.getPackageManager();
		
		final String osVersion = Build.VERSION.SDK_INT + "";
		// Fixed SDK version string, reported in both result JSON bodies.
		final String sdkVersion = "1.2.2";
		final String deviceModel = Build.MODEL;
		final String clientApp = packageManager.getApplicationLabel(appInfo).toString();
		String appVersion;
		
		try {
			// Missing package info leaves appVersion empty instead of failing init.
			final PackageInfo packageInfos = packageManager.getPackageInfo(application.getPackageName(), 0);
			appVersion = packageInfos.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.w(TAG, "Não foi possível recuprer a versão do app cliente");
			appVersion = "";
		}
		
		try {
			// An existing key pair is reused; the event below is recorded either way.
			if (!gcsMovKeyApi.hasKeyPair()) {
				createKeyPair();
			}
			
			Log.d(TAG, "###### par de chaves criado ######");
			matomoManager.sendEvent("SDK_ANDROID", "Keys", "SDK_ANDROID_RSA_KEY_PAIR_GENERATED");
			
			// The key service is called only when no AES key is stored; sendAndSave receives the
			// key alias, the callback and whether attestation fell back.
			if (!hasAesKey()) {
				Log.d(TAG, "###### sem chave simétrica. Será chamado o gcs-key-service");
				final KeyService keyService = KeyService.getInstance(application);
				keyService.withKeyServiceUrl(gcsKeyServiceHostUrl).sendAndSave(gcsMovKeyApi.getAlias(), callback, attestationError);
			}
			
			// Success is also reported when the AES key already existed; the result POST goes out
			// after the callback, on this worker thread.
			callback.success();
			notifySuccessResult(osVersion, deviceModel, sdkVersion, clientApp, appVersion);
			
		} catch (NoSuchProviderException
				| NoSuchAlgorithmException
				| InvalidAlgorithmParameterException
				| KeyStoreException
				| CertificateException
				| IOException
				| GcsMovKeyException
				| GcsKSHttpException e) {
			// The full printStackTrace text, with message and causes, goes into the reported JSON,
			// while errorDetail gets the frames-only getStackTraceString form.
			final StringWriter sw = new StringWriter();
			final PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			
			final String stackTrace = sw.toString();

			Log.e(TAG, String.valueOf(e.getMessage()));

			String statusCode = "";
			String bodyRequest = "";
			
			GcsMovInitError error;
			// For key-service HTTP errors the status code and request body are carried into the
			// result report.
			if (e instanceof GcsKSHttpException) {
				final GcsKSHttpException ksException = (GcsKSHttpException) e;
				statusCode = ksException.getStatusCode();
				bodyRequest = ksException.getBodyRequest();
				
				try {
					// parseServerError fills all three fields, but the next lines overwrite them;
					// if parsing throws, for example on fewer than three comma-separated parts,
					// the catch sets the same code and detail with a different message.
					error = parseServerError((GcsKSHttpException) e);
					error.errorCode = "GCS-KS-000";
					error.errorMessage = "Erro na resposta do gcs-key-service: " + e.getMessage();
					error.errorDetail = ((GcsKSHttpException) e).errorResponse;
					
				} catch (Exception serverError) {
					error = new GcsMovInitError();
					error.errorCode = "GCS-KS-000";
					error.errorMessage = "Não foi possível inicializar as chaves. Mensagem original: " + e.getMessage();
					error.errorDetail = ksException.errorResponse;
				}
				
			} else {
				// Other errors leave errorCode unset and report empty statusCode and bodyRequest.
				error = new GcsMovInitError();
				error.errorMessage = "Não foi possível inicializar as chaves. Mensagem original: " + e.getMessage();
				error.errorDetail = getStackTraceString(e);
			}

			callback.error(error);
			notifyErrorResult(error, statusCode, bodyRequest, stackTrace, osVersion, deviceModel, sdkVersion, clientApp, appVersion);
			
		} catch (Exception e) {
			Log.e(TAG, String.valueOf(e.getMessage()));
			final GcsMovInitError error = new GcsMovInitError();
			error.errorMessage = "Exceção inesperada ao inicializar chaves: " + e.getMessage();
			error.errorDetail = getStackTraceString(e);

			callback.error(error);
			
			final StringWriter sw = new StringWriter();
			final PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			final String stackTrace = sw.toString();
				
			notifyErrorResult(error, "", "", stackTrace, osVersion, deviceModel, sdkVersion, clientApp, appVersion);
			
		} catch (Throwable e) {
			Log.e(TAG, String.valueOf(e.getMessage()));
			final GcsMovInitError error = new GcsMovInitError();
			error.errorMessage = "#### ## ## Erro inesperado ao inicializar chaves: " + e.getMessage();
			error.errorDetail = getStackTraceString(e);

			callback.error(error);
			
			final StringWriter sw = new StringWriter();
			final PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			final String stackTrace = sw.toString();
			
			notifyErrorResult(error, "", "", stackTrace, osVersion, deviceModel, sdkVersion, clientApp, appVersion);
		}
	}
	
	private void notifyErrorResult(final GcsMovInitError error,
								   final String statusCode,
								   final String bodyRequest,
								   final String stackTrace,
								   final String osVersion,
								   final String deviceModel,
								   final String sdkVersion,
								   final String clientApp,
								   final String appVersion) {
		try {

			matomoManager.sendEvent("SDK_ANDROID", "Keys", "SDK_ANDROID_AES_KEY_ERROR");

			// Built by hand: the free-text fields pass through jsonEscape, while osVersion,
			// deviceModel, sdkVersion, clientApp and appVersion are inserted as they are.
			String resultStr = "{ \"deviceId\": " + "\"" + getDeviceId() + "\", \"result\": \"ERROR\", \"detail\": \""+jsonEscape(error.errorMessage)+"\""
					+ ", \"statusCode\": \"" + jsonEscape(statusCode) + "\", \"bodyRequest\": \"" + jsonEscape(bodyRequest) + "\", \"stackTrace\": "
					+ "\"" + jsonEscape(stackTrace) + "\", \"osVersion\": \"" + osVersion + "\", \"deviceModel\": "+ "\"" + deviceModel + "\""
					+ ", \"sdkVersion\": \"" + sdkVersion + "\", \"clientApp\": \"" + clientApp + "\""
					+ ", \"appVersion\": " + "\"" + appVersion + "\" }";

			// Any failure, including getResultPath on a null URL or a network error, is printed
			// and swallowed so reporting never reaches the caller.
			JsonPostUtility jsonPostUtility = new JsonPostUtility(getResultPath());
			jsonPostUtility.send(resultStr);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Escapa o valor para inclusão dentro de uma string JSON.
	 */
	private static String jsonEscape(String value) {
		// quote adds surrounding quotes and escapes the content; removing the first and last
		// character keeps the escaped body, so a"b becomes a\"b, and a null value becomes the text
		// null via String.valueOf.
		String quoted = JSONObject.quote(String.valueOf(value));
		return quoted.substring(1, quoted.length() - 1);
	}
	
	private void notifySuccessResult(final String osVersion,
			final String deviceModel,
			final String sdkVersion,
			final String clientApp,
			final String appVersion) {
		try {

			matomoManager.sendEvent("SDK_ANDROID", "Keys", "SDK_ANDROID_AES_KEY_GENERATED");

			// Same shape as the error report, with a fixed OK result, statusCode 200 and empty
			// body and stack trace.
			String resultStr = "{ \"deviceId\": " + "\"" + getDeviceId() + "\", \"result\": \"OK\", \"detail\": \" Initializad with success\""
					+ " ,\"statusCode\": \"200\" ,\"bodyRequest\": \"\" ,\"stackTrace\": \"\" "
					+ ",\"osVersion\": \"" + osVersion + "\", \"deviceModel\": "+ "\"" + deviceModel + "\""
					+ ", \"sdkVersion\": \"" + sdkVersion + "\", \"clientApp\": \"" + clientApp + "\""
					+ ", \"appVersion\": " + "\"" + appVersion + "\" }";

			JsonPostUtility jsonPostUtility = new JsonPostUtility(getResultPath());
			jsonPostUtility.send(resultStr);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	private String getResultPath() {
		// Adds a slash only when missing, so 'host/' and 'host' both give 'host/ks/common/result'.
		String url = gcsKeyServiceHostUrl + (gcsKeyServiceHostUrl.endsWith("/") ? "" : "/") + "ks/" + "common/result";
		return url;
	}
	
	private GcsMovInitError parseServerError(GcsKSHttpException e) {
		GcsMovInitError error = new GcsMovInitError();
		// Drops braces, splits on commas and takes the text after the first colon of each of the
		// first three parts, unquoted; {"code":"E1","message":"m","detail":"d"} gives E1, m and d,
		// while values containing commas or colons are cut at them.
		String[] errorMessageData = e.errorResponse.replace("{", "").replace("}", "").split(",");
		String errorCode = errorMessageData[0].split(":")[1].replace("\"", "");
		String message = errorMessageData[1].split(":")[1].replace("\"", "");
		String detail = errorMessageData[2].split(":")[1].replace("\"", "");

		error.errorCode = errorCode;
		error.errorMessage = message;
		error.errorDetail = detail;

		return error;
	}

}

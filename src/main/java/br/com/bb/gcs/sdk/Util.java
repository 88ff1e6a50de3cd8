package br.com.bb.gcs.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.zip.CRC32;

public class Util {
	
	public static KeyStore getLoadedKeyStore(Application application) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
		KeyStore keyStore = null;
		// On API 18+ the platform key store is used and must be loaded before use. Below that, the
		// store comes from DefaultKeyStoreManager.
		if(getSdkVersionCode() >= 18) {
			keyStore = getAndroidKeyStore(application);
			keyStore.load(null);
		}
		else {
			keyStore = DefaultKeyStoreManager.getInstance(application).getDefaultKeyStore();
		}
		return keyStore;
	}

	public static KeyStore getAndroidKeyStore(Application application) throws KeyStoreException {
		return KeyStore.getInstance(getAndroidKeyStoreString(application));
	}

	public static String getAndroidKeyStoreString(Application application) {
		return application.getResources().getString(R.string.android_keystore);
	}
	
	public static SharedPreferences getGcsMovPreferences(Application application) {
		return application.getSharedPreferences("gcsMovPreferences", Context.MODE_PRIVATE);
	}

	public static KeyStore.Entry getKeyStoreEntry(String alias, KeyStore keyStore) throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException {
		KeyStore.Entry keyEntry;
		// Entries on API 18+ take no password. Older stores need the fixed password protection.
		if(getSdkVersionCode() >= 18)
			keyEntry = keyStore.getEntry(alias, null);
		else
			keyEntry = keyStore.getEntry(alias, new KeyStore.PasswordProtection("PKEY_PASSWORD_PLACEHOLDER".toCharArray()));
		return keyEntry;
	}

	public static int getSdkVersionCode() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Below API 18 the certificate is kept under a separate alias ending in "-cert".
	 */
	public static String getCertAlias(String alias) {
		if(getSdkVersionCode() >= 18)
			return alias;
		else
			return alias + "-cert";
	}

	public static void saveEncryptedAesKey(Application application, String deviceId, String key, String gcsKeyServiceHostUrl) {
		// commit() writes synchronously, so the key is on disk when this returns.
		Util.getGcsMovPreferences(application).edit().putString(getCompleteAesKeyKey(deviceId, gcsKeyServiceHostUrl), key).commit();
	}

	public static void saveDVStatus(Application application, String deviceId, DeviceVerificationStatus status, String gcsKeyServiceHostUrl) {
		// The status shares the key's preference name plus "_status".
		Util.getGcsMovPreferences(application).edit().putString(getCompleteAesKeyKey(deviceId, gcsKeyServiceHostUrl) + "_status", status.toString()).commit();
	}

	public static String getEncryptedAesKey(Application application, String deviceId, String gcsKeyServiceHostUrl) {
		return Util.getGcsMovPreferences(application).getString(getCompleteAesKeyKey(deviceId, gcsKeyServiceHostUrl), null);
	}

	public static boolean hasEncryptedAesKey(Application application, String deviceId, String gcsKeyServiceHostUrl) {
		return Util.getGcsMovPreferences(application).contains(getCompleteAesKeyKey(deviceId, gcsKeyServiceHostUrl));
	}

	private static String getCompleteAesKeyKey(String deviceId, String gcsKeyServiceHostUrl) {
		return getDeviceIdCRC32(deviceId) + "_" + sanitizeUrlForPrefs(gcsKeyServiceHostUrl);
	}

	/**
	 * CRC32 of device id, used as part of the preferences key for the key service server address
	 * @param deviceId
	 * @return hex string of the CRC32 value
	 */
	public static String getDeviceIdCRC32(String deviceId) {
		CRC32 crc32 = new CRC32();
		// Uses the platform default charset. The hex is not zero-padded, so it is 1 to 8
		// characters.
		crc32.update(deviceId.getBytes());
		return Long.toHexString(crc32.getValue());
	}

	/**
	 * Removes dots and replaces slashes with dashes in the given String representing URL.
	 * Deal properly with URLs like http(s)://, getting only the last part.
	 * Intended to clean the URL for SharedPreferences usage.
	 * @param url
	 * @return sanitized URL String
	 */
	static String sanitizeUrlForPrefs(String url) {
		// A null or blank URL gives "", so the preference key ends with "_".
		if(url == null || url.trim().length() == 0) return "";

		// Get the last "//"-separated token, or the whole string if there is no "//" in the url
		String[] urlTokens = url.split("//");
		url = urlTokens[urlTokens.length - 1];
		return url.replace(".", "").replace("/", "-");
	}
}

/*
 * Creates a 2048-bit RSA key pair in the Android keystore under an alias read from a string
 * resource, optionally with an attestation challenge, and then uses it to encrypt with the stored
 * certificate's public key and decrypt with the private key. The key padding and the cipher
 * transformation must stay matched (PKCS#1 v1.5 on both sides). One shared instance, built by
 * getInstance, holds the Application used for the keystore and resources. A key pair must be
 * created before the crypto calls: until then decryption throws a key-not-initialized exception
 * and encryption returns null. hasKeyPair reports whether that is still needed.
 */
package br.com.bb.gcs.sdk;

import android.app.Application;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class GcsMovRsaKeyPair implements GcsMovKeyApi {
    private static final String TAG = GcsMovRsaKeyPair.class.toString();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile GcsMovRsaKeyPair instance;
    private Application application;

    private GcsMovRsaKeyPair(Application app) {
        // Guards against a second construction once the singleton exists.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        } else {
            application = app;
        }
    }

    /**
     * After the first call, the app argument is ignored and the instance built with the first
     * Application is returned.
     */
    static GcsMovRsaKeyPair getInstance(Application app) {
        if (instance == null) {
            synchronized (GcsMovRsaKeyPair.class) {
                if (instance == null) {
                    instance = new GcsMovRsaKeyPair(app);
                }
            }
        }
        return instance;
    }

    @Override
    public void createAttestationKeyPair()
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, KeyStoreException, CertificateException, IOException {
        Log.d(TAG, "Criando par de chaves com implementação para maiores a Android N.");
        // Alias and challenge both come from the same resource string, so they stay paired.
        String alias = getAlias();
        String challenge = getAttestationChallenge();
        Calendar start = Calendar.getInstance();
        // The certificate end is a fixed calendar date, not relative to the start time.
        Calendar end = new GregorianCalendar(2025, 3, 24);

        KeyPairGenerator kpg;

        kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, Util.getAndroidKeyStoreString(application));

        // PKCS1 must be declared here because the keystore only allows the paddings listed in the
        // spec; decryptWithPKey and encryWithPublicKey use RSA/ECB/PKCS1Padding.
        kpg.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                .setCertificateNotBefore(start.getTime())
                .setCertificateNotAfter(end.getTime())
                .setAttestationChallenge(challenge.getBytes())
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .build());

        kpg.generateKeyPair();

        Util.getAndroidKeyStore(application).load(null);

    }

    private String getAttestationChallenge() {
        // For example, an alias of "abc" gives the challenge "abc-challenge".
        return getAlias() + "-challenge";
    }

    @Override
    public void createKeyPair() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, KeyStoreException, CertificateException, IOException {
        Log.d(TAG, "Criando par de chaves com implementação para Android M.");
        String alias = getAlias();

        Calendar start = Calendar.getInstance();
        Calendar end = new GregorianCalendar(2025, 3, 24);

        KeyPairGenerator kpg;

        kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, Util.getAndroidKeyStoreString(application));

        kpg.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                .setCertificateNotBefore(start.getTime())
                .setCertificateNotAfter(end.getTime())
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .build());

        kpg.generateKeyPair();

        Util.getAndroidKeyStore(application).load(null);

    }

    @Override
    public byte[] decryptWithPKey(byte[] encodedBytes) throws GcsMovCryptoException, GcsMovKeyNotInitializedException {

        KeyStore ks;
        try {
            ks = Util.getLoadedKeyStore(application);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            throw new GcsMovCryptoException(" Problema ao recuperar o Android KeyStore", e);
        }

        KeyStore.Entry entry;
        try {
            entry = Util.getKeyStoreEntry(getAlias(), ks);
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableEntryException e) {
            throw new GcsMovCryptoException(" Problema ao recuperar a chave do KeyStore", e);
        }

        // This also covers a missing alias, since null is never an instanceof, so an absent key is
        // reported as not initialized rather than as a crypto failure.
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {

            throw new GcsMovKeyNotInitializedException(" Problema ao recuperar a chave do KeyStore");
        }

        PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();

        Cipher cipher;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new GcsMovCryptoException(" Problema ao instanciar o Cipher ", e);
        }
        try {
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
        } catch (InvalidKeyException e) {
            throw new GcsMovCryptoException(" Problema ao inicializar o Cipher ", e);
        }
        try {
            // With a 2048-bit key, input that is not a valid 256-byte PKCS1 block fails here and
            // is wrapped as GcsMovCryptoException.
            return cipher.doFinal(encodedBytes);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            throw new GcsMovCryptoException(" Problema ao " + " desencriptar ", e);
        }
    }


    @Override
    public byte[] encryWithPublicKey(byte[] bytes) throws GcsMovCryptoException, GcsMovKeyNotInitializedException {
        KeyStore ks;
        Certificate cert;
        try {
            ks = Util.getLoadedKeyStore(application);
            String certAlias = Util.getCertAlias(getAlias());
            // On API 28 and later, the key lookup under the certificate alias must succeed first,
            // otherwise encryption is skipped with a null result.
            if (Util.getSdkVersionCode() >= 28) {
                if (null == ks.getKey(certAlias, null)) {
                    return null;
                }
            }
            cert = ks.getCertificate(certAlias);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableKeyException e) {
            throw new GcsMovCryptoException(" Problema ao recuperar o Android KeyStore", e);
        }

        // The cipher is created before the certificate null check, so a cipher provider failure is
        // thrown even when there is no certificate.
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new GcsMovCryptoException(" Problema ao instanciar o Cipher ", e);
        }
        if (cert == null) {
            return null;
        }
        try {
            // Only the certificate's public key is needed, so encryption does not touch the
            // private key entry.
            cipher.init(Cipher.ENCRYPT_MODE, cert.getPublicKey());
        } catch (InvalidKeyException e) {
            throw new GcsMovCryptoException(" Problema ao inicializar o Cipher ", e);
        }
        try {
            // PKCS1 padding limits the input to 245 bytes for a 2048-bit key; longer input fails
            // and is wrapped as GcsMovCryptoException.
            return cipher.doFinal(bytes);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            throw new GcsMovCryptoException(" Problema ao " + " encryptar ", e);
        }
    }


    @Override
    public String getAlias() {
        // All key operations depend on this resource value, so changing it leaves existing keys
        // unreachable.
        return application.getResources().getString(R.string.alias_base);
    }

    @Override
    public boolean hasKeyPair() throws GcsMovKeyException {
        KeyStore ks = null;
        try {
            ks = Util.getLoadedKeyStore(application);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            Log.e(TAG, " Problema ao carregar Keystore", e);
            e.printStackTrace();
        }

        if (ks == null) {
            return false;
        }

        KeyStore.Entry entry = null;

        try {
            entry = Util.getKeyStoreEntry(getAlias(), ks);
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableEntryException e) {
            Log.e(TAG, " Não foi possível recuperar entrada com para o alias", e);
            e.printStackTrace();
        }

        if (entry == null) {
            return false;
        }

        // An entry of another type (for example a secret key) under the alias counts as no key
        // pair.
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            Log.e(TAG, " A entrada no Keystore não pertence a uma chave privada");
            return false;
        }
        return true;
    }
}

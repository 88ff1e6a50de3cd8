/*
 * Lazily creates one instance per process that holds the Application and loads a key store from a
 * fixed file in the app's internal files directory. getDefaultKeyStore reads that file, loads its
 * bytes with a built-in password when there are any, and otherwise returns an empty store of the
 * platform's default type. Read failures become an IOException.
 */
package br.com.bb.gcs.sdk;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class DefaultKeyStoreManager {

    private static DefaultKeyStoreManager instance;
    private final Application application;

    private DefaultKeyStoreManager(Application application) {

        this.application = application;
    }

    /**
     * Not synchronized; once the instance exists, later calls return it and ignore their argument.
     */
    public static DefaultKeyStoreManager getInstance(Application application) {
        if (instance == null) {
            instance = new DefaultKeyStoreManager(application);
        }
        return instance;
    }

    private static byte[] readFileToByteArray(File f) {
        // The buffer is sized from the file length cast to int, so the file is read into a single
        // array.
        byte[] bytes = new byte[(int) f.length()];
        try {
            FileInputStream fis = new FileInputStream(f);
            fis.read(bytes);
            fis.close();
        } catch (IOException et) {
            et.printStackTrace();
            // Null tells getDefaultKeyStore that reading failed, and it turns that into an
            // IOException.
            return null;
        }
        return bytes;
    }

    private KeyStore loadKeystore(final byte[] keystoreBytes) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {

        KeyStore newKeystore = KeyStore.getInstance(KeyStore.getDefaultType());
        if (keystoreBytes != null) {
            newKeystore.load(new ByteArrayInputStream(
                            keystoreBytes),
                    "bb-gcs-mov-pass".toCharArray()
            );
        } else {
            // Loading from null initializes a new, empty key store instead of reading one.
            newKeystore.load(null);
        }


        return newKeystore;
    }


    public KeyStore getDefaultKeyStore() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        File keystoreFile = getKeyStoreFile();
        // Starts as an empty array, so a missing file and a zero-length file both lead to the
        // empty-store branch.
        byte[] fileContent = new byte[0];
        if (keystoreFile.exists()) {
            fileContent = readFileToByteArray(keystoreFile);
            if (fileContent == null) {
                throw new IOException("Unable to read keystore file");
            }
        }

        // For example, a 0-byte file passes null and gives an empty store, while a 2 KB file is
        // loaded from its bytes.
        return loadKeystore((fileContent.length > 0) ? fileContent : null);

    }


    private File getKeyStoreFile() {
        String keyStoreName = getKeyStoreFileName();
        // The file lives in the app's private files directory and has a fixed name.
        return new File(application.getFilesDir(), keyStoreName);
    }

    private String getKeyStoreFileName() {
        return "gcs-mov-keystore.bks";
    }

}

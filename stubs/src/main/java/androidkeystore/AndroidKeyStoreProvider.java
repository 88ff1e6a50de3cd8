// Stand-in for the device's Android key store, the "AndroidKeyStore" JCA provider that Android
// installs in every app process and the JVM lacks: a key pair generated with a KeyGenParameterSpec
// is kept in memory under the spec's alias, with a self-signed certificate of the spec's subject,
// serial and dates, as the platform makes when no attestation can be had (a challenge is taken and
// left out). install() puts it in the process, the host's part at start.
package androidkeystore;

import android.security.keystore.KeyGenParameterSpec;

import com.android.internal.org.bouncycastle.asn1.ASN1EncodableVector;
import com.android.internal.org.bouncycastle.asn1.ASN1Integer;
import com.android.internal.org.bouncycastle.asn1.DERBitString;
import com.android.internal.org.bouncycastle.asn1.DERNull;
import com.android.internal.org.bouncycastle.asn1.DERSequence;
import com.android.internal.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import com.android.internal.org.bouncycastle.asn1.x500.X500Name;
import com.android.internal.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import com.android.internal.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import com.android.internal.org.bouncycastle.asn1.x509.TBSCertificate;
import com.android.internal.org.bouncycastle.asn1.x509.Time;
import com.android.internal.org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStoreProvider extends java.security.Provider {

    public static final String NAME = "AndroidKeyStore";

    private static final Map<String, KeyStore.PrivateKeyEntry> entries = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Android key store stand-in");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        // Only a KeyStore and an RSA KeyPairGenerator are registered, unlike Android's
        // AndroidKeyStore provider, which also offers EC key pairs and secret-key generators such
        // as AES and HMAC.
        putService(new Service(this, "KeyPairGenerator", "RSA", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    /** Puts the provider in this process (again, for a fresh one), its keys forgotten. */
    public static void install() {
        Security.removeProvider(NAME);
        entries.clear();
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    static final class Generator extends KeyPairGeneratorSpi {

        private KeyGenParameterSpec spec;

        @Override
        public void initialize(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("Android key store needs a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("not a KeyGenParameterSpec");
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
                // Only the spec's AlgorithmParameterSpec sets up the RSA generator; a size given
                // with setKeySize alone is ignored, unlike Android, which uses it.
                rsa.initialize(spec.getAlgorithmParameterSpec());
                // The pair comes from the JVM's own RSA provider, so its private key's getEncoded
                // gives the key bytes, unlike Android's key store, where it gives null.
                KeyPair pair = rsa.generateKeyPair();
                X500Name subject = X500Name.getInstance(spec.getCertificateSubject().getEncoded());
                AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
                V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
                tbs.setSerialNumber(new ASN1Integer(spec.getCertificateSerialNumber()));
                tbs.setIssuer(subject);
                tbs.setSubject(subject);
                tbs.setStartDate(new Time(spec.getCertificateNotBefore()));
                tbs.setEndDate(new Time(spec.getCertificateNotAfter()));
                tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()));
                tbs.setSignature(algorithm);
                TBSCertificate certificate = tbs.generateTBSCertificate();
                Signature signature = Signature.getInstance("SHA256withRSA");
                signature.initSign(pair.getPrivate());
                signature.update(certificate.getEncoded());
                ASN1EncodableVector signed = new ASN1EncodableVector();
                signed.add(certificate);
                signed.add(algorithm);
                signed.add(new DERBitString(signature.sign()));
                Certificate self = CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(new DERSequence(signed).getEncoded()));
                entries.put(spec.getKeystoreAlias(), new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {self}));
                return pair;
            } catch (Exception e) {
                throw new ProviderException("key pair generation failed", e);
            }
        }
    }

    static final class Store extends KeyStoreSpi {

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            return entries.get(alias);
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return entries.containsKey(alias) ? entries.get(alias).getPrivateKey() : null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return entries.containsKey(alias) ? entries.get(alias).getCertificateChain() : null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return entries.containsKey(alias) ? entries.get(alias).getCertificate() : null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Always null in this stub, unlike Android, which gives the date the key was made.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Importing a key throws in this stub, unlike Android, which stores it under a
            // KeyProtection.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            // Throws in this stub, unlike Android, which can keep a trusted certificate without a
            // key.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(entries.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}

/*
 * Maintains one device key pair in the platform key store and uses it to sign payloads into
 * SignedRecord objects. ensureKeyPair fills static caches with the private key, its public key, a
 * creation time and a lowercase seed string. It either reuses a stored private key that passes
 * checkPrivateKey and isKeyBound, or generates one through createKeyPair, trying a second
 * parameter set when the first fails. createSignedRecord is the main entry: it calls
 * ensureKeyPair, builds a signing input from a random value, the payload, the cached time, the
 * seed and the event code, and hands it to signData. Once keyErrorFlag is set, every later call to
 * ensureKeyPair, createSignedRecord and isAvailable fails without touching the key store.
 */
package com.dalsalio.internal.profiling;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Locale;

import javax.security.auth.x500.X500Principal;

/**
 * Holds only static state and methods; the private constructor keeps it from being instantiated,
 * so all callers share one set of cached keys.
 */
public class SigningKeyManager {

/**
 * Starts at 1 and is never reassigned in this class, so each check that adds it to a counter adds
 * 1.
 */
public static int decoyCounterA = 1;

/**
 * Set to 2 in the static block; every counter check uses it as the modulus, so those checks only
 * test parity.
 */
public static int decoyDivisor;

private static final String RESERVED_LABEL;

public static int decoyCounterB;

public static int decoyCounterC;

private static final String RESERVED_NAME;

private static final String RESERVED_VALUE;

private static final String logTag;

/**
 * Milliseconds read from the key store entry's creation date, capped in ensureKeyPair. It stays 0
 * until a key is ready and is part of both the signing input and the record.
 */
public static long keyCreationTime;

/**
 * Key-type dependent string built at the end of a successful ensureKeyPair; createSignedRecord
 * refuses to sign while it is null.
 */
private static String signatureSeed;

/**
 * Public half of the signing pair, taken from the stored certificate or from a freshly generated
 * pair; its encoded form goes into each record.
 */
private static PublicKey certificatePublicKey;

/**
 * Public and mutable; signData loads it from the key store on demand when it is still null.
 */
public static PrivateKey signingPrivateKey;

/**
 * Sticky failure marker set when no hardware-bound key could be obtained; nothing in this class
 * clears it, so failure lasts for the life of the process.
 */
private static boolean keyErrorFlag;

/**
 * Set when a stored key failed checkPrivateKey and was deleted; createSignedRecord then adds a
 * non-empty marker to every record.
 */
private static boolean keyRegeneratedFlag;

// The decoy counters feed only opaque checks like the one below.
static
{
    decoyCounterB = 94;

    decoyDivisor = 2;

    RESERVED_LABEL = CharsToString.decodePair("", (char)(XorConstantsA.value() ^ 0x2ea47677) , (char)(XorConstantsB.value() ^ 0xc2fab731) );

    int firstKey = XorConstantsC.value();

    // With decoyCounterB at 94 and decoyCounterC still at its default 0, (94 + 1) * 94 = 8930, and
    // 8930 % 2 = 0 equals decoyCounterC, so this branch is skipped.
    if ((decoyCounterB + decoyOne()) * decoyCounterB % decoyTwo() != decoyCounterC)
    {
        decoyCounterB = 15;
        decoyCounterC = 46;
        if ((decoyCounterA + 15) * 15 % decoyDivisor != 46)
        {
            decoyCounterB = 39;
            decoyCounterC = decoyTwentyEight();
        }
    }

    RESERVED_NAME = CharsToString.decodeTriple("", (char)(firstKey ^ 0x7aff646b) , (char)(XorConstantsA.value() ^ 0x2ea476f0) , (char)(XorConstantsC.value() ^ 0x7aff6409) );

    RESERVED_VALUE = CharsToString.decodeTriple("", (char)(XorConstantsB.value() ^ 0xc2fab782) , (char)(XorConstantsD.value() ^ 0x455660eb) , (char)(XorConstantsD.value() ^ 0x455660a7) );

    logTag = ProfilingLog.tagFor(SigningKeyManager.class);

    // The caches start empty, so the first ensureKeyPair call has to do the key store work.
    keyCreationTime = 0L;

    signatureSeed = null;

    certificatePublicKey = null;

    signingPrivateKey = null;

    keyErrorFlag = false;

    keyRegeneratedFlag = false;
}

private SigningKeyManager()
{
}

/**
 * Returns true only when the private key, public key, creation time and seed are all cached. It
 * returns false when the platform lacks key store support, after the sticky error, or when any
 * exception is caught.
 */
private static boolean ensureKeyPair(Context context)
{
    // The platform gate comes before the sticky flag, so an unsupported platform never sets
    // keyErrorFlag.
    if (!Platform.AndroidCompat.isKeyStoreSupported())
    {
        ProfilingLog.Diagnostics.debug(logTag, CharsToString.decodePair("", (char)(XorConstantsA.value() ^ 0x2ea47616) , (char)(XorConstantsD.value() ^ 0x455660a5) ));
        return false;
    }
    if (keyErrorFlag)
    {
        ProfilingLog.Diagnostics.debug(logTag, CharsToString.decodePair("", (char)(XorConstantsA.value() ^ 0x2ea47681) , (char)(XorConstantsC.value() ^ 0x7aff6409) ));
        return false;
    }
    // Fast path: reuses the cached pair without reopening the store. The time and seed from the
    // earlier success stay as they were.
    if (signingPrivateKey != null && certificatePublicKey != null)
    {
        ProfilingLog.Diagnostics.debug(logTag, CharsToString.decodeTriple("", (char)(XorConstantsD.value() ^ 0x45566004) , (char)(XorConstantsB.value() ^ 0xc2fab70a) , (char)(XorConstantsB.value() ^ 0xc2fab731) ));
        return true;
    }
    try
    {
        KeyStore keyStore = KeyStore.getInstance(CharsToString.decodePair("", (char)(XorConstantsA.value() ^ 0x2ea4762b) , (char)(XorConstantsB.value() ^ 0xc2fab730) ));

        // The store must be loaded before entries can be read; this provider takes no stream or
        // password, hence null.
        keyStore.load(null);

        // KeyStore.getKey returns null when the alias has no entry, which sends control to the
        // generation branch below.
        Key privateKey = keyStore.getKey(CharsToString.decodePair("", (char)(XorConstantsB.value() ^ 0xc2fab7b0) , (char)(XorConstantsC.value() ^ 0x7aff640e) ), null);

        // Only a stored private key that fails checkPrivateKey is removed. Nulling the reference
        // makes the next test fall into generation within this same call.
        if (privateKey instanceof PrivateKey && !checkPrivateKey((PrivateKey) privateKey, CharsToString.decodePair("", (char)(XorConstantsC.value() ^ 0x7aff6400) , (char)(XorConstantsD.value() ^ 0x455660aa) )))
        {
            ProfilingLog.Diagnostics.warn(logTag, CharsToString.decodePair("", (char)(XorConstantsA.value() ^ 0x2ea47657) , (char)(XorConstantsA.value() ^ 0x2ea4764c) ));

            // Set before the delete, so the marker stays on even if deleteKeyEntry only logs a
            // failure.
            keyRegeneratedFlag = true;

            deleteKeyEntry(keyStore);

            privateKey = null;
        }

        if (privateKey instanceof PrivateKey)
        {
            ProfilingLog.Diagnostics.debug(logTag, CharsToString.decodeTriple("", (char)(XorConstantsA.value() ^ 0x2ea4762e) , (char)(XorConstantsD.value() ^ 0x4556607c) , (char)(XorConstantsD.value() ^ 0x455660a7) ));

            PrivateKey existingPrivate = (PrivateKey) privateKey;

            // A stored key is reused only if it is bound. If not, the sticky error is set without
            // deleting it or trying to generate a replacement.
            if (isKeyBound(existingPrivate, CharsToString.decodeTriple("", (char)(XorConstantsC.value() ^ 0x7aff642d) , (char)(XorConstantsC.value() ^ 0x7aff6422) , (char)(XorConstantsC.value() ^ 0x7aff640c) )))
            {
                // The public key comes from the certificate stored with the entry rather than from
                // the private key.
                certificatePublicKey = keyStore.getCertificate(CharsToString.decodeTriple("", (char)(XorConstantsB.value() ^ 0xc2fab72a) , (char)(XorConstantsC.value() ^ 0x7aff64b6) , (char)(XorConstantsD.value() ^ 0x455660a1) )).getPublicKey();

                signingPrivateKey = existingPrivate;
            }
            else
            {
                ProfilingLog.Diagnostics.debug(logTag, CharsToString.decodePair("", (char)(XorConstantsA.value() ^ 0x2ea476ff) , (char)(XorConstantsB.value() ^ 0xc2fab736) ));

                keyErrorFlag = true;

                return false;
            }
        }
        else
        {
            ProfilingLog.Diagnostics.debug(logTag, CharsToString.decodeTriple("", (char)(XorConstantsB.value() ^ 0xc2fab70f) , (char)(XorConstantsC.value() ^ 0x7aff649b) , (char)(XorConstantsC.value() ^ 0x7aff640b) ));

            // First generation attempt. A pair that comes back null or unbound is not deleted
            // here; the second attempt below just replaces the local reference.
            KeyPair kp = createKeyPair(CharsToString.decodePair("", (char)(XorConstantsD.value() ^ 0x455660cc) , (char)(XorConstantsD.value() ^ 0x455660a6) ), context, CharsToString.decodeTriple("", (char)(XorConstantsD.value() ^ 0x45566033) , (char)(XorConstantsC.value() ^ 0x7aff64d0) , (char)(XorConstantsA.value() ^ 0x2ea4764d) ), CharsToString.decodePair("", (char)(XorConstantsD.value() ^ 0x45566051) , (char)(XorConstantsB.value() ^ 0xc2fab738) ));

            if (kp == null || !isKeyBound(kp.getPrivate(), CharsToString.decodeTriple("", (char)(XorConstantsD.value() ^ 0x455660ae) , (char)(XorConstantsB.value() ^ 0xc2fab764) , (char)(XorConstantsA.value() ^ 0x2ea47648) )))
            {
                ProfilingLog.Diagnostics.debug(logTag, CharsToString.decodePair("", (char)(XorConstantsA.value() ^ 0x2ea4760d) , (char)(XorConstantsA.value() ^ 0x2ea4764c) ));

                // Fallback attempt with a different algorithm, provider and alias. If it also
                // fails the bound check, the sticky error is set.
                kp = createKeyPair(CharsToString.decodePair("", (char)(XorConstantsC.value() ^ 0x7aff6492) , (char)(XorConstantsC.value() ^ 0x7aff640e) ), context, CharsToString.decodePair("", (char)(XorConstantsB.value() ^ 0xc2fab7ca) , (char)(XorConstantsC.value() ^ 0x7aff640d) ), CharsToString.decodeTriple("", (char)(XorConstantsD.value() ^ 0x455660f4) , (char)(XorConstantsC.value() ^ 0x7aff64a3) , (char)(XorConstantsB.value() ^ 0xc2fab735) ));

                if (kp == null || !isKeyBound(kp.getPrivate(), CharsToString.decodePair("", (char)(XorConstantsB.value() ^ 0xc2fab762) , (char)(XorConstantsC.value() ^ 0x7aff6400) )))
                {
                    ProfilingLog.Diagnostics.debug(logTag, CharsToString.decodeTriple("", (char)(XorConstantsB.value() ^ 0xc2fab76a) , (char)(XorConstantsD.value() ^ 0x45566046) , (char)(XorConstantsC.value() ^ 0x7aff640b) ));

                    keyErrorFlag = true;

                    return false;
                }
            }

            signingPrivateKey = kp.getPrivate();

            certificatePublicKey = kp.getPublic();
        }

        // Both branches above reach this point only with a non-null private key: the stored one
        // passed instanceof, and the generated one passed isKeyBound, which rejects null.
        if (signingPrivateKey != null)
        {
            // Math.min keeps the cached time at or below 1656633600000L. An entry created later
            // than that value yields exactly that constant; an earlier one keeps its own time.
            keyCreationTime = Math.min(keyStore.getCreationDate(CharsToString.decodePair("", (char)(XorConstantsB.value() ^ 0xc2fab7c1) , (char)(XorConstantsC.value() ^ 0x7aff640e) )).getTime(), 1656633600000L );

            String prefix = CharsToString.decodeTriple("", (char)(XorConstantsB.value() ^ 0xc2fab761) , (char)(XorConstantsD.value() ^ 0x4556602c) , (char)(XorConstantsC.value() ^ 0x7aff6408) );

            String algorithmSuffix = CharsToString.decodeTriple("", (char)(XorConstantsA.value() ^ 0x2ea476f5) , (char)(XorConstantsC.value() ^ 0x7aff647e) , (char)(XorConstantsA.value() ^ 0x2ea4764e) );

            // When the key's algorithm name matches the decoded name, ignoring case, a fixed
            // replacement suffix is used. Otherwise the key's own name is used, so a key reporting
            // "X" gives the prefix followed by "x" after lowercasing.
            if (algorithmSuffix.equalsIgnoreCase(signingPrivateKey.getAlgorithm()))
            {
                algorithmSuffix = CharsToString.decodePair("", (char)(XorConstantsA.value() ^ 0x2ea476b3) , (char)(XorConstantsD.value() ^ 0x455660a3) );

                int counter = decoyCounterB;
                // counter * (1 + counter) multiplies two consecutive integers, so the product is
                // even (int overflow keeps parity) and % 2 is 0 for every counter. While
                // decoyDivisor stays 2, this branch never runs.
                if (counter * (decoyOne() + counter) % decoyDivisor != 0)
                {
                    decoyCounterB = 27;
                    decoyCounterC = decoyTwentyEight();
                }
            }
            else
            {
                algorithmSuffix = signingPrivateKey.getAlgorithm();
            }

            String combined = prefix.concat(algorithmSuffix);

            // Locale.US makes the lowercasing independent of the device locale, so the seed is the
            // same on every device.
            combined = combined.toLowerCase(Locale.US);

            if ((decoyCounterB + decoyOne()) * decoyCounterB % decoyTwo() != decoyCounterC)
            {
                decoyCounterB = 0;
                decoyCounterC = decoyTwentyEight();
            }

            // The seed is assigned last, so it is non-null only after every earlier step has
            // succeeded.
            signatureSeed = combined;

            return true;
        }
    }
    catch (IOException | CertificateException e)
    {
        // None of the catch blocks sets keyErrorFlag, so a call that fails with an exception is
        // retried on the next call.
        ProfilingLog.logError(logTag, CharsToString.decodePair("", (char)(XorConstantsB.value() ^ 0xc2fab708) , (char)(XorConstantsC.value() ^ 0x7aff640b) ), e.toString());
    }
    catch (NoSuchAlgorithmException | KeyStoreException e)
    {
        ProfilingLog.logError(logTag, CharsToString.decodePair("", (char)(0x7aff640d ^ XorConstantsC.value()) , (char)(XorConstantsD.value() ^ 0x455660a0) ), e.toString());
    }
    catch (UnrecoverableEntryException e)
    {
        ProfilingLog.logError(logTag, CharsToString.decodePair("", (char)(XorConstantsD.value() ^ 0x455660ac) , (char)(XorConstantsB.value() ^ 0xc2fab739) ), e.toString());
    }
    catch (Throwable e)
    {
        // Catches Errors as well as unchecked exceptions. The message goes to logThrowable with a
        // one-element details array.
        char first = (char)(XorConstantsA.value() ^ 0x2ea47688);

        int counter = decoyCounterB;
        if (counter * (decoyCounterA + counter) % decoyDivisor != 0)
        {
            decoyCounterB = 26;
            decoyCounterC = 19;
        }

        String message = CharsToString.decodePair("", first, (char)(0xc2fab735 ^ XorConstantsB.value()) );

        String[] details = new String[1];

        int nextCounter = decoyCounterB;
        if ((decoyCounterA + nextCounter) * nextCounter % decoyDivisor != decoyCounterC)
        {
            decoyCounterB = 86;
            decoyCounterC = decoyTwentyEight();
        }

        details[0] = e.toString();

        ProfilingLog.logThrowable(logTag, message, details);
    }

    // Reached after any caught exception, since the try block returns on every path that does not
    // throw.
    return false;
}

/**
 * Returns the new pair, or null when KeyChain rejects the algorithm, when neither key store path
 * applies to the platform, or when generation throws. The provider and alias come from the caller,
 * so the pair is stored under that alias.
 */
public static KeyPair createKeyPair(final String keyAlgorithm, Context context, String provider, String alias)
{
    if (!KeyChain.isKeyAlgorithmSupported(keyAlgorithm))
    {
        return null;
    }

    try
    {

        // On the newer key store API, generation is delegated entirely to KeyStoreUtil.
        if (Platform.AndroidCompat.hasModernKeyStore())
        {
            return KeyStoreUtil.generateKeyPair(keyAlgorithm, provider, alias);
        }
        else if (Platform.Sdk.Current.level < Platform.Sdk.Codes.keyStoreCutoff && Platform.AndroidCompat.hasLegacyKeyStore())
        {
            Calendar start = Calendar.getInstance();

            Calendar end = Calendar.getInstance();

            // The self-signed certificate is valid from now until 99 years later.
            end.add(Calendar.YEAR, 99);

            KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context).setAlias(alias)

                                                                                            .setSubject(new X500Principal(CharsToString.decodeTriple("", (char)(XorConstantsD.value() ^ 0x4556606d) , (char)(XorConstantsA.value() ^ 0x2ea476e7) , (char)(XorConstantsB.value() ^ 0xc2fab733) )))

                                                                                            .setSerialNumber(BigInteger.TEN)

                                                                                            .setStartDate(start.getTime())

                                                                                            .setEndDate(end.getTime())

                                                                                            .setKeyType(keyAlgorithm);

            // KeyPairGenerator.getInstance with a provider name throws NoSuchProviderException if
            // that provider is absent, which the first catch logs.
            KeyPairGenerator kpGen = KeyPairGenerator.getInstance(keyAlgorithm, provider);

            kpGen.initialize(builder.build());

            return kpGen.generateKeyPair();
        }
    }
    catch (InvalidAlgorithmParameterException | NoSuchProviderException e)
    {
        char first = (char)(XorConstantsD.value() ^ 0x45566087);

        int secondKey = XorConstantsB.value();

        if ((decoyTwentyEight() + decoyCounterA) * decoyTwentyEight() % decoyDivisor != decoyCounterC)
        {
            decoyCounterB = decoyTwentyEight();
            decoyCounterC = 84;
        }

        ProfilingLog.logError(logTag, CharsToString.decodePair("", first, (char)(0xc2fab733 ^ secondKey) ), e.toString());
    }
    catch (NoSuchAlgorithmException e)
    {
        ProfilingLog.Diagnostics.error(logTag, CharsToString.decodeTriple("", (char)(XorConstantsB.value() ^ 0xc2fab792) , (char)(XorConstantsD.value() ^ 0x45566060) , (char)(XorConstantsA.value() ^ 0x2ea4764a) ), e.toString());
    }
    catch (Throwable e)
    {
        String message = CharsToString.decodeTriple("", (char)(XorConstantsD.value() ^ 0x455660d9) , (char)(XorConstantsB.value() ^ 0xc2fab7ea) , (char)(XorConstantsD.value() ^ 0x455660a2) );

        String[] details = new String[1];

        if ((decoyCounterB + decoyOne()) * decoyCounterB % decoyDivisor != decoyCounterC)
        {
            decoyCounterB = 21;
            decoyCounterC = 89;
        }

        details[0] = e.toString();

        ProfilingLog.logThrowable(logTag, message, details);
    }

    return null;
}

/**
 * Removes the stored entry under the fixed alias. A null store is ignored and a KeyStoreException
 * is only reported, so ensureKeyPair always goes on to generate a key.
 */
private static void deleteKeyEntry(KeyStore ks)
{
    if (ks == null)
    {
        return;
    }
    try
    {
        ks.deleteEntry(CharsToString.decodePair("", (char)(XorConstantsB.value() ^ 0xc2fab7e7) , (char)(XorConstantsD.value() ^ 0x455660aa) ));
    }
    catch (KeyStoreException e)
    {
        int firstChar = XorConstantsC.value() ^ 0x7aff645b;

        // decoyTwentyEight() is 28, so with decoyCounterA at 1 this computes (28 + 1) * 28 = 812,
        // and 812 % 2 = 0, which is compared with decoyCounterC.
        if ((decoyTwentyEight() + decoyCounterA) * decoyTwentyEight() % decoyDivisor != decoyCounterC)
        {
            decoyCounterB = decoyTwentyEight();
            decoyCounterC = decoyTwentyEight();
        }

        String message = CharsToString.decodeTriple("", (char) firstChar , (char)(XorConstantsD.value() ^ 0x455660af) , (char)(XorConstantsD.value() ^ 0x455660a4) );

        int counter = decoyCounterB;
        // The product of two consecutive integers is even, so this is 0 and equals decoyZero();
        // the branch never runs while decoyCounterA is 1.
        if ((decoyCounterA + counter) * counter % decoyTwo() != decoyZero())
        {
            decoyCounterB = decoyTwentyEight();
            decoyCounterC = decoyTwentyEight();
        }

        ProfilingLog.Diagnostics.report(logTag, message, e.toString());
    }
}

/**
 * Signs the UTF-16 string's bytes with the cached private key, loading it from the key store first
 * if needed. Returns the raw signature, or null when signing is unsupported, no private key entry
 * exists, or any step throws.
 */
private static byte[] signData(String stringToSign)
{
    try
    {
        if (!Platform.AndroidCompat.isSigningSupported())
        {
            ProfilingLog.Diagnostics.debug(logTag, CharsToString.decodeTriple("", (char)(XorConstantsC.value() ^ 0x7aff64ab) , (char)(XorConstantsB.value() ^ 0xc2fab7b1) , (char)(XorConstantsC.value() ^ 0x7aff640e) ));

            return null;
        }

        // The on-demand load sets only the private key. The public key, time and seed still come
        // from ensureKeyPair.
        if (signingPrivateKey == null)
        {
            KeyStore keyStore = KeyStore.getInstance(CharsToString.decodePair("", (char)(XorConstantsD.value() ^ 0x45566098) , (char)(XorConstantsD.value() ^ 0x455660a3) ));

            keyStore.load(null);

            int counter = decoyCounterB;
            if (counter * (decoyCounterA + counter) % decoyDivisor != 0)
            {
                decoyCounterB = decoyTwentyEight();
                decoyCounterC = 50;
            }

            KeyStore.Entry keyEntry = keyStore.getEntry(CharsToString.decodeTriple("", (char)(XorConstantsA.value() ^ 0x2ea47627) , (char)(XorConstantsB.value() ^ 0xc2fab728) , (char)(XorConstantsA.value() ^ 0x2ea4764c) ), null);

            // A missing alias returns null and so does a non-private entry, without logging.
            if (!(keyEntry instanceof KeyStore.PrivateKeyEntry))
            {
                return null;
            }

            signingPrivateKey = ((KeyStore.PrivateKeyEntry) keyEntry).getPrivateKey();
        }

        String algorithmSuffix;

        char f1;

        char f2;

        char f3;

        algorithmSuffix = "";

        // Picks the three characters of the signature algorithm name from the key's algorithm, so
        // that the signature type matches the key type.
        if (CharsToString.decodePair("", (char)(XorConstantsC.value() ^ 0x7aff64c6) , (char)(XorConstantsB.value() ^ 0xc2fab736) ).equalsIgnoreCase(signingPrivateKey.getAlgorithm()))
        {
            f1 = (char)(XorConstantsC.value() ^ 0x7aff64c9) ;

            f2 = (char)(XorConstantsC.value() ^ 0x7aff64ca) ;

            f3 = (char)(XorConstantsC.value() ^ 0x7aff640b) ;

            int counter = decoyCounterB;
            if ((decoyCounterA + counter) * counter % decoyDivisor != decoyZero())
            {
                decoyCounterB = 31;
                decoyCounterC = 12;
            }
        }
        else
        {
            f1 = (char)(XorConstantsB.value() ^ 0xc2fab77f) ;

            f2 = (char)(XorConstantsA.value() ^ 0x2ea47649) ;

            f3 = (char)(0xc2fab736 ^ XorConstantsB.value()) ;
        }

        // The empty first argument and the three chosen characters give the name passed to
        // Signature.getInstance.
        String ALGORITHM_NAME = CharsToString.decodeTriple(algorithmSuffix, f1, f2, f3);

        Signature s = Signature.getInstance(ALGORITHM_NAME);

        s.initSign(signingPrivateKey);

        // getBytes() uses the platform default charset, so a verifier must encode the same input
        // with the same charset.
        s.update(stringToSign.getBytes());

        return s.sign();

    }
    catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException | CertificateException | KeyStoreException | IOException | UnrecoverableEntryException e)
    {
        ProfilingLog.logError(logTag, CharsToString.decodePair("", (char)(XorConstantsC.value() ^ 0x7aff645a) , (char)(XorConstantsB.value() ^ 0xc2fab739) ), e.toString());
    }
    catch (Throwable e)
    {
        ProfilingLog.logThrowable(logTag, CharsToString.decodePair("", (char)(XorConstantsB.value() ^ 0xc2fab783) , (char)(XorConstantsD.value() ^ 0x455660aa) ), e.toString());
    }

    return null;
}

/**
 * Always returns a non-null record. On success the signature and encoded fields are set and
 * errorMessage is null; on each failure only errorMessage is set.
 */
public static SignedRecord createSignedRecord(String dataPayload, ProfilingContext context, String eventCode)
{
    SignedRecord signedRecord = new SignedRecord();

    // A null context, or a payload that KeyEncodingUtil.isEmpty reports as empty, is rejected
    // before any key work.
    if (context == null || KeyEncodingUtil.isEmpty(dataPayload))
    {
        signedRecord.errorMessage = CharsToString.decodeTriple("", (char)(XorConstantsB.value() ^ 0xc2fab721) , (char)(XorConstantsB.value() ^ 0xc2fab7d8) , (char)(XorConstantsB.value() ^ 0xc2fab736) );

        return signedRecord;
    }

    // Checking the sticky flag first skips the ensureKeyPair call once keys are known to be
    // unavailable.
    if (keyErrorFlag || !ensureKeyPair(context.appContext))
    {
        ProfilingLog.Diagnostics.debug(logTag, CharsToString.decodePair("", (char)(XorConstantsD.value() ^ 0x45566002) , (char)(XorConstantsC.value() ^ 0x7aff640c) ));

        String message = CharsToString.decodePair("", (char)(XorConstantsC.value() ^ 0x7aff6403) , (char)(XorConstantsD.value() ^ 0x455660a2) );

        if ((decoyTwentyEight() + decoyCounterA) * decoyTwentyEight() % decoyDivisor != decoyCounterC)
        {
            decoyCounterC = 77;
        }

        signedRecord.errorMessage = message;

        return signedRecord;
    }

    // Guards against caches left partly filled, for example by signData loading only the private
    // key.
    if (signingPrivateKey == null || certificatePublicKey == null || signatureSeed == null)
    {
        ProfilingLog.Diagnostics.debug(logTag, CharsToString.decodePair("", (char)(XorConstantsB.value() ^ 0xc2fab7e3) , (char)(XorConstantsC.value() ^ 0x7aff640e) ));

        signedRecord.errorMessage = CharsToString.decodeTriple("", (char)(XorConstantsA.value() ^ 0x2ea4766e) , (char)(XorConstantsD.value() ^ 0x455660cb) , (char)(XorConstantsC.value() ^ 0x7aff640e) );

        return signedRecord;
    }

    // A fresh value on each call makes two records for the same payload sign different inputs; it
    // is returned as encodedNonce so a verifier can rebuild the input.
    String sessionId = KeyEncodingUtil.randomString(10);

    // The verifier must concatenate the same five parts in this order: nonce, payload, time as a
    // decimal string, seed, event code. For example "n", "p", 5, "s", "c" give "np5sc". eventCode
    // must be non-null, since String.concat throws NullPointerException on null and nothing here
    // catches it.
    String signingInput = sessionId.concat(dataPayload).concat(String.valueOf(keyCreationTime)).concat(signatureSeed).concat(eventCode);

    byte[] signduration = signData(signingInput);

    if (signduration != null)
    {
        String encodedSignature = KeyEncodingUtil.encodeBytes(signduration);

        ProfilingLog.Diagnostics.debug(logTag, CharsToString.decodePair("", (char)(XorConstantsA.value() ^ 0x2ea47699) , (char)(XorConstantsD.value() ^ 0x455660a4) ) + signingInput + CharsToString.decodeTriple("", (char)(XorConstantsB.value() ^ 0xc2fab71d) , (char)(XorConstantsC.value() ^ 0x7aff64fe) , (char)(XorConstantsC.value() ^ 0x7aff640d) ) + encodedSignature);

        signedRecord.signature = encodedSignature;

        signedRecord.encodedNonce = KeyEncodingUtil.encodeText(sessionId);

        signedRecord.encodedCreationTime = KeyEncodingUtil.encodeText(String.valueOf(keyCreationTime));

        signedRecord.encodedSeed = KeyEncodingUtil.encodeText(signatureSeed);

        // The encoded public key lets the receiver check the signature without access to this
        // device's key store.
        signedRecord.encodedPublicKey = KeyEncodingUtil.encodeBytes(certificatePublicKey.getEncoded());

        // Non-empty only when this process deleted and regenerated a stored key.
        signedRecord.regeneratedMarker = keyRegeneratedFlag ? CharsToString.decodePair("", (char)(XorConstantsD.value() ^ 0x45566044) , (char)(XorConstantsA.value() ^ 0x2ea4764c) ) : "";

        signedRecord.errorMessage = null;
    }
    else
    {
        int firstKey = XorConstantsD.value();

        if ((decoyCounterB + decoyOne()) * decoyCounterB % decoyDivisor != decoyCounterC)
        {
            decoyCounterB = 6;
            decoyCounterC = decoyTwentyEight();
        }

        signedRecord.errorMessage = CharsToString.decodeTriple("", (char)(firstKey ^ 0x455660f9) , (char)(XorConstantsD.value() ^ 0x4556607b) , (char)(XorConstantsC.value() ^ 0x7aff640c) );
    }

    return signedRecord;
}

/**
 * Returns whether a stored private key may be kept. On the newer key store API the answer comes
 * from KeyStoreUtil.isGeneratedOnDevice; otherwise it is always true, so stored keys are never
 * deleted on older platforms.
 */
public static boolean checkPrivateKey(PrivateKey p, String alias)
{
    // Each allocation throws NegativeArraySizeException; the work is done in the handlers.
    try
    {
        while (true)
        {
            int[] probe = new int[-1];
        }
    }
    catch (Exception e)
    {
        // The outer handler sets decoyCounterB to 64 and runs the same throwing loop again. Only
        // the inner handler returns a value.
        decoyCounterB = 64;
        try
        {
            while (true)
            {
                int[] probe = new int[-1];
            }
        }
        catch (Exception e1)
        {
            decoyCounterB = decoyTwentyEight();
            if (Platform.AndroidCompat.hasModernKeyStore())
            {
                return KeyStoreUtil.isGeneratedOnDevice(p, alias);
            }
            return true;
        }
    }
}

/**
 * Returns whether the key is held in secure hardware. A null key and any thrown exception both
 * give false, which ensureKeyPair treats as unusable.
 */
public static boolean isKeyBound(PrivateKey key, String alias)
{
    if (key == null)
    {
        return false;
    }
    try
    {
        if (Platform.AndroidCompat.hasModernKeyStore())
        {
            return KeyStoreUtil.isInsideSecureHardware(key, alias);
        }
        else if (Platform.Sdk.Current.level < Platform.Sdk.Codes.keyStoreCutoff && Platform.AndroidCompat.hasLegacyKeyStore())
        {
            // On the legacy path only the algorithm name is checked, not the individual key.
            return KeyChain.isBoundKeyAlgorithm(key.getAlgorithm());
        }
    }
    catch (Throwable e)
    {
        char first = (char)(XorConstantsD.value() ^ 0x4556604b);

        if ((decoyCounterB + decoyOne()) * decoyCounterB % decoyDivisor != decoyCounterC)
        {
            decoyCounterB = decoyTwentyEight();
            decoyCounterC = 23;
        }

        ProfilingLog.logThrowable(logTag, CharsToString.decodePair("", first, (char)(XorConstantsD.value() ^ 0x455660a6) ), e.toString());

        return false;
    }

    // Reached when neither key store path applies. The result is false, so on such platforms
    // ensureKeyPair always ends with the sticky error.
    int counter = decoyCounterB;
    if ((decoyCounterA + counter) * counter % decoyDivisor != decoyCounterC)
    {
        decoyCounterB = 28;
        decoyCounterC = decoyTwentyEight();
    }

    return false;
}

/**
 * Gives false immediately on the sticky flag. Otherwise it runs the full ensureKeyPair, which may
 * generate and store a key as a side effect.
 */
public static boolean isAvailable(Context context)
{
    if (keyErrorFlag)
    {
        int counter = decoyCounterB;
        // As with the other parity checks, counter * (1 + counter) % 2 is 0, so neither nested
        // branch runs.
        if (counter * (decoyCounterA + counter) % decoyDivisor != 0)
        {
            decoyCounterB = 63;
            decoyCounterC = decoyTwentyEight();
            int nextCounter = decoyCounterB;
            if (nextCounter * (decoyOne() + nextCounter) % decoyDivisor != 0)
            {
                decoyCounterB = decoyTwentyEight();
                decoyCounterC = decoyTwentyEight();
            }
        }

        return false;
    }

    return ensureKeyPair(context);
}

    /**
     * Constant helpers used only as operands in the counter checks; they return 2, 28, 1 and 0.
     */
    public static int decoyTwo() {
        return 2;
    }

    public static int decoyTwentyEight() {
        return 28;
    }

    public static int decoyOne() {
        return 1;
    }

    public static int decoyZero() {
        return 0;
    }
}

package com.dalsalio.internal.profiling;

import android.annotation.TargetApi;
import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

/**
 * KeyStoreUtil provides some common static methods used to interact with the Android Keystore system.
 */
public class KeyStoreUtil {
  private static final String tag = ProfileLogger.tagFor(KeyStoreUtil.class);
    // State changed by the integrity checks spread through this class.
    public static int counter = 6;
    public static int divisor = 2;
    public static int increment = (int) (4 ^ 5);
    public static int checkValue;

  private KeyStoreUtil() {
  }

  static {
      if (counter * (increment + counter) % divisor != 0) {
          counter = 2;
          checkValue = getTwentySeven();
          if ((counter + getOne()) * counter % getTwo() != checkValue) {
              counter = getTwentySeven();
              checkValue = 28;
          }
      }
  }

  /**
   * Generates a new key pair with the given provider under the given alias.
   *
   * @return a new instance of {@link KeyPair} representing the key pair generated inside the device.
   * Return null if the keystore is unavailable, the algorithm is not supported or generating key pair fails.
   */
  @TargetApi(23)
  @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "OverlyComplexMethod", "OverlyBroadCatchBlock"})
  public static KeyPair generateKeyPair(final String algorithm, final String provider, final String alias) {
    if (!Platform.Keystore.isAvailable()) {
      ProfileLogger.NoOpLogger.debug(tag, StringDecoder.fromCharsA("", (char) (CharMask.value() ^ 0x7aff64fb), (char) (XorMask.value() ^ 0xc2fab7b3), (char) (0x2ea47648 ^ StringMask.value())));
      return null;
    }

    if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
      return null;
    }

    try {
      KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, provider);

      KeyGenParameterSpec.Builder parameterSpec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_SIGN)
          .setDigests(StringDecoder.fromCharsB("", (char) (StringMask.value() ^ 0x2ea476b9), (char) (CharMask.value() ^ 0x7aff640b)));
      if (StringDecoder.fromCharsB("", (char) (CharMask.value() ^ 0x7aff644a), (char) (CharMask.value() ^ 0x7aff640e)).equals(algorithm)) {
        parameterSpec = parameterSpec.
            setSignaturePaddings(StringDecoder.fromCharsB("", (char) (StringMask.value() ^ 0x2ea47632), (char) (0x2ea47648 ^ StringMask.value())));
      }
      keyPairGenerator.initialize(parameterSpec.build());

      return keyPairGenerator.generateKeyPair();
    } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
        if (counter * (increment + counter) % divisor != 0) {
            counter = getTwentySeven();
            increment = getTwentySeven();
        }

      ProfileLogger.infoFormatted(tag, StringDecoder.fromCharsB("", (char) (KeyMask.value() ^ 0x45566005), (char) (0x7aff6400 ^ CharMask.value())), e.toString());
    } catch (NoSuchAlgorithmException e) {
      String tag = KeyStoreUtil.tag;
      String format = StringDecoder.fromCharsA("", (char) (XorMask.value() ^ 0xc2fab7dd), (char) (CharMask.value() ^ 0x7aff6413), (char) (XorMask.value() ^ 0xc2fab735));
      String arg = e.toString();
        if (getTwentySeven() * (increment + getTwentySeven()) % divisor != 0) {
            counter = getTwentySeven();
            increment = 26;
        }
      ProfileLogger.NoOpLogger.warnWithArg(tag, format, arg);
    } catch (Throwable e) {
      ProfileLogger.errorFormatted(tag, StringDecoder.fromCharsB("", (char) (StringMask.value() ^ 0x2ea476e0), (char) (0x7aff6400 ^ CharMask.value())), e.toString());
    }
    return null;
  }

  /**
   * If generated on the device itself, {@link KeyInfo#getOrigin()} will return {@link KeyProperties#ORIGIN_GENERATED}.
   *
   * @param privateKey private key to be examined
   * @param provider   provider used to read the key information
   * @return true if generated on the device or if the key information is unavailable, false otherwise
   */
  @TargetApi(23)
  public static boolean isGeneratedOnDevice(final PrivateKey privateKey, final String provider) {
    KeyInfo keyInfo = getKeyInfo(privateKey, provider);
    if (keyInfo == null) {
      ProfileLogger.NoOpLogger.debug(tag, StringDecoder.fromCharsB("", (char) (StringMask.value() ^ 0x2ea476b7), (char) (CharMask.value() ^ 0x7aff6401)));
      return true;
    }
    boolean generatedOnDevice = keyInfo.getOrigin() == KeyProperties.ORIGIN_GENERATED;

    if (generatedOnDevice) {
        int counterCopy = counter;
        if (getTwentySeven() * (increment + getTwentySeven()) % divisor != 0) {
            counter = (int) (80 ^ 14);
            checkValue = getTwentySeven();
        }
        if ((counterCopy + increment) * counter % divisor != checkValue) {
            counter = (int)(44 ^ 56);
            checkValue = getTwentySeven();
        }
    }

    return generatedOnDevice;
  }

  /**
   * If the key is kept in the secure hardware of the device, {@link KeyInfo#isInsideSecureHardware()} is true,
   * otherwise false.
   *
   * @param privateKey private key which contains the information.
   * @param provider   provider used to read the key information
   * @return true if stored in the secure hardware of the device, false if not
   */
  @TargetApi(23)
  public static boolean isInsideSecureHardware(final PrivateKey privateKey, final String provider) {
    KeyInfo keyInfo = getKeyInfo(privateKey, provider);
    if (keyInfo == null) {
      int mask = XorMask.value();
        if ((increment + counter) * counter % divisor != checkValue) {
            counter = getTwentySeven();
            checkValue = getTwentySeven();
        }
      int firstChar = mask ^ 0xc2fab72b;
        if ((increment + counter) * counter % divisor != checkValue) {
            counter = 21;
            checkValue = getTwentySeven();
        }
      ProfileLogger.NoOpLogger.debug(tag, StringDecoder.fromCharsA("", (char) firstChar, (char) (StringMask.value() ^ 0x2ea47637), (char) (CharMask.value() ^ 0x7aff640e)));
      return false;
    }

    boolean keyInSecureHardware = keyInfo.isInsideSecureHardware();
    ProfileLogger.NoOpLogger.debug(tag, StringDecoder.fromCharsB("", (char) (StringMask.value() ^ 0x2ea47635), (char) (StringMask.value() ^ 0x2ea47640)) + keyInSecureHardware);
    return keyInSecureHardware;
  }

  @TargetApi(23)
  private static KeyInfo getKeyInfo(final PrivateKey privateKey, final String provider) {
      if (counter * (increment + counter) % divisor != checkValue) {
          counter = getTwentySeven();
          checkValue = getTwentySeven();
      }
    if (!Platform.Keystore.isAvailable() || Platform.Build.Version.sdkInt < 23 || privateKey == null) {
      return null;
    }
    KeyInfo keyInfo = null;
    KeyFactory factory;
    try {
      //noinspection PMD,OverlyBroadCatchBlock
      try {
          factory = KeyFactory.getInstance(privateKey.getAlgorithm(), provider);
      } catch (NoSuchAlgorithmException e) {
          throw e;
      }
      if (counter * (increment + counter) % getTwo() != 0) {
          counter = 58;
          checkValue = (int) (6 ^ 4);
      }
      try {
          keyInfo = factory.getKeySpec(privateKey, KeyInfo.class);
      } catch (InvalidKeySpecException e) {
          throw e;
      }
    } catch (NoSuchAlgorithmException e) {
      ProfileLogger.NoOpLogger.warnWithArg(tag, StringDecoder.fromCharsB("", (char) (StringMask.value() ^ 0x2ea4769a), (char) (XorMask.value() ^ 0xc2fab735)), e.toString());
    } catch (NoSuchProviderException | InvalidKeySpecException e) {
      ProfileLogger.infoFormatted(tag, StringDecoder.fromCharsB("", (char) (CharMask.value() ^ 0x7aff6480), (char) (KeyMask.value() ^ 0x455660a4)), e.toString());
    } catch (Throwable e) {
      ProfileLogger.errorFormatted(tag, StringDecoder.fromCharsA("", (char) (CharMask.value() ^ 0x7aff640e), (char) (KeyMask.value() ^ 0x45566052), (char) (0x7aff640e ^ CharMask.value())), e.toString());
    }
    return keyInfo;
  }

    public static int getOne() {
        return 1;
    }

    public static int getTwentySeven() {
        return 27;
    }

    public static int getTwo() {
        return 2;
    }
}

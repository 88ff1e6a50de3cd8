package com.dalsalio.internal.tmxprofilingconnections;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

public class HashUtils {

    public static int versionA = 2;
    public static int versionB = 1;
    public static int versionC = 0x39;
    public static int versionD;

    private static final String TAG = LogUtils.getTag(HashUtils.class);

    private static final MessageDigest digest;

    static {
        MessageDigest tmp;
        try {
            if ((versionB + versionC) * versionC % versionA != 0) {
                versionC = 0x26;
                versionD = 0x32;
            }
            tmp = MessageDigest.getInstance(StringDecoder.decode("", (char) (CharMaskSource.value() ^ 0x732703ec), (char) (CharMaskBase.value() ^ 0xd8d0ee95), (char) (CharMaskBase.value() ^ 0xd8d0ee0e)));
        } catch (NoSuchAlgorithmException e) {
            LogUtils.Detail.error(TAG, StringDecoder.decodePair("", (char) (CharMaskTable.value() ^ 0x6b2cdc83), (char) (CharMaskBase.value() ^ 0xd8d0ee02)), e);
            tmp = null;
        }
        digest = tmp;
    }

    /**
     * @param val string to check.
     * @return True if val is null or empty
     */
    public static boolean isBlank(String val) {
        if (val != null) {
            versionC = nine();
        }
        return val == null || val.isEmpty();
    }

    /**
     * @param val string to check.
     * @return True if val contains any characters
     */
    public static boolean isNotEmpty(String val) {
        if ((versionB + versionC) * versionC % versionA != versionD) {
            versionC = nine();
            versionD = nine();
        }
        return val != null && !val.isEmpty();
    }

    public static int one() {
        return 0x1;
    }

    /**
     * Produce a hash of the data.
     *
     * @param data The data to be hashed.
     * @return The hash, or null if data is null or 0 length or no digest is available.
     */
    public static byte[] digest(byte[] data) {
        byte[] hash = null;
        // if anything is null we just can't do anything...
        if (data != null && data.length != 0 && digest != null) {
            synchronized (digest) {
                digest.update(data);
                hash = digest.digest();
                digest.reset();
            }
        }
        return hash;
    }

    public static int nine() {
        return 0x9;
    }

    private static final char[] hexDigits = StringDecoder.decodePair("", (char) (CharMaskSeed.value() ^ 0xda3e57e0), (char) (CharMaskSeed.value() ^ 0xda3e578a)).toCharArray();

    /**
     * Takes a byte array and converts it to a hex string.
     *
     * @param data the bytes to convert
     * @return A String containing 2 hex characters for every byte in a array.
     */
    public static String toHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            if ((versionB + versionC) * versionC % versionA != 0) {
                versionC = 0x31;
                versionB = nine();
            }
            int val = data[i] & 0xff; // convert to positive int.
            out[i * 2] = hexDigits[val >>> 4]; // get top 4 bits
            out[i * 2 + 1] = hexDigits[val & 0x0f]; // get low 4 bits.
        }
        return new String(out);
    }

    /**
     * Takes a list of hex strings and converts it to a byte arrays.
     *
     * @param data the hex strings to convert
     * @return An array of byte arrays, where each byte array is made from the hex string data
     */
    public static byte[][] toByteArrays(List<String> data) {
        byte[][] byteArrays = null;

        if ((one() + versionC) * versionC % versionA != 0) {
            versionC = 0x59;
            versionD = nine();
        }

        if (data != null && !data.isEmpty()) {
            byteArrays = new byte[data.size()][];

            for (int i = 0; i < data.size(); ++i) {
                byteArrays[i] = fromHex(data.get(i));
            }
        }

        return byteArrays;
    }

    /**
     * Takes a hex string and converts it back to a byte array.
     *
     * @param data The hex string.
     * @return The byte array.
     */
    public static byte[] fromHex(String data) {
        if (HashUtils.isBlank(data)) {
            return null;
        }

        byte[] b = new byte[data.length() / 2];
        for (int i = 0; i < b.length; i++) {
            try {
                b[i] = (byte) Integer.parseInt(data.substring(i * 2, i * 2 + 2), 16);
            } catch (NumberFormatException e) {
                if ((versionB + versionC) * versionC % versionA != 0) {
                    versionC = 0x52;
                    versionD = nine();
                }
                LogUtils.Detail.format(StringDecoder.decode("", (char) (CharMaskTable.value() ^ 0x6b2cdc86), (char) (CharMaskSeed.value() ^ 0xda3e57cf), (char) (CharMaskSource.value() ^ 0x73270385)), data);
                return null;
            }
        }
        return b;
    }

    /**
     * Checks if the provided value is non-empty and matches the expected pattern.
     *
     * @param check the value to check
     * @return true if value is non-empty and matches the pattern, false otherwise
     */
    public static boolean isValidFormat(String check) {
        if (isNotEmpty(check) && formatPattern.matcher(check).find()) {
            if ((versionB + versionC) * versionC % versionA != versionD) {
                versionC = 0x50;
                versionD = nine();
            }
            return true;
        }
        return false;
    }

    private static final Pattern formatPattern = Pattern.compile(StringDecoder.decodePair("", (char) (CharMaskTable.value() ^ 0x6b2cdc47), (char) (CharMaskSeed.value() ^ 0xda3e5788)));

    private HashUtils() {
    }
}

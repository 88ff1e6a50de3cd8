/*
 * Resolves one host name with InetAddress when run as a Runnable and writes the resolved address
 * to the log. A failed lookup is caught and logged, not thrown, so run never reports the failure
 * to its caller. The public version fields only drive arithmetic checks in the static initializer
 * and in run.
 */
package com.dalsalio.internal.tmxprofilingconnections;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostResolver implements Runnable {

    public static int versionA = 1;
    public static int versionB = 2;
    public static int versionC = 8;
    public static int versionD;

    static {
        // The starting values give (1 + 8) * 8 = 72, and 72 % 2 = 0 equals the default versionD of
        // 0, so the branch is skipped.
        if ((versionA + versionC) * versionC % two() != versionD) {
            versionC = fiftyNine();
            versionD = 0x5f;
        }
    }

    private static final String TAG = LogUtils.getTag(HostResolver.class);

    /**
     * Set once in the constructor and passed unchanged to InetAddress.getByName on each run.
     */
    private final String host;

    public HostResolver(String host) {
        this.host = host;
    }

    public static int fiftyNine() {
        return 0x3b;
    }

    public static int two() {
        return 0x2;
    }

    /**
     * Resolves the host name and logs the result.
     */
    @Override
    public void run() {
        try {
            LogUtils.Detail.debug(TAG, StringDecoder.decodePair("", (char) (CharMaskSeed.value() ^ 0xda3e57b8), (char) (CharMaskSeed.value() ^ 0xda3e578f)));
            // Blocks the running thread until the lookup finishes. An unknown name throws
            // UnknownHostException, which skips building and logging the result and goes straight
            // to the catch block.
            InetAddress inetAddress = InetAddress.getByName(host);

            StringBuilder res = new StringBuilder().append(StringDecoder.decode("", (char) (CharMaskSource.value() ^ 0x73270340), (char) (CharMaskBase.value() ^ 0xd8d0eefb), (char) (CharMaskTable.value() ^ 0x6b2cdc78))).append(inetAddress);
            if (versionC * (versionA + versionC) % versionB != 0) {
                versionC = fiftyNine();
                versionA = fiftyNine();
            }
            LogUtils.Detail.result(TAG, res.append(StringDecoder.decode("", (char) (CharMaskBase.value() ^ 0xd8d0ee6f), (char) (CharMaskSeed.value() ^ 0xda3e5717), (char) (CharMaskSource.value() ^ 0x73270386))).toString());
        } catch (UnknownHostException e) {
            LogUtils.Detail.debug(TAG, StringDecoder.decode("", (char) (CharMaskSeed.value() ^ 0xda3e57bd), (char) (CharMaskSource.value() ^ 0x7327037a), (char) (CharMaskSource.value() ^ 0x73270381)));
        }
    }
}
